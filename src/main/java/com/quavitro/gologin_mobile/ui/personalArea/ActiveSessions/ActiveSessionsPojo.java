package com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One signed-in session of the account: its app, OS, last IP and the ISO time of its last
 * activity.
 */
public class ActiveSessionsPojo {
    /**
     * A key absent from the response leaves its field null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("app")
    @Expose
    private String app;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("lastIp")
    @Expose
    private String lastIp;
    /**
     * Kept as the ISO text received, so it must be parsed before times are compared.
     */
    @SerializedName("lastActivity")
    @Expose
    private String lastActivity;

    public String getId() {
        return id;
    }

    public String getApp() {
        return app;
    }

    public String getOs() {
        return os;
    }

    public String getLastIp() {
        return lastIp;
    }

    public String getLastActivity() {
        return lastActivity;
    }
}
