// Stand-in for Apache Cordova's org.apache.cordova.PluginEntry: one <feature> of res/xml/config.xml.
package org.apache.cordova;

public class PluginEntry {
    /** The feature name, which cordova.exec calls the service. */
    public final String service;
    /** The android-package param: the plugin's class name. */
    public final String pluginClass;
    /** The onload param: create the plugin when the web view starts, not on its first call. */
    public final boolean onload;

    public PluginEntry(String service, String pluginClass, boolean onload) {
        this.service = service;
        this.pluginClass = pluginClass;
        this.onload = onload;
    }
}
