/*
 * Gson-mapped holder of a profile's proxy settings with plain getters and setters. Nothing ties
 * the fields together, so host, port and credentials can be set whatever mode holds.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Proxy settings of a profile. mode is "none", "http", "https", "socks4", "socks5",
 * "tor" or "gologin"; port reads as 0 when absent.
 */
public class Proxy {
    /**
     * Kept as the raw string; nothing here checks it against the listed modes.
     */
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("host")
    @Expose
    private String host;
    /**
     * A primitive int, so a missing port cannot be told apart from an explicit 0.
     */
    @SerializedName("port")
    @Expose
    private int port;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
