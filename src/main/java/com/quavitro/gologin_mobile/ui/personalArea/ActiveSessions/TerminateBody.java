/*
 * Holds a single saveTokenId string, set once through the constructor.
 */
package com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions;

public class TerminateBody {

    String saveTokenId;

    public TerminateBody(String saveTokenId) {
        this.saveTokenId = saveTokenId;
    }
}
