/*
 * Wraps one int from the JSON key retention_policy_last_version; a missing key leaves it at 0.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Autocomplete {

    /**
     * Gson's int reading fails on a fractional number such as 1.5 at this key.
     */
    @SerializedName("retention_policy_last_version")
    @Expose
    private int retentionPolicyLastVersion;

    public int getRetentionPolicyLastVersion() {
        return retentionPolicyLastVersion;
    }

    public void setRetentionPolicyLastVersion(int retentionPolicyLastVersion) {
        this.retentionPolicyLastVersion = retentionPolicyLastVersion;
    }
}
