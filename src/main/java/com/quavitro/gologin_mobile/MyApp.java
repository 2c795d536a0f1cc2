/*
 * Sets up app-wide services once when the process starts: the Intercom SDK, a Firebase messaging
 * token request, a low-importance notification channel, and the upload service tied to that
 * channel, then caches a saved auth token in a static field. The channel is created before the
 * upload service is handed the same ID, so its notifications have a channel on Android O and
 * later.
 */
package com.quavitro.gologin_mobile;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

import io.intercom.android.sdk.Intercom;

import net.gotev.uploadservice.UploadServiceConfig;

public class MyApp extends Application {
    /**
     * The same ID names the channel created below and is passed to the upload service, so both
     * must stay equal.
     */
    private static final String notificationChannelID = "GoLoginUploadChannel";

    /**
     * Assigned in the shown code only at process start, from the preferences file named after the
     * app name.
     */
    public static String baseToken;
    @Override
    public void onCreate() {
        super.onCreate();
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");


        // The returned task is discarded; this only starts token retrieval.
        FirebaseMessaging.getInstance().getToken();

        createDefaultNotificationChannel();

        UploadServiceConfig.initialize(this, notificationChannelID, BuildConfig.DEBUG);
        baseToken = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).getString("authToken", "");
    }

    private void createDefaultNotificationChannel() {
        // Notification channels exist only from API 26; earlier versions need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(notificationChannelID, "GoLogin UploadChannel", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

}
