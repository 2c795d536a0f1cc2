/*
 * Holds three WebRTC-related strings, a public address, local addresses and a mode, each mapped by
 * Gson to its own key.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebRtc {

    @SerializedName("publicIP")
    @Expose
    private String publicIP;
    /**
     * The local addresses arrive as one string, not a list, so any splitting is left to the
     * caller.
     */
    @SerializedName("localIps")
    @Expose
    private String localIps;
    @SerializedName("mode")
    @Expose
    private String mode;

    public String getLocalIps() {
        return localIps;
    }

    public void setLocalIps(String localIps) {
        this.localIps = localIps;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPublicIP() {
        return publicIP;
    }

    public void setPublicIP(String publicIP) {
        this.publicIP = publicIP;
    }

}
