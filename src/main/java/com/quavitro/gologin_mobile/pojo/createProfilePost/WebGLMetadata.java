/*
 * Holds four WebGL-related strings that Gson maps to and from the JSON keys mode, vendor, rerender
 * and renderer, filled through the constructor or the setters.
 */
package com.quavitro.gologin_mobile.pojo.createProfilePost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebGLMetadata {

    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("vendor")
    @Expose
    private String vendor;
    @SerializedName("rerender")
    @Expose
    private String rerender;
    @SerializedName("renderer")
    @Expose
    private String renderer;

    /**
     * All four values are stored as given with no checks; a null argument leaves its key out of
     * JSON written by a Gson instance with default settings, which skips null fields.
     */
    public WebGLMetadata(String mode, String vendor, String rerender, String renderer) {
        this.mode = mode;
        this.vendor = vendor;
        this.rerender = rerender;
        this.renderer = renderer;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getRerender() {
        return rerender;
    }

    public void setRerender(String rerender) {
        this.rerender = rerender;
    }

    public String getRenderer() {
        return renderer;
    }

    public void setRenderer(String renderer) {
        this.renderer = renderer;
    }

}
