/*
 * Gson-mapped font settings for a profile request: the families list of font names plus two
 * switches, enableMasking and enableDomRect. CreateProfilePost sends it under its fonts key.
 */
package com.quavitro.gologin_mobile.pojo.createProfilePost;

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
     * Null until set, and Gson then omits it, so only the two flags are sent.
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
