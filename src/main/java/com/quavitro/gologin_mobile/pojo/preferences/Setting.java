package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a per-site media setting. The keys use camelCase, unlike the snake_case keys
 * elsewhere, and must match exactly. The playback time is a double, as large as the browser's
 * timestamps; the int counters make a fractional JSON value fail to parse; a missing key reads as
 * 0 or false.
 */
public class Setting {

    @SerializedName("hasHighScore")
    @Expose
    private boolean hasHighScore;
    @SerializedName("lastMediaPlaybackTime")
    @Expose
    private double lastMediaPlaybackTime;
    @SerializedName("mediaPlaybacks")
    @Expose
    private int mediaPlaybacks;
    @SerializedName("visits")
    @Expose
    private int visits;

    public boolean isHasHighScore() {
        return hasHighScore;
    }

    public void setHasHighScore(boolean hasHighScore) {
        this.hasHighScore = hasHighScore;
    }

    public double getLastMediaPlaybackTime() {
        return lastMediaPlaybackTime;
    }

    public void setLastMediaPlaybackTime(double lastMediaPlaybackTime) {
        this.lastMediaPlaybackTime = lastMediaPlaybackTime;
    }

    public int getMediaPlaybacks() {
        return mediaPlaybacks;
    }

    public void setMediaPlaybacks(int mediaPlaybacks) {
        this.mediaPlaybacks = mediaPlaybacks;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

}
