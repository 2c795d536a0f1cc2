/*
 * Gson model for the single "signin_scoped_device_id" string; the accessors pass the reference
 * through unchanged, and a missing key leaves it null.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Services {

    @SerializedName("signin_scoped_device_id")
    @Expose
    private String signinScopedDeviceId;

    public String getSigninScopedDeviceId() {
        return signinScopedDeviceId;
    }

    public void setSigninScopedDeviceId(String signinScopedDeviceId) {
        this.signinScopedDeviceId = signinScopedDeviceId;
    }

}
