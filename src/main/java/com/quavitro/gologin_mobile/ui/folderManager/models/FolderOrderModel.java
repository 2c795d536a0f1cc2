/*
 * Wraps a list of name-and-order entries in one object; the constructor and setter store the list
 * passed in as it is, without copying it.
 */
package com.quavitro.gologin_mobile.ui.folderManager.models;

import java.util.ArrayList;

public class FolderOrderModel {
    public FolderOrderModel(ArrayList<CurrentFolderOrder> foldersOrder) {
        this.foldersOrder = foldersOrder;
    }

    ArrayList<CurrentFolderOrder> foldersOrder;

    public ArrayList<CurrentFolderOrder> getFoldersOrder() {
        return foldersOrder;
    }

    public void setFoldersOrder(ArrayList<CurrentFolderOrder> foldersOrder) {
        this.foldersOrder = foldersOrder;
    }
}
