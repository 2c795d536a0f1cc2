/*
 * Gson model for a per-site engagement record whose four camelCase keys must match exactly. Every
 * field is a double, so a missing key reads as 0.0, and integer or fractional JSON numbers both
 * parse.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Setting__1 {

    /**
     * A double holds integers exactly up to 2^53, so a value such as 13000000000000, beyond int's
     * 2147483647, parses without loss.
     */
    @SerializedName("lastEngagementTime")
    @Expose
    private double lastEngagementTime;
    @SerializedName("lastShortcutLaunchTime")
    @Expose
    private double lastShortcutLaunchTime;
    @SerializedName("pointsAddedToday")
    @Expose
    private double pointsAddedToday;
    @SerializedName("rawScore")
    @Expose
    private double rawScore;

    public double getLastEngagementTime() {
        return lastEngagementTime;
    }

    public void setLastEngagementTime(double lastEngagementTime) {
        this.lastEngagementTime = lastEngagementTime;
    }

    public double getLastShortcutLaunchTime() {
        return lastShortcutLaunchTime;
    }

    public void setLastShortcutLaunchTime(double lastShortcutLaunchTime) {
        this.lastShortcutLaunchTime = lastShortcutLaunchTime;
    }

    public double getPointsAddedToday() {
        return pointsAddedToday;
    }

    public void setPointsAddedToday(double pointsAddedToday) {
        this.pointsAddedToday = pointsAddedToday;
    }

    public double getRawScore() {
        return rawScore;
    }

    public void setRawScore(double rawScore) {
        this.rawScore = rawScore;
    }

}
