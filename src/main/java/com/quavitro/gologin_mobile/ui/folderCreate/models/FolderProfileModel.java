package com.quavitro.gologin_mobile.ui.folderCreate.models;

/**
 * A profile row in the folder screens: its name, id and whether it is checked for the folder.
 */
public class FolderProfileModel {
    String profileName;
    String profileId;
    /**
     * Starts false; only setCheck changes it.
     */
    boolean check;

    public FolderProfileModel(String profileName, String profileId) {
        this.profileName = profileName;
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfileId() {
        return profileId;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
