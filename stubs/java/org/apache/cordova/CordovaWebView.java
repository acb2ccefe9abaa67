// Stand-in for Apache Cordova's org.apache.cordova.CordovaWebView: the web view an activity embeds.
package org.apache.cordova;

import java.util.List;

public interface CordovaWebView {
    /** Registers the plugins and creates the onload ones. */
    void init(CordovaInterface cordova, List<PluginEntry> pluginEntries);

    /** Loads a page, or runs the code of a "javascript:" URL in the loaded page. */
    void loadUrl(String url);

    ICordovaCookieManager getCookieManager();

    void clearCache();

    void clearHistory();

    /** Destroys the page and calls each plugin's onDestroy. */
    void handleDestroy();
}
