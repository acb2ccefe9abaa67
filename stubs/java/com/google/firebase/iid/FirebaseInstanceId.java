package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stands in for FirebaseInstanceId of Firebase (push registration): the app instance's token,
 * generated on first request and the same from then on.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId sInstance = new FirebaseInstanceId();

    private String mToken;

    public static FirebaseInstanceId getInstance() {
        return sInstance;
    }

    public synchronized String getToken() {
        if (mToken == null) {
            // Never null here; Firebase's can be.
            mToken = UUID.randomUUID().toString();
        }
        return mToken;
    }
}
