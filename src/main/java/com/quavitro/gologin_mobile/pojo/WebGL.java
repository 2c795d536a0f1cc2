/*
 * Gson model for WebGL settings: a mode string plus two noise doubles, one under "noise" and one
 * under "getClientRectsNoise".
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebGL {
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("noise")
    @Expose
    private double noise;
    @SerializedName("getClientRectsNoise")
    @Expose
    private double getClientRectsNoise;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public double getNoise() {
        return noise;
    }

    public void setNoise(double noise) {
        this.noise = noise;
    }

    /**
     * The accessor name repeats "get" because the field name itself starts with get; a missing key
     * leaves the value at 0.0.
     */
    public double getGetClientRectsNoise() {
        return getClientRectsNoise;
    }

    public void setGetClientRectsNoise(double getClientRectsNoise) {
        this.getClientRectsNoise = getClientRectsNoise;
    }
}
