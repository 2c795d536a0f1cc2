/*
 * Gson model for font settings: two boolean flags and a list of family names, each bound to its
 * JSON key through SerializedName.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fonts {
    @SerializedName("enableMasking")
    @Expose
    private boolean enableMasking;
    @SerializedName("enableDomRect")
    @Expose
    private boolean enableDomRect;
    /**
     * Set to null, the same as the default; a missing "families" key leaves it null, so callers
     * must null-check before iterating, and setFamilies stores the caller's list reference as is.
     */
    @SerializedName("families")
    @Expose
    private List<String> families = null;

    public boolean isEnableMasking() {
        return enableMasking;
    }

    public void setEnableMasking(boolean enableMasking) {
        this.enableMasking = enableMasking;
    }

    public boolean isEnableDomRect() {
        return enableDomRect;
    }

    public void setEnableDomRect(boolean enableDomRect) {
        this.enableDomRect = enableDomRect;
    }

    public List<String> getFamilies() {
        return families;
    }

    public void setFamilies(List<String> families) {
        this.families = families;
    }
}
