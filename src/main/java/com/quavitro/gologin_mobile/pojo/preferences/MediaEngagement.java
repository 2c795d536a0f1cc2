/*
 * Gson model with one field whose JSON key is a site pattern with port and wildcard;
 * @SerializedName lets that key, illegal as a Java name, bind to a field.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaEngagement {

    @SerializedName("https://myip.link:443,*")
    @Expose
    private HttpsMyipLink443 httpsMyipLink443;

    public HttpsMyipLink443 getHttpsMyipLink443() {
        return httpsMyipLink443;
    }

    public void setHttpsMyipLink443(HttpsMyipLink443 httpsMyipLink443) {
        this.httpsMyipLink443 = httpsMyipLink443;
    }

}
