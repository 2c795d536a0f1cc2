package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The time zone the browser reports, by its IANA id.
 */
public class Timezone {
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Stores the id as given; nothing here checks that it is a valid IANA id.
     */
    public Timezone(String id) {
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
