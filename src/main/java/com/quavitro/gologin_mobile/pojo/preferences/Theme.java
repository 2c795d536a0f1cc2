/*
 * Maps a theme preference object holding an integer type code and a boolean override flag, which
 * default to zero and false when absent.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Theme {

    /**
     * The integer is stored as read, with no range check or enumeration constraining it.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("use_overridden_brave_theme_type")
    @Expose
    private boolean useOverriddenBraveThemeType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUseOverriddenBraveThemeType() {
        return useOverriddenBraveThemeType;
    }

    public void setUseOverriddenBraveThemeType(boolean useOverriddenBraveThemeType) {
        this.useOverriddenBraveThemeType = useOverriddenBraveThemeType;
    }

}
