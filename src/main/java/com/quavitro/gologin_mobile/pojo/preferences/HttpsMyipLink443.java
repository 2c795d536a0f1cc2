/*
 * Gson model with getters and setters for the entry's four fields. expiration and last_modified
 * stay raw strings with no parsing, and the nested Setting object is mapped by its own class.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a single media-engagement site entry; setting carries the playback counts.
 */
public class HttpsMyipLink443 {

    @SerializedName("expiration")
    @Expose
    private String expiration;
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    /**
     * Primitive, so a missing model key reads as 0.
     */
    @SerializedName("model")
    @Expose
    private int model;
    @SerializedName("setting")
    @Expose
    private Setting setting;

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

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

}
