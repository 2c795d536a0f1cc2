package com.quavitro.gologin_mobile.ui.shareProfile.models;

/**
 * Holds the profile, role and recipient for one profile share, stored as passed.
 */
public class AddUserShareProfile {
    String profileId;
    String role;
    /**
     * The invite screen passes the email trimmed but with its case as typed.
     */
    String recepient;

    public AddUserShareProfile(String profileId, String role, String recepient) {
        this.profileId = profileId;
        this.role = role;
        this.recepient = recepient;
    }
}
