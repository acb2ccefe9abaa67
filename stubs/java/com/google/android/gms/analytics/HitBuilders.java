package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for HitBuilders of Google Analytics (Google Play services): builds the parameters of
 * a hit for Tracker.send.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            // Google Analytics keys the hit type "&t"; this stub uses "hitType".
            params.put("hitType", "screenview");
            return params;
        }
    }
}
