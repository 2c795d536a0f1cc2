/*
 * Gson model for one text value, "incidents_sent"; Gson stores a numeric JSON value as its text
 * and leaves null when missing.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Safebrowsing {

    @SerializedName("incidents_sent")
    @Expose
    private String incidentsSent;

    public String getIncidentsSent() {
        return incidentsSent;
    }

    public void setIncidentsSent(String incidentsSent) {
        this.incidentsSent = incidentsSent;
    }

}
