/*
 * Same shape as AudioContext in this package: a mode string and a double noise, mapped by Gson to
 * the keys mode and noise, and starting as null and 0.0.
 */
package com.quavitro.gologin_mobile.pojo.editProfile;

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
