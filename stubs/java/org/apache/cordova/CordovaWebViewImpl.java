// Stand-in for Apache Cordova's org.apache.cordova.CordovaWebViewImpl. There is no browser: the page
// runs in Rhino (interpreted mode), read from the folder that the system property "solard.www" names.
//
// loadUrl(url) takes the last path segment of url (without query or fragment) as the page file in that
// folder and runs the files its <script src="path"> elements name (relative to the folder), in document
// order. Each page load starts a fresh global scope. loadUrl("javascript:code") runs code in the loaded
// page.
//
// Globals the page gets besides the standard JavaScript objects:
//   cordova.exec(success, fail, service, action, args)
//       calls execute(action, JSON text of args, callbackContext) of the plugin registered under the
//       feature name service; callbackContext.success() calls success(). fail(message) is called when
//       no plugin is registered under service, the plugin returns false or it throws.
//   readFile(path)
//       the text (UTF-8) of the file at path relative to the page's folder, or null if it cannot be read.
//   console.log(...)
//       logs its arguments.
//   document.cookie
//       the cookies of the page's URL as "name=value; ..."; setting it stores one "name=value" cookie.
//       They are kept by the app's CookieManager, so they outlive a reload of the page, as a browser's do.
// JavaScript runs one call at a time under this object's lock, on the calling thread; errors are
// logged, as a browser's console would show them.
package org.apache.cordova;

import android.util.Log;
import android.webkit.CookieManager;

