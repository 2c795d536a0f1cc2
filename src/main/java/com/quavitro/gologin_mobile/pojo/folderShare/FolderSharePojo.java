package com.quavitro.gologin_mobile.pojo.folderShare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One share of a profile or folder: who has it (to) and with which role.
 */
public class FolderSharePojo {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The raw role string from the backend; null when absent.
     */
    @SerializedName("role")
    @Expose
    private String role;
    /**
     * Carries only the recipient's email.
     */
    @SerializedName("to")
    @Expose
    private To to;

    public String getId() {
        return id;
    }

    public String getRole() {
        return role;
    }

    public To getTo() {
        return to;
    }
}
