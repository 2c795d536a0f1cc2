/*
 * Gson holder for a mode flag together with renderer and vendor strings, set through the
 * constructor or setters.
 */
package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    /**
     * mode is a boxed Boolean and isMode returns it as is, so using the result in an if, or
     * assigning it to a boolean, throws NullPointerException when null was passed in or the key
     * was absent.
     */
    @SerializedName("mode")
    @Expose
    private Boolean mode;
    @SerializedName("renderer")
    @Expose
    private String renderer;
    @SerializedName("vendor")
    @Expose
    private String vendor;

    public Metadata(Boolean mode, String renderer, String vendor) {
        this.mode = mode;
        this.renderer = renderer;
        this.vendor = vendor;
    }

    public Boolean isMode() {
        return mode;
    }

    public void setMode(Boolean mode) {
        this.mode = mode;
    }

    public String getRenderer() {
        return renderer;
    }

    public void setRenderer(String renderer) {
        this.renderer = renderer;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

}
