package com.quavitro.gologin_mobile.ui.folderShare.models;

/**
 * Wraps a single role string, set once through the constructor.
 */
public class RoleModel {
    String role;

    public RoleModel(String role) {
        this.role = role;
    }
}
