package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stands in for CameraUpdate of the Google Maps API (Google Play services): a camera move for
 * GoogleMap.moveCamera.
 */
public class CameraUpdate {

    final CameraPosition mPosition;

    CameraUpdate(CameraPosition position) {
        mPosition = position;
    }
}
