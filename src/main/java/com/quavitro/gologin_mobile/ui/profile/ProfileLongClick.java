/*
 * Callback that takes the note, share, edit and delete actions for one ProfileModel.
 */
package com.quavitro.gologin_mobile.ui.profile;

public interface ProfileLongClick {
    void noteProfile(ProfileModel profile);
    void shareProfile(ProfileModel profile);
    void editProfile(ProfileModel profile);
    void deleteProfile(ProfileModel profile);
}
