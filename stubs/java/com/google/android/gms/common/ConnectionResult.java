package com.google.android.gms.common;

/**
 * Stands in for ConnectionResult of Google Play services: the result code of a services check.
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;
}
