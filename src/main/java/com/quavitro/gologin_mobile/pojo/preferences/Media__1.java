/*
 * Gson model for the single string storage_id_salt; null when absent, passed through unchanged by
 * the accessors.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Media__1 {

    @SerializedName("storage_id_salt")
    @Expose
    private String storageIdSalt;

    public String getStorageIdSalt() {
        return storageIdSalt;
    }

    public void setStorageIdSalt(String storageIdSalt) {
        this.storageIdSalt = storageIdSalt;
    }

}
