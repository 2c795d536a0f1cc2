/*
 * Has no setters, so values are fixed at construction. The constructor takes password before
 * username, and swapped arguments would swap the two JSON fields.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login of the profile's proxy as the browser reads it.
 */
public class Proxy {
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("username")
    @Expose
    private String username;

    public Proxy(String password, String username) {
        this.password = password;
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
