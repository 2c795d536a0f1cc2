/*
 * Gson holder for the mediaDevices block of a Gologin payload: three device counts, an enable flag
 * and a uid string. The constructor sets all of them in that order, and setters can change them
 * later.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaDevices {

    /**
     * The counts are ints with no range check and are written even when 0. Their three adjacent
     * constructor parameters share the int type, so swapping audioInputs, audioOutputs or
     * videoInputs compiles silently.
     */
    @SerializedName("audioInputs")
    @Expose
    private int audioInputs;
    @SerializedName("audioOutputs")
    @Expose
    private int audioOutputs;
    @SerializedName("videoInputs")
    @Expose
    private int videoInputs;
    @SerializedName("enable")
    @Expose
    private boolean enable;
    /**
     * The only reference field here, so under default settings it is the only key Gson drops when
     * unset.
     */
    @SerializedName("uid")
    @Expose
    private String uid;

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

    public MediaDevices(int audioInputs, int audioOutputs, int videoInputs, boolean enable, String uid) {
        this.audioInputs = audioInputs;
        this.audioOutputs = audioOutputs;
        this.videoInputs = videoInputs;
        this.enable = enable;
        this.uid = uid;
    }

}
