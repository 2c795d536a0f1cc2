/*
 * Broadcast receiver that, on any broadcast it gets, cancels the notification whose id is
 * ProfileActivity.NOTIFICATION_ID, whatever the intent holds; it also stores an upload listener
 * set from outside.
 */
package com.quavitro.gologin_mobile.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

public class NotificationReciever extends BroadcastReceiver {

    UploadNotificationListener uploadNotificationListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The manager is looked up from the receiving context on each broadcast, and cancelling an
        // id that is not showing does nothing.
        NotificationManagerCompat notificationManager = NotificationManagerCompat
                .from(context);

        //Dismiss Notification
        notificationManager.cancel(ProfileActivity.NOTIFICATION_ID);
    }

    public void setUploadNotificationListener(UploadNotificationListener listener){
        this.uploadNotificationListener = listener;
    }

    interface UploadNotificationListener {
        void onUploadClick();
    }
}
