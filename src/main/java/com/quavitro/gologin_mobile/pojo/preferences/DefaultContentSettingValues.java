/*
 * Holds one int from the cookies key; when the key is absent, the getter returns 0.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultContentSettingValues {

    @SerializedName("cookies")
    @Expose
    private int cookies;

    public int getCookies() {
        return cookies;
    }

    public void setCookies(int cookies) {
        this.cookies = cookies;
    }
}
