package com.google.android.gms.maps;

/**
 * Stands in for OnMapReadyCallback of the Google Maps API (Google Play services).
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
