package com.quavitro.gologin_mobile.ui.folderEdit;

/**
 * Pairs a folder's current name with the new name it should take.
 */
public class RenameFolderProfilesModel {

    String name;
    String newName;

    public RenameFolderProfilesModel(String name, String newName) {
        this.name = name;
        this.newName = newName;
    }
}
