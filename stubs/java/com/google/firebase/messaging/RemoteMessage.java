package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/**
 * Stands in for RemoteMessage of Firebase: a push message with a notification payload, made from
 * its title and body, or a data-only message, made from its data.
 */
public class RemoteMessage {

    private final Notification mNotification;
    private final Map<String, String> mData;

    public RemoteMessage(String title, String body) {
        mNotification = new Notification(title, body);
        mData = Collections.emptyMap();
    }

    public RemoteMessage(Map<String, String> data) {
        mNotification = null;
        mData = data;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        return mNotification;
    }

    public Map<String, String> getData() {
        return mData;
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
