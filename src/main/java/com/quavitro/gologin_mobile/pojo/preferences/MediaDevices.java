/*
 * Gson model for counts of audio inputs, audio outputs and video inputs, an enable flag and a uid
 * string.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaDevices {

    /**
     * Counts are ints with no bounds check; negative values are kept as read and missing ones
     * become 0.
     */
    @SerializedName("audioInputs")
    @Expose
    private int audioInputs;
    @SerializedName("audioOutputs")
    @Expose
    private int audioOutputs;
    /**
     * Stored apart from the counts; nothing here zeroes them when enable is false.
     */
    @SerializedName("enable")
    @Expose
    private boolean enable;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("videoInputs")
    @Expose
    private int videoInputs;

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

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getVideoInputs() {
        return videoInputs;
    }

    public void setVideoInputs(int videoInputs) {
        this.videoInputs = videoInputs;
    }

}
