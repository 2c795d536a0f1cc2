/*
 * Gson model for an entry with string expiration and last_modified values, an integer model and a
 * nested setting object, all passed through unchanged.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HttpsMyipLink443Engagement {

    /**
     * Timestamps stay strings, so nothing here parses, compares or validates them.
     */
    @SerializedName("expiration")
    @Expose
    private String expiration;
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    /**
     * An int, so a missing key reads as 0 and a fractional number fails deserialization.
     */
    @SerializedName("model")
    @Expose
    private int model;
    @SerializedName("setting")
    @Expose
    private Setting__1 setting;

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public Setting__1 getSetting() {
        return setting;
    }

    public void setSetting(Setting__1 setting) {
        this.setting = setting;
    }

}
