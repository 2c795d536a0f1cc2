/*
 * Write-only Gson model: the constructor fills all four fields and the setters replace them. It
 * has no getters, so its values are read back only through serialization.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The location the browser reports; accuracy is in metres.
 */
public class GeoLocation {
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("accuracy")
    @Expose
    private int accuracy;

    /**
     * Nothing checks the coordinate ranges or the mode string. mode is the last argument, unlike
     * the field order above.
     */
    public GeoLocation(double latitude, double longitude, int accuracy, String mode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.mode = mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }
}
