package com.crashlytics.android.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stands in for CrashlyticsCore (crash reporting): keeps the latest log lines and non-fatal
 * exceptions in memory, up to 64 KB of text, and writes each to android.util.Log. A disabled core
 * keeps nothing.
 */
public class CrashlyticsCore {

    private static final int MAX_LOG_CHARS = 64 * 1024;

    private final boolean mDisabled;
    private final LinkedList<String> mLog = new LinkedList<>();
    private int mLogChars;

    private CrashlyticsCore(boolean disabled) {
        mDisabled = disabled;
    }

    public void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
        // Lines read as in logcat, e.g. "I/SolarD: message"; priorities run from VERBOSE (2) to
        // ASSERT (7).
        keep("VDIWEA".charAt(priority - Log.VERBOSE) + "/" + tag + ": " + msg);
    }

    public void logException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal", throwable);
        // The stack trace goes to android.util.Log only; the line keeps what was thrown.
        keep("non-fatal: " + throwable);
    }

    /**
     * The lines kept, oldest first.
     */
    public synchronized List<String> getLog() {
        return new ArrayList<>(mLog);
    }

    private synchronized void keep(String line) {
        if (mDisabled) {
            return;
        }
        mLog.add(line);
        mLogChars += line.length();
        // Oldest lines go first, as in a crash report's rolling log.
        while (mLogChars > MAX_LOG_CHARS && mLog.size() > 1) {
            mLogChars -= mLog.removeFirst().length();
        }
    }

    public static class Builder {

        private boolean mDisabled;

        public Builder disabled(boolean disabled) {
            mDisabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(mDisabled);
        }
    }
}
