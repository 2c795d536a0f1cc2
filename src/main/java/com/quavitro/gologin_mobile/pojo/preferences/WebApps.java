/*
 * Maps six web app preference entries into private fields with paired accessors: four strings, one
 * failure counter and one boolean flag. Gson matches each field by its snake-case key, and the
 * class adds no logic, so values pass through exactly as read. Absent strings are null, the
 * counter is zero and the flag is false.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebApps {

    @SerializedName("system_web_app_last_attempted_language")
    @Expose
    private String systemWebAppLastAttemptedLanguage;
    /**
     * The update markers are kept as strings rather than parsed into a time type, so comparing or
     * ordering them is left to callers.
     */
    @SerializedName("system_web_app_last_attempted_update")
    @Expose
    private String systemWebAppLastAttemptedUpdate;
    @SerializedName("system_web_app_last_update")
    @Expose
    private String systemWebAppLastUpdate;
    /**
     * Held as an int; nothing here increments or resets it, and only the setter replaces it
     * wholesale.
     */
    @SerializedName("system_web_app_failure_count")
    @Expose
    private int systemWebAppFailureCount;
    /**
     * Paired with the last-attempted language key, but the class keeps the two independently and
     * never syncs them.
     */
    @SerializedName("system_web_app_last_installed_language")
    @Expose
    private String systemWebAppLastInstalledLanguage;
    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("user_display_mode_cleaned_up")
    @Expose
    private boolean userDisplayModeCleanedUp;

    public int getSystemWebAppFailureCount() {
        return systemWebAppFailureCount;
    }

    public void setSystemWebAppFailureCount(int systemWebAppFailureCount) {
        this.systemWebAppFailureCount = systemWebAppFailureCount;
    }

    public String getSystemWebAppLastAttemptedLanguage() {
        return systemWebAppLastAttemptedLanguage;
    }

    public void setSystemWebAppLastAttemptedLanguage(String systemWebAppLastAttemptedLanguage) {
        this.systemWebAppLastAttemptedLanguage = systemWebAppLastAttemptedLanguage;
    }

    public String getSystemWebAppLastAttemptedUpdate() {
        return systemWebAppLastAttemptedUpdate;
    }

    public void setSystemWebAppLastAttemptedUpdate(String systemWebAppLastAttemptedUpdate) {
        this.systemWebAppLastAttemptedUpdate = systemWebAppLastAttemptedUpdate;
    }

    public String getSystemWebAppLastInstalledLanguage() {
        return systemWebAppLastInstalledLanguage;
    }

    public void setSystemWebAppLastInstalledLanguage(String systemWebAppLastInstalledLanguage) {
        this.systemWebAppLastInstalledLanguage = systemWebAppLastInstalledLanguage;
    }

    public String getSystemWebAppLastUpdate() {
        return systemWebAppLastUpdate;
    }

    public void setSystemWebAppLastUpdate(String systemWebAppLastUpdate) {
        this.systemWebAppLastUpdate = systemWebAppLastUpdate;
    }

    public boolean isUserDisplayModeCleanedUp() {
        return userDisplayModeCleanedUp;
    }

    public void setUserDisplayModeCleanedUp(boolean userDisplayModeCleanedUp) {
        this.userDisplayModeCleanedUp = userDisplayModeCleanedUp;
    }

}
