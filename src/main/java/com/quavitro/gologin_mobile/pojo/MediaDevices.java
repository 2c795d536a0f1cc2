/*
 * Gson model for media-device settings: a "uid" string, three device counts and a masking flag,
 * read and written through plain getters and setters that do no validation.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaDevices {
    @SerializedName("uid")
    @Expose
    private String uid;
    /**
     * The three counts are ints, so a missing key yields 0, and Gson rejects a fractional JSON
     * number such as 1.5 for any of them with a parse error.
     */
    @SerializedName("videoInputs")
    @Expose
    private int videoInputs;
    @SerializedName("audioInputs")
    @Expose
    private int audioInputs;
    @SerializedName("audioOutputs")
    @Expose
    private int audioOutputs;
    @SerializedName("enableMasking")
    @Expose
    private boolean enableMasking;

    public boolean isEnableMasking() {
        return enableMasking;
    }

    public void setEnableMasking(boolean enableMasking) {
        this.enableMasking = enableMasking;
    }

    public int getVideoInputs() {
        return videoInputs;
    }

    public void setVideoInputs(int videoInputs) {
        this.videoInputs = videoInputs;
    }

    public int getAudioInputs() {
        return audioInputs;
    }

    public void setAudioInputs(int audioInputs) {
        this.audioInputs = audioInputs;
    }

    public int getAudioOutputs() {
        return audioOutputs;
    }

    public void setAudioOutputs(int audioOutputs) {
        this.audioOutputs = audioOutputs;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
