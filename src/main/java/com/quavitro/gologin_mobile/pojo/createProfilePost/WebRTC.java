/*
 * Carries WebRTC settings as a Gson-mapped JSON object: two strings, four primitive flags and a
 * list of local IP strings, set all at once by the constructor or one at a time through setters.
 */
package com.quavitro.gologin_mobile.pojo.createProfilePost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WebRTC {

    @SerializedName("mode")
    @Expose
    private String mode;
    /**
     * The four boolean fields are primitives, so they can never be null and are written to JSON
     * even when false; a missing key on reading leaves them false.
     */
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("fillBasedOnIp")
    @Expose
    private boolean fillBasedOnIp;
    @SerializedName("localIpMasking")
    @Expose
    private boolean localIpMasking;
    @SerializedName("publicIp")
    @Expose
    private String publicIp;
    @SerializedName("customize")
    @Expose
    private boolean customize;
    /**
     * Declared as ArrayList, so callers must pass that concrete type; the initial null is replaced
     * by whatever the constructor receives, null included.
     */
    @SerializedName("localIps")
    @Expose
    private ArrayList<String> localIps = null;

    /**
     * Each argument goes straight into its field with no validation, and the list is kept by
     * reference, so later caller changes to it show up in this object.
     */
    public WebRTC(String mode, boolean enabled,
                  boolean fillBasedOnIp, boolean localIpMasking,
                  String publicIp, boolean customize, ArrayList<String> localIps) {
        this.mode = mode;
        this.enabled = enabled;
        this.fillBasedOnIp = fillBasedOnIp;
        this.localIpMasking = localIpMasking;
        this.publicIp = publicIp;
        this.customize = customize;
        this.localIps = localIps;
    }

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

    public boolean isFillBasedOnIp() {
        return fillBasedOnIp;
    }

    public void setFillBasedOnIp(boolean fillBasedOnIp) {
        this.fillBasedOnIp = fillBasedOnIp;
    }

    public boolean isLocalIpMasking() {
        return localIpMasking;
    }

    public void setLocalIpMasking(boolean localIpMasking) {
        this.localIpMasking = localIpMasking;
    }

    public String getPublicIp() {
        return publicIp;
    }

    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    public boolean isCustomize() {
        return customize;
    }

    public void setCustomize(boolean customize) {
        this.customize = customize;
    }

    public ArrayList<String> getLocalIps() {
        return localIps;
    }

    public void setLocalIps(ArrayList<String> localIps) {
        this.localIps = localIps;
    }

}
