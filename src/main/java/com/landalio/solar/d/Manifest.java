/*
 * Holds the names of two app-specific permissions as string constants for code to reference.
 */
package com.landalio.solar.d;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.landalio.solar.d.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.landalio.solar.d.permission.MAPS_RECEIVE";
  }
}
