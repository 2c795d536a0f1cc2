/*
 * Gson-mapped browser navigator values for a fingerprint: user agent, resolution, language,
 * platform, logical processor count, device memory, Do Not Track and maximum touch points.
 * CreateProfilePost and CreateProfilePojo both hold it, so values read from a fingerprint can be
 * sent on in a create request. The only constructor takes all eight values.
 */
package com.quavitro.gologin_mobile.pojo.createProfilePost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Navigator {

    @SerializedName("userAgent")
    @Expose
    private String userAgent;
    @SerializedName("resolution")
    @Expose
    private String resolution;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("platform")
    @Expose
    private String platform;
    /**
     * With no no-arg constructor, Gson builds instances without running the constructor below, so
     * a missing key leaves this and the other ints at 0.
     */
    @SerializedName("hardwareConcurrency")
    @Expose
    private int hardwareConcurrency;
    @SerializedName("deviceMemory")
    @Expose
    private int deviceMemory;
    /**
     * A primitive boolean, so it is always sent as true or false and cannot express an unset
     * value.
     */
    @SerializedName("doNotTrack")
    @Expose
    private boolean doNotTrack;
    @SerializedName("maxTouchPoints")
    @Expose
    private int maxTouchPoints;

    /**
     * The four String slots, userAgent, resolution, language and platform, share a type, so
     * swapping two still compiles and only shows up in the sent JSON.
     */
    public Navigator(String userAgent, String resolution, String language, String platform, int hardwareConcurrency, int deviceMemory, boolean doNotTrack, int maxTouchPoints) {
        this.userAgent = userAgent;
        this.resolution = resolution;
        this.language = language;
        this.platform = platform;
        this.hardwareConcurrency = hardwareConcurrency;
        this.deviceMemory = deviceMemory;
        this.doNotTrack = doNotTrack;
        this.maxTouchPoints = maxTouchPoints;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getHardwareConcurrency() {
        return hardwareConcurrency;
    }

    public void setHardwareConcurrency(int hardwareConcurrency) {
        this.hardwareConcurrency = hardwareConcurrency;
    }

    public int getDeviceMemory() {
        return deviceMemory;
    }

    public void setDeviceMemory(int deviceMemory) {
        this.deviceMemory = deviceMemory;
    }

    public boolean isDoNotTrack() {
        return doNotTrack;
    }

    public void setDoNotTrack(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }

    public int getMaxTouchPoints() {
        return maxTouchPoints;
    }

    public void setMaxTouchPoints(int maxTouchPoints) {
        this.maxTouchPoints = maxTouchPoints;
    }

}
