package com.google.android.gms.maps.model;

/**
 * Stands in for CameraPosition of the Google Maps API (Google Play services): where the map looks
 * and how close.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
