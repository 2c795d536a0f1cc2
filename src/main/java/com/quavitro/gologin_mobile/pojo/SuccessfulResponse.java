package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a log in or a registration: the token every later request sends.
 */
public class SuccessfulResponse {
    /**
     * Null when the answer has no token key; Gson sets no default.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
