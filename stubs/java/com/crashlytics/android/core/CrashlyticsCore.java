package com.crashlytics.android.core;

/**
 * Stands in for CrashlyticsCore (crash reporting): the core's settings. No crash report is kept
 * or sent, so there is nothing to disable.
 */
public class CrashlyticsCore {

    public static class Builder {

        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
