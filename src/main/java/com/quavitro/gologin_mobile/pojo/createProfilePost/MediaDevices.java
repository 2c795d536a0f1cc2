/*
 * Gson-mapped media device settings for a profile request: a masking switch plus counts of audio
 * inputs, audio outputs and video inputs. Unlike the count-only MediaDevices in createProfile, it
 * is built through a constructor that takes all four values.
 */
package com.quavitro.gologin_mobile.pojo.createProfilePost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaDevices {

    @SerializedName("enableMasking")
    @Expose
    private boolean enableMasking;
    @SerializedName("audioInputs")
    @Expose
    private int audioInputs;
    @SerializedName("audioOutputs")
    @Expose
    private int audioOutputs;
    @SerializedName("videoInputs")
    @Expose
    private int videoInputs;

    /**
     * The three ints run audio inputs, audio outputs, video inputs; passing counts in the
     * createProfile class's video-first order would put the video count into audioInputs.
     */
    public MediaDevices(boolean enableMasking, int audioInputs, int audioOutputs, int videoInputs) {
        this.enableMasking = enableMasking;
        this.audioInputs = audioInputs;
        this.audioOutputs = audioOutputs;
        this.videoInputs = videoInputs;
    }

    public boolean isEnableMasking() {
        return enableMasking;
    }

    public void setEnableMasking(boolean enableMasking) {
        this.enableMasking = enableMasking;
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

    public int getVideoInputs() {
        return videoInputs;
    }

    public void setVideoInputs(int videoInputs) {
        this.videoInputs = videoInputs;
    }

}
