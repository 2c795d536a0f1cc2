/*
 * Mutable holder for one profile's display data: name, OS, id, whether it can run, proxy type,
 * note and a status string. Name, OS, id and the run flag have no setters, while status, proxy
 * type and note can be changed after construction.
 */
package com.quavitro.gologin_mobile.ui.profile;

public class ProfileModel {
    String profileName;
    String profileOS;
    String profileId;
    boolean canBeRunning;
    String profileStatus;
    String proxyType;
    String profileNote;

    public ProfileModel(String profileName, String profileOS, String profileId, boolean canBeRunning, String proxyType, String profileNote) {
        this.profileName = profileName;
        this.profileOS = profileOS;
        this.profileId = profileId;
        this.canBeRunning = canBeRunning;
        this.proxyType = proxyType;
        this.profileNote = profileNote;
        // Every new profile starts with the status "ready", whatever the other arguments are; only
        // setProfileStatus changes it afterwards.
        this.profileStatus = "ready";

    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfileOS() {
        return profileOS;
    }

    public String getProfileId() {
        return profileId;
    }

    public boolean isCanBeRunning() {
        return canBeRunning;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(String s) {
        this.profileStatus = s;
    }

    public String getProxyType() {
        return proxyType;
    }

    public void setProxyType(String proxyType) {
        this.proxyType = proxyType;
    }

    public String getProfileNote() {
        return profileNote;
    }

    public void setProfileNote(String profileNote) {
        this.profileNote = profileNote;
    }
}
