/*
 * Font settings of a profile, filled by Gson: two boolean switches and a list of font family
 * names.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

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
     * Because the list starts as null, getFamilies returns null rather than an empty list when the
     * JSON lacks "families", so callers must check before iterating.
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

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<String> getFamilies() {
        return families;
    }

    public void setFamilies(List<String> families) {
        this.families = families;
    }

}
