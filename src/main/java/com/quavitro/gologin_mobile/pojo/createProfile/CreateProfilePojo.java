/*
 * Gson-mapped bundle of browser fingerprint data: navigator, canvas, media device counts, WebRTC
 * addresses, WebGL metadata and parameters, font names, operating system and pixel ratio. It
 * declares no constructor, so it gets the default no-arg one, and Gson fills it field by field
 * from JSON. The setters let code build or adjust one by hand. Its Navigator, Canvas,
 * WebGLMetadata and WebglParams types are the same ones CreateProfilePost holds, so those parts
 * can be handed on as they are.
 */
package com.quavitro.gologin_mobile.pojo.createProfile;

import com.quavitro.gologin_mobile.pojo.Canvas;
import com.quavitro.gologin_mobile.pojo.createProfilePost.Navigator;
import com.quavitro.gologin_mobile.pojo.createProfilePost.WebGLMetadata;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateProfilePojo {

    @SerializedName("navigator")
    @Expose
    private Navigator navigator;
    @SerializedName("canvas")
    @Expose
    private Canvas canvas;
    /**
     * Bound to the three-count MediaDevices of this package, not the createProfilePost one that
     * also carries enableMasking and needs a constructor.
     */
    @SerializedName("mediaDevices")
    @Expose
    private MediaDevices mediaDevices;
    @SerializedName("webRTC")
    @Expose
    private WebRTC webRTC;
    @SerializedName("webGLMetadata")
    @Expose
    private WebGLMetadata webGLMetadata;
    @SerializedName("webglParams")
    @Expose
    private WebglParams webglParams;
    /**
     * A bare list of font names, null until set; Gson leaves it null when the key is missing.
     * CreateProfilePost instead sends fonts as a Fonts object that wraps such a list with masking
     * flags.
     */
    @SerializedName("fonts")
    @Expose
    private List<String> fonts = null;
    @SerializedName("os")
    @Expose
    private String os;
    /**
     * Kept as a double, so a ratio such as 1.5 is read exactly; CreateProfilePost stores the same
     * key as an int.
     */
    @SerializedName("devicePixelRatio")
    @Expose
    private double devicePixelRatio;

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public MediaDevices getMediaDevices() {
        return mediaDevices;
    }

    public void setMediaDevices(MediaDevices mediaDevices) {
        this.mediaDevices = mediaDevices;
    }

    public WebRTC getWebRTC() {
        return webRTC;
    }

    public void setWebRTC(WebRTC webRTC) {
        this.webRTC = webRTC;
    }

    public WebGLMetadata getWebGLMetadata() {
        return webGLMetadata;
    }

    public void setWebGLMetadata(WebGLMetadata webGLMetadata) {
        this.webGLMetadata = webGLMetadata;
    }

    public WebglParams getWebglParams() {
        return webglParams;
    }

    public void setWebglParams(WebglParams webglParams) {
        this.webglParams = webglParams;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public double getDevicePixelRatio() {
        return devicePixelRatio;
    }

    public void setDevicePixelRatio(double devicePixelRatio) {
        this.devicePixelRatio = devicePixelRatio;
    }

    public List<String> getFonts() {
        return fonts;
    }

    public void setFonts(List<String> fonts) {
        this.fonts = fonts;
    }
}
