/*
 * Read-only Gson model of the account reply. id comes from the JSON key _id, and createdAt stays
 * an unparsed string.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account: its email, plan, how many profiles it holds, and whether the
 * email is confirmed.
 */
public class UserInfoResponse {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * A count, not a list, so a missing key reads as 0.
     */
    @SerializedName("profiles")
    @Expose
    private int profiles;
    @SerializedName("plan")
    @Expose
    private Plan plan;
    /**
     * Primitive, so an absent isEmailConfirmed reads false, the same as an unconfirmed email.
     */
    @SerializedName("isEmailConfirmed")
    @Expose
    private boolean isEmailConfirmed;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getProfiles() {
        return profiles;
    }

    public Plan getPlan() {
        return plan;
    }

    public boolean isIsEmailConfirmed() {
        return isEmailConfirmed;
    }
}
