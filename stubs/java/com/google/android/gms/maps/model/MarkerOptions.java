package com.google.android.gms.maps.model;

/**
 * Stands in for MarkerOptions of the Google Maps API (Google Play services): what a marker is
 * made from in GoogleMap.addMarker.
 */
public class MarkerOptions {

    LatLng mPosition;
    String mTitle;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    /** Shown only in an info window, which the stand-in has not. */
    public MarkerOptions snippet(String snippet) {
        return this;
    }
}
