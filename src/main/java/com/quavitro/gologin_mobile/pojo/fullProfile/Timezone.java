/*
 * Timezone section of a profile: an enabled switch, a fill-based-on-IP switch and a timezone
 * string, each filled by Gson from its key.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timezone {

    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("fillBasedOnIp")
    @Expose
    private boolean fillBasedOnIp;
    /**
     * The nested key is also named "timezone", so the JSON path under ProfileResponse reads
     * timezone.timezone; the field is null when absent.
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;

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
