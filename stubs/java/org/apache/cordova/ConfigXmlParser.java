// Stand-in for Apache Cordova's org.apache.cordova.ConfigXmlParser: reads the plugin entries from the
// app's res/xml/config.xml.
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects only the plugin entries of the feature elements, unlike Cordova's ConfigXmlParser,
 * which also reads the preferences and the launch URL from config.xml.
 */
public class ConfigXmlParser {
    private static final String TAG = "ConfigXmlParser";

    private final List<PluginEntry> mPluginEntries = new ArrayList<>();

    /**
     * Each <feature name="..."> with <param name="android-package" value="class"/> and an optional
     * <param name="onload" value="true"/> becomes one PluginEntry.
     */
    public void parse(Context context) {
        int id = context.getResources().getIdentifier("config", "xml", context.getPackageName());
        if (id == 0) {
            Log.e(TAG, "res/xml/config.xml is missing");
            return;
        }
        XmlResourceParser xml = context.getResources().getXml(id);
        try {
            String service = null;
            String pluginClass = null;
            boolean onload = false;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && xml.getName().equals("feature")) {
                    service = xml.getAttributeValue(null, "name");
                    pluginClass = null;
                    onload = false;
                } else if (event == XmlPullParser.START_TAG && xml.getName().equals("param") && service != null) {
                    String name = xml.getAttributeValue(null, "name");
                    String value = xml.getAttributeValue(null, "value");
                    if ("android-package".equals(name)) {
                        pluginClass = value;
                    } else if ("onload".equals(name)) {
                        onload = "true".equals(value);
                    }
                } else if (event == XmlPullParser.END_TAG && xml.getName().equals("feature")) {
                    mPluginEntries.add(new PluginEntry(service, pluginClass, onload));
                    service = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "cannot read res/xml/config.xml", e);
        } finally {
            xml.close();
        }
    }

    public List<PluginEntry> getPluginEntries() {
        return mPluginEntries;
    }
}
