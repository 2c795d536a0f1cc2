/*
 * Gson model wrapping a Macs object under "macs"; it stays null when the JSON lacks that key.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Protection {

    @SerializedName("macs")
    @Expose
    private Macs macs;

    public Macs getMacs() {
        return macs;
    }

    public void setMacs(Macs macs) {
        this.macs = macs;
    }

}
