/*
 * Describes font settings: a list of family names and two masking flags, mapped by Gson to
 * families, enableMasking and enableDomRect.
 */
package com.quavitro.gologin_mobile.pojo.editProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fonts {

    /**
     * Starts null, so a fresh instance omits families under default Gson settings; the setter
     * keeps the caller's list itself rather than a copy.
     */
    @SerializedName("families")
    @Expose
    private List<String> families = null;
    @SerializedName("enableMasking")
    @Expose
    private boolean enableMasking;
    @SerializedName("enableDomRect")
    @Expose
    private boolean enableDomRect;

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
