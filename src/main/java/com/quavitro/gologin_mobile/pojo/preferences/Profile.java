/*
 * Gson model for the object under the "profile" key of ProfilePreferences: int state codes, text
 * times and version, flags, and three nested setting objects. Each field binds its snake_case key
 * through @SerializedName, and @Expose keeps it when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Gson fills the fields directly by reflection, not through
 * the accessors, and callers then read or replace them. Nothing is shared between instances, and
 * no accessor checks or converts its value.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    /**
     * Stored as an int rather than a boolean, so Gson rejects JSON true or false here, and a
     * fractional number also fails to parse.
     */
    @SerializedName("avatar_bubble_tutorial_shown")
    @Expose
    private int avatarBubbleTutorialShown;
    @SerializedName("avatar_index")
    @Expose
    private int avatarIndex;
    @SerializedName("block_third_party_cookies")
    @Expose
    private boolean blockThirdPartyCookies;
    /**
     * Nested models stay null when their key is absent or JSON null, so callers must check before
     * reading into them.
     */
    @SerializedName("content_settings")
    @Expose
    private ContentSettings contentSettings;
    @SerializedName("cookie_controls_mode")
    @Expose
    private int cookieControlsMode;
    /**
     * Version and time values are kept as text; Gson also accepts a JSON number here and stores
     * its digits as the string.
     */
    @SerializedName("created_by_version")
    @Expose
    private String createdByVersion;
    @SerializedName("creation_time")
    @Expose
    private String creationTime;
    @SerializedName("default_content_setting_values")
    @Expose
    private DefaultContentSettingValues defaultContentSettingValues;
    @SerializedName("exit_type")
    @Expose
    private String exitType;
    /**
     * A missing key leaves false, which matches an explicit false, so absence cannot be told
     * apart.
     */
    @SerializedName("exited_cleanly")
    @Expose
    private boolean exitedCleanly;
    @SerializedName("last_engagement_time")
    @Expose
    private String lastEngagementTime;
    @SerializedName("managed_user_id")
    @Expose
    private String managedUserId;
    /**
     * int counters and codes read 0 when missing; a value above 2147483647 fails the whole parse
     * rather than wrapping.
     */
    @SerializedName("migration_to_logindb_step")
    @Expose
    private int migrationToLogindbStep;
    /**
     * A JSON null and a missing key both leave name null.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("password_account_storage_settings")
    @Expose
    private PasswordAccountStorageSettings passwordAccountStorageSettings;
    @SerializedName("password_manager_onboarding_state")
    @Expose
    private int passwordManagerOnboardingState;

    public int getAvatarBubbleTutorialShown() {
        return avatarBubbleTutorialShown;
    }

    /**
     * Setters assign without validation, so any int, including negative codes, is stored and later
     * serialized as given.
     */
    public void setAvatarBubbleTutorialShown(int avatarBubbleTutorialShown) {
        this.avatarBubbleTutorialShown = avatarBubbleTutorialShown;
    }

    public int getAvatarIndex() {
        return avatarIndex;
    }

    public void setAvatarIndex(int avatarIndex) {
        this.avatarIndex = avatarIndex;
    }

    public boolean isBlockThirdPartyCookies() {
        return blockThirdPartyCookies;
    }

    public void setBlockThirdPartyCookies(boolean blockThirdPartyCookies) {
        this.blockThirdPartyCookies = blockThirdPartyCookies;
    }

    public ContentSettings getContentSettings() {
        return contentSettings;
    }

    public void setContentSettings(ContentSettings contentSettings) {
        this.contentSettings = contentSettings;
    }

    public int getCookieControlsMode() {
        return cookieControlsMode;
    }

    public void setCookieControlsMode(int cookieControlsMode) {
        this.cookieControlsMode = cookieControlsMode;
    }

    public String getCreatedByVersion() {
        return createdByVersion;
    }

    public void setCreatedByVersion(String createdByVersion) {
        this.createdByVersion = createdByVersion;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public DefaultContentSettingValues getDefaultContentSettingValues() {
        return defaultContentSettingValues;
    }

    public void setDefaultContentSettingValues(DefaultContentSettingValues defaultContentSettingValues) {
        this.defaultContentSettingValues = defaultContentSettingValues;
    }

    public String getExitType() {
        return exitType;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public boolean isExitedCleanly() {
        return exitedCleanly;
    }

    public void setExitedCleanly(boolean exitedCleanly) {
        this.exitedCleanly = exitedCleanly;
    }

    public String getLastEngagementTime() {
        return lastEngagementTime;
    }

    public void setLastEngagementTime(String lastEngagementTime) {
        this.lastEngagementTime = lastEngagementTime;
    }

    public String getManagedUserId() {
        return managedUserId;
    }

    public void setManagedUserId(String managedUserId) {
        this.managedUserId = managedUserId;
    }

    public int getMigrationToLogindbStep() {
        return migrationToLogindbStep;
    }

    public void setMigrationToLogindbStep(int migrationToLogindbStep) {
        this.migrationToLogindbStep = migrationToLogindbStep;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the held nested object itself, so edits made through it change what this Profile
     * serializes.
     */
    public PasswordAccountStorageSettings getPasswordAccountStorageSettings() {
        return passwordAccountStorageSettings;
    }

    public void setPasswordAccountStorageSettings(PasswordAccountStorageSettings passwordAccountStorageSettings) {
        this.passwordAccountStorageSettings = passwordAccountStorageSettings;
    }

    public int getPasswordManagerOnboardingState() {
        return passwordManagerOnboardingState;
    }

    public void setPasswordManagerOnboardingState(int passwordManagerOnboardingState) {
        this.passwordManagerOnboardingState = passwordManagerOnboardingState;
    }

}
