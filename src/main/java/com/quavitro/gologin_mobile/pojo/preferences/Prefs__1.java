/*
 * Gson model with one text field for "preference_reset_time"; a JSON number there is read as its
 * digits, and an absent key leaves null.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prefs__1 {

    @SerializedName("preference_reset_time")
    @Expose
    private String preferenceResetTime;

    public String getPreferenceResetTime() {
        return preferenceResetTime;
    }

    public void setPreferenceResetTime(String preferenceResetTime) {
        this.preferenceResetTime = preferenceResetTime;
    }

}
