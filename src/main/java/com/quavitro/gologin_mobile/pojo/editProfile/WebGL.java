/*
 * Groups a mode string with two noise values, noise and getClientRectsNoise, mapped by Gson to
 * JSON keys of the same names.
 */
package com.quavitro.gologin_mobile.pojo.editProfile;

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
     * The getter name is get plus the field name, which itself already starts with get.
     */
    public double getGetClientRectsNoise() {
        return getClientRectsNoise;
    }

    public void setGetClientRectsNoise(double getClientRectsNoise) {
        this.getClientRectsNoise = getClientRectsNoise;
    }

}
