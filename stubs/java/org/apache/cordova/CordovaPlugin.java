// Stand-in for Apache Cordova's org.apache.cordova.CordovaPlugin: the base class of a native plugin
// that the page reaches through cordova.exec (see CordovaWebViewImpl).
package org.apache.cordova;

import org.json.JSONException;

public class CordovaPlugin {
    public CordovaInterface cordova;

    /** Called once, right after the plugin is created by the web view. */
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
    }

    /**
     * Runs an action sent by cordova.exec; rawArgs is the JSON text of its argument array.
     * Returns false when the action is not handled, which fails the call.
     */
    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        // Cordova's default parses rawArgs and calls an execute overload taking a JSONArray; this
        // one just fails.
        return false;
    }

    /** Called when the web view is destroyed. */
    public void onDestroy() {
    }
}
