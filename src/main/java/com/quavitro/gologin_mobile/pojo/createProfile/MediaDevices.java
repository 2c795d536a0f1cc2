/*
 * Gson-mapped counts of video inputs, audio inputs and audio outputs for a fingerprint; the
 * MediaDevices in createProfilePost adds an enableMasking flag and a constructor.
 */
package com.quavitro.gologin_mobile.pojo.createProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaDevices {

    /**
     * Primitive ints default to 0, so a missing key reads as zero devices rather than null.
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
}
