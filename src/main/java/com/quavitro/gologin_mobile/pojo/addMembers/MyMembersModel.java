/*
 * Read-only Gson model of an added member: its id, plus the To object from the folder-share
 * package that holds the member's email.
 */
package com.quavitro.gologin_mobile.pojo.addMembers;

import com.quavitro.gologin_mobile.pojo.folderShare.To;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team member the account has added.
 */
public class MyMembersModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("to")
    @Expose
    private To to;

    public String getId() {
        return id;
    }

    public To getTo() {
        return to;
    }
}
