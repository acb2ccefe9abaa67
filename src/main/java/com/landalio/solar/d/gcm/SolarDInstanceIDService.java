/*
 * Handles token refresh by reading the new instance ID token, resetting the sendToken preference
 * to false and logging the token. It then broadcasts the token within the app under the action
 * tokenReceiver, with the token in the token extra.
 */
package com.landalio.solar.d.gcm;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.landalio.solar.d.apps.SolarDPreferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class SolarDInstanceIDService extends FirebaseInstanceIdService {

  @Override
  public void onTokenRefresh() {
    // Get updated InstanceID token.
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    // The flag is reset before the broadcast, so any receiver of tokenReceiver already sees it as
    // false.
    SolarDPreferences.setBooleanPreferences("sendToken", false);
    Timber.i("Refreshed token: %s", refreshedToken);

    sendRegistrationToServer(refreshedToken);
  }

  private void sendRegistrationToServer(String token) {
    Timber.i("sendRegistrationToServer: %s", token);

    // Hand the token to in-app receivers via a local broadcast.
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
    // A local broadcast reaches only receivers registered in this app.
    Intent intent = new Intent("tokenReceiver");
    intent.putExtra("token", token);
    localBroadcastManager.sendBroadcast(intent);
  }
}
