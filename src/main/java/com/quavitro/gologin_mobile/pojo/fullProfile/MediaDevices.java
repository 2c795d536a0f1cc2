/*
 * Media device settings of a profile as Gson maps them: a masking switch, separate counts of video
 * inputs, audio inputs and audio outputs, and a uid string.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaDevices {

    @SerializedName("enableMasking")
    @Expose
    private boolean enableMasking;
    /**
     * The three counts are plain ints with no range check here; an absent key yields 0, and a
     * negative JSON value is kept as it is.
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
    /**
     * Left null when the JSON has no "uid" key.
     */
    @SerializedName("uid")
    @Expose
    private String uid;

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
