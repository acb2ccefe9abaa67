package com.facebook.stetho;

import android.content.Context;

/**
 * Stands in for Stetho (a debug bridge to desktop developer tools), which has nothing to connect
 * to here.
 */
public class Stetho {

    public static void initializeWithDefaults(Context context) {
        // No debug bridge to start.
    }
}
