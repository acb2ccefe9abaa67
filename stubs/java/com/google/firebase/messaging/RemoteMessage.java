package com.google.firebase.messaging;

/**
 * Stands in for RemoteMessage of Firebase: a push message with a notification payload, made from
 * its title and body.
 */
public class RemoteMessage {

    private final Notification mNotification;

    public RemoteMessage(String title, String body) {
        mNotification = new Notification(title, body);
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {

        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
