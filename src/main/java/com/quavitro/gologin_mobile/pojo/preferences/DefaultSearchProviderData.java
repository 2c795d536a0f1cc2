/*
 * Keeps template_url_data as a single String rather than a nested object, so a JSON object at that
 * key makes Gson fail.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultSearchProviderData {

    @SerializedName("template_url_data")
    @Expose
    private String templateUrlData;

    public String getTemplateUrlData() {
        return templateUrlData;
    }

    public void setTemplateUrlData(String templateUrlData) {
        this.templateUrlData = templateUrlData;
    }

}
