/*
 * Stand-in for Firebase Analytics, which can't run here: only the member the app calls.
 */
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    /**
     * A new instance on each call, unlike Firebase, which returns one shared instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
