/*
 * Groups a JSON object whose keys brave_ads, rewards and theme hold nested objects mapped to
 * BraveAds, Rewards and Theme, alongside a version string and a boolean flag. Gson builds the
 * nested objects recursively. An absent key leaves its field null or false, so a caller walking
 * down through getBraveAds or getRewards must check for null first.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brave {

    @SerializedName("brave_ads")
    @Expose
    private BraveAds braveAds;
    @SerializedName("rewards")
    @Expose
    private Rewards rewards;
    @SerializedName("theme")
    @Expose
    private Theme theme;
    /**
     * Kept as a String, so Gson stores the JSON text as is; the field is null when the key is
     * absent.
     */
    @SerializedName("widevine_installed_version")
    @Expose
    private String widevineInstalledVersion;
    @SerializedName("widevine_opted_in")
    @Expose
    private boolean widevineOptedIn;

    public BraveAds getBraveAds() {
        return braveAds;
    }

    public void setBraveAds(BraveAds braveAds) {
        this.braveAds = braveAds;
    }

    public Rewards getRewards() {
        return rewards;
    }

    public void setRewards(Rewards rewards) {
        this.rewards = rewards;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public String getWidevineInstalledVersion() {
        return widevineInstalledVersion;
    }

    public void setWidevineInstalledVersion(String widevineInstalledVersion) {
        this.widevineInstalledVersion = widevineInstalledVersion;
    }

    public boolean isWidevineOptedIn() {
        return widevineOptedIn;
    }

    public void setWidevineOptedIn(boolean widevineOptedIn) {
        this.widevineOptedIn = widevineOptedIn;
    }

}
