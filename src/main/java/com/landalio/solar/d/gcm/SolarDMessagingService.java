/*
 * Turns each received push message into one system notification. Tapping it starts the activity
 * that handles the solar.d.notification action, with fromNotification set to "true". Title and
 * body come from the notification payload when present, otherwise from the data map. Notification
 * id 0 and request code 0 are fixed, so each message replaces the previous notification and its
 * pending intent.
 */
package com.landalio.solar.d.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.landalio.solar.d.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class SolarDMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    sendNotification(remoteMessage);
  }

  private void sendNotification(RemoteMessage remoteMessage) {

    Intent intent = new Intent("solar.d.notification");
    intent.putExtra("fromNotification", "true");
    // If the target activity is already in the task, the activities above it are cleared and the
    // existing top instance receives the intent instead of a new one starting.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
            intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    // A data-only message has no notification payload; its data carries the title and body.
    RemoteMessage.Notification notification = remoteMessage.getNotification();
    // When the data map lacks a title or body key, that text is null.
    String messageTitle = notification != null ? notification.getTitle() : remoteMessage.getData().get("title");
    String messageBody = notification != null ? notification.getBody() : remoteMessage.getData().get("body");
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setContentIntent(pendingIntent);

    NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    notificationManager.notify(0, notificationBuilder.build());
  }

}
