// Stand-in for Apache Cordova's org.apache.cordova.CordovaInterface: what a plugin gets from its host.
package org.apache.cordova;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {
    /** Runs plugin work off the thread that called the plugin. */
    ExecutorService getThreadPool();
}
