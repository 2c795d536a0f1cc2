/*
 * Records a masking flag, an identifier string and counts of video inputs, audio inputs and audio
 * outputs, each mapped by Gson to a JSON key of the same name.
 */
package com.quavitro.gologin_mobile.pojo.editProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaDevices {

    @SerializedName("enableMasking")
    @Expose
    private boolean enableMasking;
    @SerializedName("uid")
    @Expose
    private String uid;
    /**
     * The three counts are plain ints with no bounds check: unset they are 0, and a negative value
     * passed to a setter is stored and sent as is.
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
