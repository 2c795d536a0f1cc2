/*
 * Gson model for WebRTC settings: a mode string, three boolean flags, a public IP string and a
 * list of local IPs, all plain fields with matching accessors.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebRTC {
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("customize")
    @Expose
    private boolean customize;
    @SerializedName("fillBasedOnIp")
    @Expose
    private boolean fillBasedOnIp;
    /**
     * Stored as raw text; the IP format is never checked.
     */
    @SerializedName("publicIp")
    @Expose
    private String publicIp;
    /**
     * Typed List<Object>, so Gson fills it with generic values: JSON strings become String,
     * numbers Double and objects LinkedTreeMap, and callers must check each element's type; it
     * stays null when the key is missing.
     */
    @SerializedName("localIps")
    @Expose
    private List<Object> localIps = null;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCustomize() {
        return customize;
    }

    public void setCustomize(boolean customize) {
        this.customize = customize;
    }

    public boolean isFillBasedOnIp() {
        return fillBasedOnIp;
    }

    public void setFillBasedOnIp(boolean fillBasedOnIp) {
        this.fillBasedOnIp = fillBasedOnIp;
    }

    public String getPublicIp() {
        return publicIp;
    }

    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    public List<Object> getLocalIps() {
        return localIps;
    }

    public void setLocalIps(List<Object> localIps) {
        this.localIps = localIps;
    }
}
