/*
 * Gson model for a subscription plan: an id from "_id", a name, a REST flag, a monthly price and
 * three int limits. Each field has a matching getter and setter with no checks, so negative or
 * zero limits pass through unchanged.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plan {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("restEnabled")
    @Expose
    private boolean restEnabled;
    /**
     * Stored as an int, so a JSON price with a fractional part such as 9.99 makes Gson parsing
     * fail instead of being rounded; a missing price reads as 0.
     */
    @SerializedName("priceForMonth")
    @Expose
    private int priceForMonth;
    /**
     * A missing limit key also reads as 0, which this class cannot tell apart from an explicit
     * limit of zero.
     */
    @SerializedName("maxProfiles")
    @Expose
    private int maxProfiles;
    @SerializedName("maxShares")
    @Expose
    private int maxShares;
    @SerializedName("maxFingerprints")
    @Expose
    private int maxFingerprints;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isRestEnabled() {
        return restEnabled;
    }

    public void setRestEnabled(boolean restEnabled) {
        this.restEnabled = restEnabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriceForMonth() {
        return priceForMonth;
    }

    public void setPriceForMonth(int priceForMonth) {
        this.priceForMonth = priceForMonth;
    }

    public int getMaxProfiles() {
        return maxProfiles;
    }

    public void setMaxProfiles(int maxProfiles) {
        this.maxProfiles = maxProfiles;
    }

    public int getMaxShares() {
        return maxShares;
    }

    public void setMaxShares(int maxShares) {
        this.maxShares = maxShares;
    }

    public int getMaxFingerprints() {
        return maxFingerprints;
    }

    public void setMaxFingerprints(int maxFingerprints) {
        this.maxFingerprints = maxFingerprints;
    }
}
