/*
 * Pairs a folder name with a list of associated profile strings, both stored as given.
 */
package com.quavitro.gologin_mobile.ui.folderCreate.models;

import java.util.ArrayList;

public class FolderCreateModel {

    String name;
    ArrayList<String> associatedProfiles;

    public FolderCreateModel(String name, ArrayList<String> associatedProfiles) {
        this.name = name;
        this.associatedProfiles = associatedProfiles;
    }
}
