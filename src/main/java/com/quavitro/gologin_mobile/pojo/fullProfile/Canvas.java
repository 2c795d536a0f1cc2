/*
 * Same mode-and-noise shape as the audio context settings, here for the canvas section; Gson fills
 * both fields from matching JSON keys.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Canvas {

    @SerializedName("mode")
    @Expose
    private String mode;
    /**
     * Primitive double, so a missing key reads as 0.0 rather than null.
     */
    @SerializedName("noise")
    @Expose
    private double noise;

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

}
