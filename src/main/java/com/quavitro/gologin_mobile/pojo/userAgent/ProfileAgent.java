/*
 * Top-level wrapper that nests a Gologin object under the "gologin" key. Serializing new
 * ProfileAgent(g) yields {"gologin":{...}} with g's fields inside; if g is null, default Gson
 * settings write {} instead.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileAgent {

    @SerializedName("gologin")
    @Expose
    private Gologin gologin;

    public Gologin getGologin() {
        return gologin;
    }

    public void setGologin(Gologin gologin) {
        this.gologin = gologin;
    }

    public ProfileAgent(Gologin gologin) {
        this.gologin = gologin;
    }
}
