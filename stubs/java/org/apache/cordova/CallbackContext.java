// Stand-in for Apache Cordova's org.apache.cordova.CallbackContext: answers one cordova.exec call by
// calling the success function the page passed to it.
package org.apache.cordova;

public class CallbackContext {
    private final CordovaWebViewImpl mWebView;
    private final Object mSuccess;

    CallbackContext(CordovaWebViewImpl webView, Object success) {
        mWebView = webView;
        mSuccess = success;
    }

    /** Calls the page's success function with no argument; may be called from any thread. */
    public void success() {
        // The success function runs on every call; Cordova ignores results after the first.
        mWebView.callFunction(mSuccess);
    }
}
