/*
 * Holds one boolean read from the JSON key backup; when the key is absent, the field stays false.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlternateErrorPages {

    @SerializedName("backup")
    @Expose
    private boolean backup;

    public boolean isBackup() {
        return backup;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

}
