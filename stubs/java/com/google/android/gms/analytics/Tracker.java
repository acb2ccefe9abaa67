package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Google Analytics Tracker of Google Play services: keeps the fields set on it
 * ("screenName", "page", "title") and records every hit sent, each a map of those fields plus the
 * hit's own parameters (see HitBuilders), in memory.
 */
public class Tracker {

    private final Map<String, String> mFields = new HashMap<>();
    private final List<Map<String, String>> mHits = new ArrayList<>();

    public synchronized void setScreenName(String screenName) {
        // Google Analytics stores these under "&cd", "&dp" and "&dt"; this stub uses plain names.
        mFields.put("screenName", screenName);
    }

    public synchronized void setPage(String page) {
        mFields.put("page", page);
    }

    public synchronized void setTitle(String title) {
        mFields.put("title", title);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        // Only the screen views the app sends itself are recorded.
    }

    public void enableExceptionReporting(boolean enabled) {
        // Crashes are not reported as hits here.
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        // Hits carry no advertising id here.
    }

    public synchronized void send(Map<String, String> params) {
        // The tracker's fields as they are now, the hit's parameters over them.
        Map<String, String> hit = new HashMap<>(mFields);
        hit.putAll(params);
        mHits.add(hit);
    }

    /**
     * The hits sent so far, oldest first.
     */
    public synchronized List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(new ArrayList<>(mHits));
    }
}