import org.json.JSONException;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CordovaWebViewImpl implements CordovaWebView {
    private static final String TAG = "CordovaWebView";
    private static final String JAVASCRIPT = "javascript:";
    /**
     * Only external scripts are run. A browser would also run inline script code and would skip
     * tags inside HTML comments.
     */
    private static final Pattern SCRIPT_SRC = Pattern.compile(
            "<script[^>]*\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private final Map<String, PluginEntry> mEntries = new LinkedHashMap<>();
    private final Map<String, CordovaPlugin> mPlugins = new LinkedHashMap<>();
    private CordovaInterface mCordova;
    private File mFolder;
    private String mUrl;
    private ScriptableObject mScope;

    @Override
    public synchronized void init(CordovaInterface cordova, List<PluginEntry> pluginEntries) {
        mCordova = cordova;
        for (PluginEntry entry : pluginEntries) {
            mEntries.put(entry.service, entry);
        }
        // onload plugins start with the web view; the others on their first cordova.exec.
        for (PluginEntry entry : pluginEntries) {
            if (entry.onload) {
                getPlugin(entry.service);
            }
        }
    }

    @Override
    public synchronized void loadUrl(String url) {
        if (url.startsWith(JAVASCRIPT)) {
            if (mScope == null) {
                Log.w(TAG, "no page loaded, dropped " + url);
            } else {
                evaluate(url.substring(JAVASCRIPT.length()), JAVASCRIPT);
            }
            return;
        }

        mScope = null;
        String www = System.getProperty("solard.www");
        if (www == null) {
            Log.e(TAG, "system property solard.www is not set, cannot load " + url);
            return;
        }
        mFolder = new File(www);
        mUrl = url;
        String path = url.replaceFirst("[?#].*", "");
        String pageName = path.substring(path.lastIndexOf('/') + 1);
        String page = read(pageName);
        if (page == null) {
            return;
        }

        Context cx = enter();
        try {
            // Only the standard objects are here: there is no window, no setTimeout and no DOM
            // beyond document.cookie, unlike a browser.
            mScope = cx.initStandardObjects();
            Scriptable cordova = cx.newObject(mScope);
            cordova.put("exec", cordova, new LambdaFunction(mScope, "exec", 5, (c, scope, thisObj, args) -> {
                exec(c, args[0], args[1], Context.toString(args[2]), Context.toString(args[3]), args[4]);
                return Undefined.instance;
            }));
            mScope.put("cordova", mScope, cordova);
            mScope.put("readFile", mScope, new LambdaFunction(mScope, "readFile", 1,
                    (c, scope, thisObj, args) -> read(Context.toString(args[0]))));
            Scriptable console = cx.newObject(mScope);
            console.put("log", console, new LambdaFunction(mScope, "log", 1, (c, scope, thisObj, args) -> {
                StringBuilder line = new StringBuilder();
                for (Object arg : args) {
                    // Objects print as [object Object], where a browser console would show their
                    // properties.
                    line.append(line.length() == 0 ? "" : " ").append(Context.toString(arg));
                }
                Log.i(TAG, line.toString());
                return Undefined.instance;
            }));
            mScope.put("console", mScope, console);
            mScope.put("document", mScope, new Document());
        } finally {
            Context.exit();
        }

        Matcher src = SCRIPT_SRC.matcher(page);
        while (src.find()) {
            String code = read(src.group(1));
            if (code != null) {
                evaluate(code, src.group(1));
            }
        }
    }

    @Override
    public ICordovaCookieManager getCookieManager() {
        // The page keeps no cookies of its own; these are the app's web cookies.
        return () -> CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void clearCache() {
        // Nothing is cached: every load reads the page and its scripts again.
    }

    @Override
    public void clearHistory() {
        // Nothing to clear: no back/forward list is kept.
    }

    @Override
    public synchronized void handleDestroy() {
        mScope = null;
        for (CordovaPlugin plugin : mPlugins.values()) {
            plugin.onDestroy();
        }
        mPlugins.clear();
    }

    /** Calls a function the page passed in (a callback); does nothing once the page is gone. */
    synchronized void callFunction(Object function, Object... args) {
        if (mScope == null || !(function instanceof Function)) {
            return;
        }
        Context cx = enter();
        try {
            ((Function) function).call(cx, mScope, mScope, args);
        } catch (RuntimeException e) {
            Log.e(TAG, "callback failed: " + e);
        } finally {
            Context.exit();
        }
    }

    private void exec(Context cx, Object success, Object fail, String service, String action, Object args) {
        Object json = NativeJSON.stringify(cx, mScope, args, null, null);
        String rawArgs = (json instanceof CharSequence ? json.toString() : "[]");
        CordovaPlugin plugin = getPlugin(service);
        String error;
        if (plugin == null) {
            error = "no plugin for " + service;
        } else {
            try {
                if (plugin.execute(action, rawArgs, new CallbackContext(this, success))) {
                    return;
                }
                error = service + " does not handle " + action;
            } catch (JSONException | RuntimeException e) {
                error = service + "." + action + " failed: " + e;
            }
        }
        Log.w(TAG, error);
        callFunction(fail, error);
    }

    private CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = mPlugins.get(service);
        PluginEntry entry = mEntries.get(service);
        if (plugin == null && entry != null) {
            try {
                plugin = (CordovaPlugin) Class.forName(entry.pluginClass).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create plugin " + entry.pluginClass + ": " + e);
                return null;
            }
            plugin.initialize(mCordova, this);
            mPlugins.put(service, plugin);
        }
        return plugin;
    }

    private void evaluate(String code, String sourceName) {
        Context cx = enter();
        try {
            cx.evaluateString(mScope, code, sourceName, 1, null);
        } catch (RuntimeException e) {
            Log.e(TAG, sourceName + ": " + e);
        } finally {
            Context.exit();
        }
    }

    private String read(String path) {
        try {
            return new String(Files.readAllBytes(new File(mFolder, path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + path + " in " + mFolder + ": " + e);
            return null;
        }
    }

    /** The page's document: only its cookie property. */
    private final class Document extends ScriptableObject {
        @Override
        public String getClassName() {
            return "Document";
        }

        @Override
        public Object get(String name, Scriptable start) {
            if ("cookie".equals(name)) {
                String cookies = CookieManager.getInstance().getCookie(mUrl);
                return cookies == null ? "" : cookies;
            }
            return super.get(name, start);
        }

        @Override
        public void put(String name, Scriptable start, Object value) {
            if ("cookie".equals(name)) {
                CookieManager.getInstance().setCookie(mUrl, Context.toString(value));
            } else {
                super.put(name, start, value);
            }
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        // Interpreted: Rhino generates no classes.
        cx.setOptimizationLevel(-1);
        // Rhino supports only part of ES6, so page code a browser runs may fail here.
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }
}
