/*
 * Gson model for a JSON object holding a "mode" string and a numeric "noise" value; a missing key
 * leaves mode null and noise 0.0.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioContext {
    @SerializedName("noise")
    @Expose
    private double noise;
    @SerializedName("mode")
    @Expose
    private String mode;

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
