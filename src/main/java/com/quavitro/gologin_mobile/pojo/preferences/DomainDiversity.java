/*
 * Holds last_reporting_timestamp as text; a JSON number there becomes its digit string, and a
 * missing key leaves null.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomainDiversity {

    @SerializedName("last_reporting_timestamp")
    @Expose
    private String lastReportingTimestamp;

    public String getLastReportingTimestamp() {
        return lastReportingTimestamp;
    }

    public void setLastReportingTimestamp(String lastReportingTimestamp) {
        this.lastReportingTimestamp = lastReportingTimestamp;
    }
}
