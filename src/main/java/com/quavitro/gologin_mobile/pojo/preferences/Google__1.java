/*
 * Gson model holding one nested services object under the key services; the field is null when the
 * key is absent.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Google__1 {

    @SerializedName("services")
    @Expose
    private Services__1 services;

    public Services__1 getServices() {
        return services;
    }

    public void setServices(Services__1 services) {
        this.services = services;
    }

}
