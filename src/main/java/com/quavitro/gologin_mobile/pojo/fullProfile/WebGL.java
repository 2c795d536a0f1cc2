/*
 * Gson-mapped WebGL settings: a mode string plus two doubles, noise and getClientRectsNoise, both
 * 0.0 when their keys are absent.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebGL {

    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("noise")
    @Expose
    private double noise;
    /**
     * The field name starts with "get", so its accessors come out as getGetClientRectsNoise and
     * setGetClientRectsNoise, while the JSON key stays unchanged.
     */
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

    public double getGetClientRectsNoise() {
        return getClientRectsNoise;
    }

    public void setGetClientRectsNoise(double getClientRectsNoise) {
        this.getClientRectsNoise = getClientRectsNoise;
    }

}
