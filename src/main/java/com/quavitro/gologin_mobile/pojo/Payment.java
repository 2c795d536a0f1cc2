/*
 * Gson model for a payment record keyed by "_id", with a trial flag and two timestamps kept as raw
 * strings; no date parsing is done here.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {
    /**
     * SerializedName maps the JSON key "_id" onto the Java field id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("isTrial")
    @Expose
    private boolean isTrial;
    @SerializedName("expiresIn")
    @Expose
    private String expiresIn;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named isIsTrial because the field itself is isTrial; a missing key reads as false.
     */
    public boolean isIsTrial() {
        return isTrial;
    }

    public void setIsTrial(boolean isTrial) {
        this.isTrial = isTrial;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
