/*
 * Gson-mapped holder for the localIps list; its elements are plain Objects, so Gson yields
 * whatever JSON values appear there.
 */
package com.quavitro.gologin_mobile.pojo.createProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebRTC {

    @SerializedName("localIps")
    @Expose
    private List<Object> localIps = null;

    public List<Object> getLocalIps() {
        return localIps;
    }

    public void setLocalIps(List<Object> localIps) {
        this.localIps = localIps;
    }
}
