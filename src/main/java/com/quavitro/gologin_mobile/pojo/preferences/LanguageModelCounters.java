/*
 * Gson model for a single integer counter under the key en; an absent key gives 0.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageModelCounters {

    @SerializedName("en")
    @Expose
    private int en;

    public int getEn() {
        return en;
    }

    public void setEn(int en) {
        this.en = en;
    }

}
