/*
 * Gson-mapped pair of a function name and a flag. The primitive boolean reads false when the JSON
 * omits supported, and the setters let it be filled on the device.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One WebGL function of a fingerprint and whether the device supports it.
 */
public class SupportedFunction {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("supported")
    @Expose
    private boolean supported;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }
}
