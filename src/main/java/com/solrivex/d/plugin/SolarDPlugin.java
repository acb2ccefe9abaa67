package com.solrivex.d.plugin;

import com.landalio.solar.d.apps.SolarD;
import com.google.gson.JsonArray;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;

public class SolarDPlugin extends CordovaPlugin {

  static final String TAG = SolarDPlugin.class.getSimpleName();

  public SolarDPlugin() { }

  @Override
  public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    super.initialize(cordova, webView);

    // Runs once per plugin instance, before any execute call can push data.
    SolarD.initBehaviorSubject();
  }

  private void callFunc(
    final String action, final String data,
    final CallbackContext callbackContext
  ) {
    SolarD.subject.onNext(data);
    callbackContext.success();
  }

  @Override
  public boolean execute(
    final String action, final String rawArgs,
    final CallbackContext callbackContext
  ) throws JSONException {
    final JsonArray args = SolarD.GSON.fromJson(rawArgs, JsonArray.class);

    // Parsing happens on the calling thread, so malformed JSON, an empty array or a non-object
    // first element throws from execute, and the caller is told of the failure.
    final String data = String.valueOf(args.get(0).getAsJsonObject());
    cordova.getThreadPool().execute(() -> callFunc(action, data, callbackContext));

    // Returning true for every action tells Cordova each action is handled; the action name is
    // ignored.
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SolarD.unsubscribeBehaviorSubject();
  }

}
