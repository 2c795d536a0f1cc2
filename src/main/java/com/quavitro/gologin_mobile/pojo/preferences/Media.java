/*
 * Gson model pairing a string device_id_salt with a nested engagement object; unlike Media__1,
 * which maps only storage_id_salt, it carries both keys.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Media {

    @SerializedName("device_id_salt")
    @Expose
    private String deviceIdSalt;
    @SerializedName("engagement")
    @Expose
    private Engagement engagement;

    public String getDeviceIdSalt() {
        return deviceIdSalt;
    }

    public void setDeviceIdSalt(String deviceIdSalt) {
        this.deviceIdSalt = deviceIdSalt;
    }

    public Engagement getEngagement() {
        return engagement;
    }

    public void setEngagement(Engagement engagement) {
        this.engagement = engagement;
    }

}
