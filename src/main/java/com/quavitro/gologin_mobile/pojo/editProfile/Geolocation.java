/*
 * Gson model for location settings: a mode, three boolean flags, latitude and longitude as doubles
 * and an int accuracy, each mapped by name from JSON.
 */
package com.quavitro.gologin_mobile.pojo.editProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geolocation {
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    /**
     * enabled, customize and fillBasedOnIp are independent flags; the class enforces no
     * combination of them, and each reads as false when missing.
     */
    @SerializedName("customize")
    @Expose
    private boolean customize;
    @SerializedName("fillBasedOnIp")
    @Expose
    private boolean fillBasedOnIp;
    /**
     * Coordinates are not range-checked, so values outside -90..90 or -180..180 pass through
     * unchanged; missing keys yield 0.0, the point 0,0.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**
     * An int, so a fractional JSON accuracy such as 10.5 makes Gson parsing fail; a missing key
     * reads as 0.
     */
    @SerializedName("accuracy")
    @Expose
    private int accuracy;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCustomize() {
        return customize;
    }

    public void setCustomize(boolean customize) {
        this.customize = customize;
    }

    public boolean isFillBasedOnIp() {
        return fillBasedOnIp;
    }

    public void setFillBasedOnIp(boolean fillBasedOnIp) {
        this.fillBasedOnIp = fillBasedOnIp;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }
}
