/*
 * Holds whether the timezone setting is on, whether it is filled from the IP, and an explicit
 * timezone string, set together by the single three-argument constructor or separately by setters.
 */
package com.quavitro.gologin_mobile.pojo.editProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timezone {

    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("fillBasedOnIp")
    @Expose
    private boolean fillBasedOnIp;
    @SerializedName("timezone")
    @Expose
    private String timezone;

    /**
     * No check ties the flags to the string: fillBasedOnIp true alongside a non-null timezone, or
     * a null timezone, is stored exactly as given.
     */
    public Timezone(boolean enabled,  boolean fillBasedOnIp, String timezone) {
        this.enabled = enabled;
        this.fillBasedOnIp = fillBasedOnIp;
        this.timezone = timezone;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFillBasedOnIp() {
        return fillBasedOnIp;
    }

    public void setFillBasedOnIp(boolean fillBasedOnIp) {
        this.fillBasedOnIp = fillBasedOnIp;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

}
