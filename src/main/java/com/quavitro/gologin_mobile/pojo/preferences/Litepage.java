/*
 * Gson model for one boolean under the hyphenated key user-needs-notification; @SerializedName is
 * needed because a hyphen cannot appear in a Java field name.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Litepage {

    @SerializedName("user-needs-notification")
    @Expose
    private boolean userNeedsNotification;

    public boolean isUserNeedsNotification() {
        return userNeedsNotification;
    }

    public void setUserNeedsNotification(boolean userNeedsNotification) {
        this.userNeedsNotification = userNeedsNotification;
    }

}
