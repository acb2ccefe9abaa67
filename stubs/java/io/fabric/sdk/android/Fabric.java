package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stands in for Fabric (the crash reporting SDK host), which starts the app's kits. The only kit,
 * Crashlytics, needs no start here.
 */
public class Fabric {

    /**
     * Fabric's with returns its instance; here it is void.
     */
    public static void with(Context context, Kit... kits) {
    }
}
