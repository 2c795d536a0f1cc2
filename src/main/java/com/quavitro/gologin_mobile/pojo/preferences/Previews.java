/*
 * Gson model wrapping the nested Litepage object under "litepage"; it is null when the key is
 * absent or JSON null.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Previews {

    @SerializedName("litepage")
    @Expose
    private Litepage litepage;

    public Litepage getLitepage() {
        return litepage;
    }

    public void setLitepage(Litepage litepage) {
        this.litepage = litepage;
    }

}
