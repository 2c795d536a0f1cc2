/*
 * Checks what the application sets up at start: its upload notification channel exists, and
 * MyApp.baseToken is empty while nothing is stored. Once a token is saved under "authToken" in the
 * app-named preferences, a second onCreate picks it up as the base token.
 */
package com.quavitro.gologin_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void startsWithItsUploadChannelAndTheStoredToken() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("GoLoginUploadChannel"));
        // Robolectric has already run onCreate with empty preferences, which is why the token
        // starts empty here.
        assertEquals("", MyApp.baseToken);

        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
                .edit().putString("authToken", "stored").commit();
        app.onCreate();
        assertEquals("stored", MyApp.baseToken);
    }
}
