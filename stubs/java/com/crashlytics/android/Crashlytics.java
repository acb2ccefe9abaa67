package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Stands in for Crashlytics (crash reporting): the kit started through Fabric.with. Its log calls
 * go to the started kit's CrashlyticsCore, which keeps them in memory and writes them to
 * android.util.Log; before Fabric.with they only reach android.util.Log.
 */
public class Crashlytics extends Kit {

    public final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static void log(int priority, String tag, String msg) {
        Crashlytics crashlytics = Fabric.getKit(Crashlytics.class);
        if (crashlytics != null) {
            crashlytics.core.log(priority, tag, msg);
        } else {
            Log.println(priority, tag, msg);
        }
    }

    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = Fabric.getKit(Crashlytics.class);
        if (crashlytics != null) {
            crashlytics.core.logException(throwable);
        } else {
            Log.e("Crashlytics", "non-fatal", throwable);
        }
    }

    public static class Builder {

        private CrashlyticsCore mCore;

        public Builder core(CrashlyticsCore core) {
            mCore = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(mCore);
        }
    }
}
