/*
 * Gson-mapped plugin switches for a profile request, enableVulnerable and enableFlash; with no
 * constructor both start false and change only through the setters. As primitives, both are always
 * written to the JSON.
 */
package com.quavitro.gologin_mobile.pojo.createProfilePost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plugins {

    @SerializedName("enableVulnerable")
    @Expose
    private boolean enableVulnerable;
    @SerializedName("enableFlash")
    @Expose
    private boolean enableFlash;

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
