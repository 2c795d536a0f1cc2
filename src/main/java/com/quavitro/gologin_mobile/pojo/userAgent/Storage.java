/*
 * Set once through the constructor and read with isEnable, with no setter; Gson writes it under
 * the key enable.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the browser keeps the profile's local storage.
 */
public class Storage {
    @SerializedName("enable")
    @Expose
    private boolean enable;

    public Storage(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
