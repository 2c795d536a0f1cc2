/*
 * Maps a JSON object with the keys enable and noiseValue to a boolean flag and a double that Gson
 * fills separately; an absent key leaves false or 0.0.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioContext {

    @SerializedName("enable")
    @Expose
    private boolean enable;
    /**
     * Any JSON number is accepted here; nothing checks its range.
     */
    @SerializedName("noiseValue")
    @Expose
    private double noiseValue;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public double getNoiseValue() {
        return noiseValue;
    }

    public void setNoiseValue(double noiseValue) {
        this.noiseValue = noiseValue;
    }

}
