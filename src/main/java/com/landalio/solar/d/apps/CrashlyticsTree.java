package com.landalio.solar.d.apps;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree that sends every log line to Crashlytics, so a crash report carries the lines
 * logged before it; a logged throwable is also recorded as a non-fatal exception.
 */
public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Timber has already appended the throwable's stack trace to the message.
        Crashlytics.log(priority, tag, message);
        // Only calls with a throwable make a non-fatal report; plain lines are kept as context.
        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}
