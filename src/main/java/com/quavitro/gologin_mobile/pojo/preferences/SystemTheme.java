/*
 * Carries one boolean flag from the use_system key, and a missing key yields false.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemTheme {

    @SerializedName("use_system")
    @Expose
    private boolean useSystem;

    public boolean isUseSystem() {
        return useSystem;
    }

    public void setUseSystem(boolean useSystem) {
        this.useSystem = useSystem;
    }

}
