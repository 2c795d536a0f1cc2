/*
 * Wraps the int schema_version; Gson rejects fractional numbers for it, and a missing key yields
 * 0.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Engagement {

    @SerializedName("schema_version")
    @Expose
    private int schemaVersion;

    public int getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

}
