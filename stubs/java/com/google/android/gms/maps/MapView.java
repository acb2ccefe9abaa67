package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for MapView of the Google Maps API (Google Play services): the view that holds a
 * GoogleMap. It shows no tiles, only its background. The map exists from onCreate to onDestroy;
 * getMapAsync hands it over on the main thread, as soon as it exists.
 */
public class MapView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mCallbacks = new ArrayList<>();
    private GoogleMap mMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        mMap = new GoogleMap();
        deliverMap();
    }

    public void onResume() {
        // No tiles to load.
    }

    public void onPause() {
        // No tiles to stop loading.
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mCallbacks.clear();
        mMap = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mCallbacks.add(callback);
        if (mMap != null) {
            deliverMap();
        }
    }

    private void deliverMap() {
        mHandler.post(() -> {
            while (mMap != null && !mCallbacks.isEmpty()) {
                mCallbacks.remove(0).onMapReady(mMap);
            }
        });
    }
}
