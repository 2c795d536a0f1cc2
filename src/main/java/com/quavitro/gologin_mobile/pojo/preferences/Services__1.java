/*
 * Gson model of four account strings, each bound to its snake_case key; Gson fills them
 * independently, so any subset may be null. The accessors only read or assign, with no checks.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Services__1 {

    @SerializedName("account_id")
    @Expose
    private String accountId;
    /**
     * The last_ values are separate keys, not derived from accountId or username; nothing here
     * copies one pair into the other.
     */
    @SerializedName("last_account_id")
    @Expose
    private String lastAccountId;
    @SerializedName("last_username")
    @Expose
    private String lastUsername;
    @SerializedName("username")
    @Expose
    private String username;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getLastAccountId() {
        return lastAccountId;
    }

    public void setLastAccountId(String lastAccountId) {
        this.lastAccountId = lastAccountId;
    }

    public String getLastUsername() {
        return lastUsername;
    }

    public void setLastUsername(String lastUsername) {
        this.lastUsername = lastUsername;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
