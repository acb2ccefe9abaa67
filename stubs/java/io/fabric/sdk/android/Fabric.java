package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stands in for Fabric (the crash reporting SDK host): holds the kits the app started, so they
 * can find each other.
 */
public class Fabric {

    private static Fabric sInstance;

    private final Kit[] mKits;

    private Fabric(Kit[] kits) {
        mKits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        sInstance = new Fabric(kits);
        return sInstance;
    }

    /**
     * The started kit of the given class, or null before Fabric.with or when it was not started.
     */
    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        if (sInstance != null) {
            for (Kit kit : sInstance.mKits) {
                if (kitClass.isInstance(kit)) {
                    return kitClass.cast(kit);
                }
            }
        }
        return null;
    }
}
