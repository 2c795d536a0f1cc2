/*
 * Gson model for a boolean mode plus renderer and vendor strings.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    /**
     * An absent key reads false, the same as an explicit false, so callers cannot tell them apart.
     */
    @SerializedName("mode")
    @Expose
    private boolean mode;
    @SerializedName("renderer")
    @Expose
    private String renderer;
    @SerializedName("vendor")
    @Expose
    private String vendor;

    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public String getRenderer() {
        return renderer;
    }

    public void setRenderer(String renderer) {
        this.renderer = renderer;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

}
