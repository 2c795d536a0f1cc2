/*
 * Callback that receives the id of the tapped session row.
 */
package com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions;

public interface SessionClick {

    void onSessionClick(String id);
}
