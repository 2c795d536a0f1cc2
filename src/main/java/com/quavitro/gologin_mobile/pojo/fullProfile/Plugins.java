/*
 * Two plugin-related boolean switches of a profile, each read from its own JSON key by Gson and
 * false when that key is absent.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plugins {

    @SerializedName("enableFlash")
    @Expose
    private boolean enableFlash;
    @SerializedName("enableVulnerable")
    @Expose
    private boolean enableVulnerable;

    /**
     * Accessor order has no effect on Gson, which reads and writes the fields directly and never
     * calls these methods.
     */
    public boolean isEnableVulnerable() {
        return enableVulnerable;
    }

    public void setEnableVulnerable(boolean enableVulnerable) {
        this.enableVulnerable = enableVulnerable;
    }

    public boolean isEnableFlash() {
        return enableFlash;
    }

    public void setEnableFlash(boolean enableFlash) {
        this.enableFlash = enableFlash;
    }

}
