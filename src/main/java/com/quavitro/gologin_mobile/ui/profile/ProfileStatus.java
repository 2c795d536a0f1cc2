/*
 * Callback that reports a run with a path, a stop by profile id, or an error message.
 */
package com.quavitro.gologin_mobile.ui.profile;

public interface ProfileStatus {
    void onRun(String path);
    void onStop(String profileId);
    void onError(String error);
}
