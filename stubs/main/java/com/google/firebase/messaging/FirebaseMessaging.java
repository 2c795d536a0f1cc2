/*
 * Stand-in for Firebase Cloud Messaging (push), which can't run here: only the members the app
 * calls. There is no push service, so no token is fetched.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Returns nothing, unlike Firebase, where getToken returns a Task with the token.
     */
    public void getToken() {
        Log.i("FirebaseMessaging", "getToken: no push service here");
    }
}
