/*
 * Gson holder for a single plugins flag, built through its one-argument constructor.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plugins {

    /**
     * The JSON key is snake case, all_enable, while the field is camel case. Gson goes by the
     * annotation, so renaming the field is harmless, but editing the string changes the output.
     */
    @SerializedName("all_enable")
    @Expose
    private boolean allEnable;

    public boolean isAllEnable() {
        return allEnable;
    }

    public void setAllEnable(boolean allEnable) {
        this.allEnable = allEnable;
    }

    public Plugins(boolean allEnable) {
        this.allEnable = allEnable;
    }

}
