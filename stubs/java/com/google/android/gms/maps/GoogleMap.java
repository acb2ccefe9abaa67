package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for GoogleMap of the Google Maps API (Google Play services). It draws no tiles; it
 * keeps the markers and the camera, so what the app put on the map can be read back.
 */
public class GoogleMap {

    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Removes every marker; the camera stays where it is.
     */
    public void clear() {
        mMarkers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.mPosition;
    }

    /**
     * Null until the camera has been moved.
     */
    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    /**
     * Google Maps throws SecurityException here without location permission; this stub never does.
     */
    public void setMyLocationEnabled(boolean enabled) {
        // No location is shown on a map without tiles.
    }

    /**
     * The markers on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }
}
