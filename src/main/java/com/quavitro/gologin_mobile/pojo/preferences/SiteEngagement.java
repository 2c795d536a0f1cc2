/*
 * Wraps one site-specific engagement record stored under a single literal JSON key.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteEngagement {

    /**
     * Gson matches the key literally, including the port and the trailing wildcard, and ignores
     * entries for any other site.
     */
    @SerializedName("https://myip.link:443,*")
    @Expose
    private HttpsMyipLink443Engagement httpsMyipLink443;

    public HttpsMyipLink443Engagement getHttpsMyipLink443() {
        return httpsMyipLink443;
    }

    public void setHttpsMyipLink443(HttpsMyipLink443Engagement httpsMyipLink443) {
        this.httpsMyipLink443 = httpsMyipLink443;
    }

}
