package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * WebRTC mode of the profile with the public and local IPs the browser reports.
 */
public class WebRtc {
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("publicIp")
    @Expose
    private String publicIp;
    @SerializedName("localIps")
    @Expose
    private List<String> localIps;

    /**
     * The list is kept by reference, not copied, so later changes to it show in the serialized
     * JSON.
     */
    public WebRtc(String mode, String publicIp, List<String> localIps) {
        this.mode = mode;
        this.publicIp = publicIp;
        this.localIps = localIps;
    }

    public void setLocalIps(List<String> localIps) {
        this.localIps = localIps;
    }
}
