/*
 * Gson-mapped record for one subscription plan as the server returns it: its id, name, monthly
 * price, usage limits, feature flag and a selected marker. All fields are boxed types, so a key
 * missing from the JSON leaves the field null instead of zero or false. ChangePlanAdapter treats
 * priceForMonth as cents and shows the count fields as text. ChangePlanActivity opens the pager on
 * the plan whose selected flag is true.
 */
package com.quavitro.gologin_mobile.ui.changePlan;

import com.google.gson.annotations.SerializedName;

public class ChangePlanModel {



    /**
     * JSON keys come from these annotations, so renaming a Java field does not change the mapping.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Read as cents by ChangePlanAdapter, which divides it by 100 before display.
     */
    @SerializedName("priceForMonth")
    private Integer priceForMonth;

    /**
     * Shown as the browser-profile amount on the plan card.
     */
    @SerializedName("maxProfiles")
    private Integer maxProfiles;

    @SerializedName("maxShares")
    private Integer maxShares;

    /**
     * Shown as the cloud-launch amount on the plan card.
     */
    @SerializedName("remoteInstances")
    private Integer remoteInstances;

    /**
     * Shown as the team-member amount on the plan card.
     */
    @SerializedName("maxAccountShares")
    private Integer maxAccountShares;

    @SerializedName("maxFingerprints")
    private Integer maxFingerprints;

    @SerializedName("restEnabled")
    private Boolean restEnabled;

    /**
     * ChangePlanActivity scrolls to the plan with true after loading; if several plans carry true,
     * the last one wins.
     */
    @SerializedName("selected")
    private Boolean selected;

    /**
     * All-argument constructor for building a plan in code; the arguments are assigned in the
     * order of the field declarations.
     */
    public ChangePlanModel(
            String id,
            String name,
            Integer priceForMonth,
            Integer maxProfiles,
            Integer maxShares,
            Integer remoteInstances,
            Integer maxAccountShares,
            Integer maxFingerprints,
            Boolean restEnabled,
            Boolean selected) {
        this.id = id;
        this.name = name;
        this.priceForMonth = priceForMonth;
        this.maxProfiles = maxProfiles;
        this.maxShares = maxShares;
        this.remoteInstances = remoteInstances;
        this.maxAccountShares = maxAccountShares;
        this.maxFingerprints = maxFingerprints;
        this.restEnabled = restEnabled;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPriceForMonth() {
        return priceForMonth;
    }

    public void setPriceForMonth(Integer priceForMonth) {
        this.priceForMonth = priceForMonth;
    }

    public Integer getMaxProfiles() {
        return maxProfiles;
    }

    public void setMaxProfiles(Integer maxProfiles) {
        this.maxProfiles = maxProfiles;
    }

    public Integer getMaxShares() {
        return maxShares;
    }

    public void setMaxShares(Integer maxShares) {
        this.maxShares = maxShares;
    }

    public Integer getRemoteInstances() {
        return remoteInstances;
    }

    public void setRemoteInstances(Integer remoteInstances) {
        this.remoteInstances = remoteInstances;
    }

    public Integer getMaxAccountShares() {
        return maxAccountShares;
    }

    public void setMaxAccountShares(Integer maxAccountShares) {
        this.maxAccountShares = maxAccountShares;
    }

    public Integer getMaxFingerprints() {
        return maxFingerprints;
    }

    public void setMaxFingerprints(Integer maxFingerprints) {
        this.maxFingerprints = maxFingerprints;
    }

    public Boolean getRestEnabled() {
        return restEnabled;
    }

    public void setRestEnabled(Boolean restEnabled) {
        this.restEnabled = restEnabled;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
