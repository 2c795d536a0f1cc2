package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the top-level "services" object of the Preferences file.
 */
public class Google {

    /**
     * Null when the Preferences JSON has no "services" object.
     */
    @SerializedName("services")
    @Expose
    private Services services;

    public Services getServices() {
        return services;
    }

    public void setServices(Services services) {
        this.services = services;
    }

}
