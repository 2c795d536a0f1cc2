package com.quavitro.gologin_mobile.pojo.folderShare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user a share is given to.
 */
public class To {
    /**
     * Null when the share JSON has no email key.
     */
    @SerializedName("email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }
}
