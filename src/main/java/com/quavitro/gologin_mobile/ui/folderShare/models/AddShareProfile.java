/*
 * Holds the folder ids, role and recipient for a folder share request; the constructor stores the
 * given list itself, not a copy.
 */
package com.quavitro.gologin_mobile.ui.folderShare.models;

import java.util.ArrayList;

public class AddShareProfile {
    ArrayList<String> folderIds;
    String            role;
    String            recepient;

    public AddShareProfile(ArrayList<String> folderIds, String role, String recepient) {
        this.folderIds = folderIds;
        this.role      = role;
        this.recepient = recepient;
    }
}
