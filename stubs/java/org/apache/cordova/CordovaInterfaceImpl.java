// Stand-in for Apache Cordova's org.apache.cordova.CordovaInterfaceImpl: the CordovaInterface of an
// activity that embeds the web view itself.
package org.apache.cordova;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cordova's own pool is cached, so its tasks may run at the same time.
 */
public class CordovaInterfaceImpl implements CordovaInterface {
    // One daemon thread: tasks run in the order plugins hand them in, and never keep the process alive.
    private final ExecutorService mThreadPool = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cordova-pool");
        thread.setDaemon(true);
        return thread;
    });

    /** The plugins ask nothing of the activity. */
    public CordovaInterfaceImpl(Activity activity) {
    }

    @Override
    public ExecutorService getThreadPool() {
        return mThreadPool;
    }
}
