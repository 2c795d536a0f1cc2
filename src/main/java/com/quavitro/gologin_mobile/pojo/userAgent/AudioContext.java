/*
 * Gson holder for the audioContext block of a Gologin payload, set through its constructor or
 * setters. Because both fields are primitive, Gson always writes both keys; for example, new
 * AudioContext(false, 0f) becomes {"enable":false,"noiseValue":0.0}.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioContext {

    @SerializedName("enable")
    @Expose
    private boolean enable;
    @SerializedName("noiseValue")
    @Expose
    private float noiseValue;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public float getNoiseValue() {
        return noiseValue;
    }

    public void setNoiseValue(float noiseValue) {
        this.noiseValue = noiseValue;
    }

    /**
     * There is no no-argument constructor, so code building an instance must supply both values.
     */
    public AudioContext(boolean enable, float noiseValue) {
        this.enable = enable;
        this.noiseValue = noiseValue;
    }

}
