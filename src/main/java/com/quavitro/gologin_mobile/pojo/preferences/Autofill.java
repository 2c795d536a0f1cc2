/*
 * Maps two JSON keys, last_version_validated and orphan_rows_removed, to an int and a boolean that
 * Gson fills independently. Either key may be absent, and its field then stays 0 or false.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Autofill {


    @SerializedName("last_version_validated")
    @Expose
    private int lastVersionValidated;
    @SerializedName("orphan_rows_removed")
    @Expose
    private boolean orphanRowsRemoved;

    public int getLastVersionValidated() {
        return lastVersionValidated;
    }

    public void setLastVersionValidated(int lastVersionValidated) {
        this.lastVersionValidated = lastVersionValidated;
    }

    public boolean isOrphanRowsRemoved() {
        return orphanRowsRemoved;
    }

    public void setOrphanRowsRemoved(boolean orphanRowsRemoved) {
        this.orphanRowsRemoved = orphanRowsRemoved;
    }
}
