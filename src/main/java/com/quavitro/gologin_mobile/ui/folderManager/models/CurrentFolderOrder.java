/*
 * Holds one folder name together with its order number.
 */
package com.quavitro.gologin_mobile.ui.folderManager.models;

public class CurrentFolderOrder {
    String name;
    int order;

    public CurrentFolderOrder(String name, int order) {
        this.name = name;
        this.order = order;
    }
}
