/*
 * Gson model holding the "plugins_list" array; its elements stay untyped, so Gson yields Maps for
 * JSON objects and Doubles for numbers.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Plugins__1 {

    @SerializedName("plugins_list")
    @Expose
    private List<Object> pluginsList = null;

    public List<Object> getPluginsList() {
        return pluginsList;
    }

    public void setPluginsList(List<Object> pluginsList) {
        this.pluginsList = pluginsList;
    }

}
