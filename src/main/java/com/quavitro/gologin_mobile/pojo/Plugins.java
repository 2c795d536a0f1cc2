/*
 * Gson model with two boolean plugin flags, "enableVulnerable" and "enableFlash"; each reads as
 * false when its key is missing from the JSON and is written back under the same key.
 */
package com.quavitro.gologin_mobile.pojo;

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
