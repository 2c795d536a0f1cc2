/*
 * Pairs the has_seen_welcome_page boolean with a nested window_placement object that Gson reads
 * into WindowPlacement. getWindowPlacement returns null when that key is missing or holds JSON
 * null.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Browser {

    @SerializedName("has_seen_welcome_page")
    @Expose
    private boolean hasSeenWelcomePage;
    /**
     * Callers must null-check this before reading placement details.
     */
    @SerializedName("window_placement")
    @Expose
    private WindowPlacement windowPlacement;

    public boolean isHasSeenWelcomePage() {
        return hasSeenWelcomePage;
    }

    public void setHasSeenWelcomePage(boolean hasSeenWelcomePage) {
        this.hasSeenWelcomePage = hasSeenWelcomePage;
    }

    public WindowPlacement getWindowPlacement() {
        return windowPlacement;
    }

    public void setWindowPlacement(WindowPlacement windowPlacement) {
        this.windowPlacement = windowPlacement;
    }

}
