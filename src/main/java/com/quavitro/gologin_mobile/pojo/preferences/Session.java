/*
 * Gson model for two session strings. Both are plain String fields, so a JSON array under
 * "startup_urls" fails to parse, while a number under either key is read as its text.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Session {

    @SerializedName("restore_on_startup")
    @Expose
    private String restoreOnStartup;
    @SerializedName("startup_urls")
    @Expose
    private String startupUrls;

    public String getRestoreOnStartup() {
        return restoreOnStartup;
    }

    public void setRestoreOnStartup(String restoreOnStartup) {
        this.restoreOnStartup = restoreOnStartup;
    }

    public String getStartupUrls() {
        return startupUrls;
    }

    public void setStartupUrls(String startupUrls) {
        this.startupUrls = startupUrls;
    }

}
