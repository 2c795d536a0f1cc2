/*
 * Gson holder for the navigator block of a Gologin payload, carrying a platform string and a touch
 * point count. It is a separate type from the createProfilePost Navigator used by Profile.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Navigator {

    @SerializedName("platform")
    @Expose
    private String platform;
    /**
     * A primitive int, so 0 is written when nothing was set, and no bound is enforced.
     */
    @SerializedName("maxTouchPoints")
    @Expose
    private int maxTouchPoints;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getMaxTouchPoints() {
        return maxTouchPoints;
    }

    public void setMaxTouchPoints(int maxTouchPoints) {
        this.maxTouchPoints = maxTouchPoints;
    }

    public Navigator(String platform, int maxTouchPoints) {
        this.platform = platform;
        this.maxTouchPoints = maxTouchPoints;
    }

}
