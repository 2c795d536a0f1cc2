/*
 * Gson-mapped settings pair for a profile's audio context: a free-form mode string and a numeric
 * noise value.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioContext {

    @SerializedName("mode")
    @Expose
    private String mode;
    /**
     * Stays 0.0 when the JSON omits "noise"; mode stays null in the same case.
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
