/*
 * Gson holder for a profile's timezone block. It stores the fillBasedOnIp flag and a timezone
 * string as given, and does not tie the string to the flag.
 */
package com.quavitro.gologin_mobile.pojo.profilesV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timezone {

    /**
     * Boxed, so an absent key reads back as null rather than false.
     */
    @SerializedName("fillBasedOnIp")
    @Expose
    private Boolean fillBasedOnIp;
    @SerializedName("timezone")
    @Expose
    private String timezone;

    public Boolean getFillBasedOnIp() {
        return fillBasedOnIp;
    }

    public void setFillBasedOnIp(Boolean fillBasedOnIp) {
        this.fillBasedOnIp = fillBasedOnIp;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

}
