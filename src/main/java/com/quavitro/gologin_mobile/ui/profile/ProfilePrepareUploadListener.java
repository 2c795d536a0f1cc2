/*
 * Callback with one no-argument method, called once a profile is prepared.
 */
package com.quavitro.gologin_mobile.ui.profile;

public interface ProfilePrepareUploadListener {
    void onProfilePrepared();
}
