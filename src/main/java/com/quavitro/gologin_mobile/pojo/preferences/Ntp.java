/*
 * Gson model for one integer under num_personal_suggestions; a missing key gives 0 and a
 * fractional number fails deserialization.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ntp {

    @SerializedName("num_personal_suggestions")
    @Expose
    private int numPersonalSuggestions;

    public int getNumPersonalSuggestions() {
        return numPersonalSuggestions;
    }

    public void setNumPersonalSuggestions(int numPersonalSuggestions) {
        this.numPersonalSuggestions = numPersonalSuggestions;
    }

}
