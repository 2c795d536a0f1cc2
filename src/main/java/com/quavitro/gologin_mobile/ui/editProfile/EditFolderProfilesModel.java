/*
 * Carries a folder name, a list of profile strings and an action string, all set once through the
 * constructor.
 */
package com.quavitro.gologin_mobile.ui.editProfile;

import java.util.ArrayList;

public class EditFolderProfilesModel {
    String name;
    ArrayList<String> profiles;
    String action;

    public EditFolderProfilesModel(String name, ArrayList<String> profiles, String action) {
        this.name = name;
        this.profiles = profiles;
        this.action = action;
    }
}
