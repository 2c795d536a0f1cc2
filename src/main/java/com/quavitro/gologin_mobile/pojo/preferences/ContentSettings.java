/*
 * Maps the JSON object for content settings: a nested exceptions object read into Exceptions, plus
 * an int from pref_version.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentSettings {

    /**
     * Null when the exceptions key is missing, so check it before calling into it.
     */
    @SerializedName("exceptions")
    @Expose
    private Exceptions exceptions;
    /**
     * Stays 0 if pref_version is absent.
     */
    @SerializedName("pref_version")
    @Expose
    private int prefVersion;

    public Exceptions getExceptions() {
        return exceptions;
    }

    public void setExceptions(Exceptions exceptions) {
        this.exceptions = exceptions;
    }

    public int getPrefVersion() {
        return prefVersion;
    }

    public void setPrefVersion(int prefVersion) {
        this.prefVersion = prefVersion;
    }
}
