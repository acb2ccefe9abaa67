package com.google.android.gms.maps.model;

/**
 * Stands in for LatLng of the Google Maps API (Google Play services): a point in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
