/*
 * Gson model for one boolean from saving_disabled; a missing key reads false, the same as an
 * explicit false.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {

    @SerializedName("saving_disabled")
    @Expose
    private boolean savingDisabled;

    public boolean isSavingDisabled() {
        return savingDisabled;
    }

    public void setSavingDisabled(boolean savingDisabled) {
        this.savingDisabled = savingDisabled;
    }

}
