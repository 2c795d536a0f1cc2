/*
 * Gson model holding a "mode" string and a "noise" double, the same key pair as AudioContext in
 * reverse order, which has no effect because Gson matches keys by name.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Canvas {
    @SerializedName("mode")
    @Expose
    private String mode;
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
