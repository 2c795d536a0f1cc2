/*
 * Maps a JSON object with an enabled flag, a nested prefs object read into Prefs, and a
 * notification flag. The two booleans default to false when their keys are absent. getPrefs
 * returns null unless the prefs key held an object.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BraveAds {

    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("prefs")
    @Expose
    private Prefs prefs;
    @SerializedName("should_show_first_launch_notification")
    @Expose
    private boolean shouldShowFirstLaunchNotification;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public void setPrefs(Prefs prefs) {
        this.prefs = prefs;
    }

    public boolean isShouldShowFirstLaunchNotification() {
        return shouldShowFirstLaunchNotification;
    }

    public void setShouldShowFirstLaunchNotification(boolean shouldShowFirstLaunchNotification) {
        this.shouldShowFirstLaunchNotification = shouldShowFirstLaunchNotification;
    }

}
