package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stands in for Google Analytics of Google Play services (screen-view tracking): one instance per
 * process that hands out trackers. Hits stay in memory in each Tracker; nothing is sent anywhere.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        // Hits are kept in memory and never dispatched, so there is no period to keep.
    }

    /**
     * @param configResId the tracker's configuration (an xml resource); no setting in it changes
     *                    how hits are kept here
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
