package com.google.android.gms.maps.model;

/**
 * Stands in for Marker of the Google Maps API (Google Play services): a marker on the map, as its
 * MarkerOptions made it.
 */
public class Marker {

    private final LatLng mPosition;
    private final String mTitle;

    public Marker(MarkerOptions options) {
        mPosition = options.mPosition;
        mTitle = options.mTitle;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }
}
