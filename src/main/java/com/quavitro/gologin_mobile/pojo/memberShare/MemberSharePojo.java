package com.quavitro.gologin_mobile.pojo.memberShare;

import com.quavitro.gologin_mobile.pojo.folderShare.To;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A share that makes this account a member of another account's team.
 */
public class MemberSharePojo {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Same type as in folder shares, holding only an email.
     */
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
