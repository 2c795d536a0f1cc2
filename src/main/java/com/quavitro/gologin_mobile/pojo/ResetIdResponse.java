/*
 * Read-only holder for a "resetId" string; no setter or constructor assigns it, so only Gson's
 * reflective filling sets it.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.SerializedName;

public class ResetIdResponse {

    @SerializedName("resetId")
    private String resetId;

    public String getResetId() {
        return resetId;
    }
}
