/*
 * Stand-in for Intercom's Android SDK (support chat), which can't run here: only the members the
 * app calls. Nothing is sent anywhere; each call is written to the log under the tag "Intercom".
 */
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static final String TAG = "Intercom";
    private static Intercom client;

    /**
     * The application and API key are ignored, unlike the SDK, which needs both.
     */
    public static void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
        Log.i(TAG, "initialize " + appId);
    }

    public static Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize was not called");
        }
        return client;
    }

    public void registerIdentifiedUser(Registration registration) {
        Log.i(TAG, "registerIdentifiedUser " + registration.getUserId());
    }

    public void updateUser(UserAttributes userAttributes) {
        Log.i(TAG, "updateUser " + userAttributes.getAttributes());
    }

    public void handlePushMessage() {
        Log.i(TAG, "handlePushMessage");
    }

    public void displayMessenger() {
        Log.i(TAG, "displayMessenger");
    }

    public void logout() {
        Log.i(TAG, "logout");
    }
}
