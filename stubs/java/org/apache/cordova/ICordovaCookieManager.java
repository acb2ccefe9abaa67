// Stand-in for Apache Cordova's org.apache.cordova.ICordovaCookieManager: the cookies of the web view.
package org.apache.cordova;

public interface ICordovaCookieManager {
    void clearCookies();
}
