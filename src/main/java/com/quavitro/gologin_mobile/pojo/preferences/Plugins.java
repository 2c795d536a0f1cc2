/*
 * Gson model for two independent booleans, all_enable and flash_enable; each reads false when
 * absent, and neither depends on the other.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plugins {

    @SerializedName("all_enable")
    @Expose
    private boolean allEnable;
    @SerializedName("flash_enable")
    @Expose
    private boolean flashEnable;

    public boolean isAllEnable() {
        return allEnable;
    }

    public void setAllEnable(boolean allEnable) {
        this.allEnable = allEnable;
    }

    public boolean isFlashEnable() {
        return flashEnable;
    }

    public void setFlashEnable(boolean flashEnable) {
        this.flashEnable = flashEnable;
    }

}
