/*
 * Stand-in for Facebook's AppEventsLogger (analytics), which can't run here: only the member the
 * app calls.
 */
package com.facebook.appevents;

import android.content.Context;

/**
 * Unlike the SDK, the context is ignored and the logger records nothing.
 */
public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }
}
