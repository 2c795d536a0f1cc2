/*
 * Top-level object that Gson builds from a full profile JSON response. It joins this package's
 * settings objects (plugins, timezone, audio context, canvas, fonts, media devices) with
 * navigator, proxy, geolocation, WebRTC, WebGL metadata and extensions types from sibling pojo
 * packages. Each field is reached through a getter and setter that only read or assign. Nested
 * objects stay null when their key is missing, so callers walking the tree need a null check at
 * each step.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.quavitro.gologin_mobile.pojo.Extensions;
import com.quavitro.gologin_mobile.pojo.editProfile.Geolocation;
import com.quavitro.gologin_mobile.pojo.Proxy;
import com.quavitro.gologin_mobile.pojo.createProfilePost.Navigator;
import com.quavitro.gologin_mobile.pojo.createProfilePost.WebGLMetadata;
import com.quavitro.gologin_mobile.pojo.editProfile.WebRTC;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("os")
    @Expose
    private String os;

    @SerializedName("navigator")
    @Expose
    private Navigator navigator;

    /**
     * Proxy comes from the shared pojo package, while the autoProxy fields below are separate
     * strings; nothing here keeps the two in step.
     */
    @SerializedName("proxy")
    @Expose
    private Proxy proxy;

    @SerializedName("plugins")
    @Expose
    private Plugins plugins;

    @SerializedName("timezone")
    @Expose
    private Timezone timezone;

    /**
     * Geolocation and WebRTC come from the editProfile package, and navigator and WebGL metadata
     * come from createProfilePost, so changes to those classes also change how this response
     * parses.
     */
    @SerializedName("geolocation")
    @Expose
    private Geolocation geolocation;

    @SerializedName("audioContext")
    @Expose
    private AudioContext audioContext;

    @SerializedName("canvas")
    @Expose
    private Canvas canvas;

    @SerializedName("fonts")
    @Expose
    private Fonts fonts;

    @SerializedName("mediaDevices")
    @Expose
    private MediaDevices mediaDevices;

    @SerializedName("webRTC")
    @Expose
    private WebRTC webRTC;

    @SerializedName("webGLMetadata")
    @Expose
    private WebGLMetadata webGLMetadata;

    @SerializedName("extensions")
    @Expose
    private Extensions extensions;

    /**
     * Stored as received; nothing in this class builds or checks the path.
     */
    @SerializedName("s3Path")
    @Expose
    private String s3Path;

    @Expose
    private boolean proxyEnabled;

    /**
     * The three autoProxy strings are independent values, and each is null when its key is absent.
     */
    @SerializedName("autoProxyServer")
    @Expose
    private String autoProxyServer;

    @SerializedName("autoProxyUsername")
    @Expose
    private String autoProxyUsername;

    @SerializedName("autoProxyPassword")
    @Expose
    private String autoProxyPassword;

    private String id;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public void setPlugins(Plugins plugins) {
        this.plugins = plugins;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public void setTimezone(Timezone timezone) {
        this.timezone = timezone;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public AudioContext getAudioContext() {
        return audioContext;
    }

    public void setAudioContext(AudioContext audioContext) {
        this.audioContext = audioContext;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public Fonts getFonts() {
        return fonts;
    }

    public void setFonts(Fonts fonts) {
        this.fonts = fonts;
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

    public Extensions getExtensions() {
        return extensions;
    }

    public void setExtensions(Extensions extensions) {
        this.extensions = extensions;
    }

    public String getS3Path() {
        return s3Path;
    }

    public void setS3Path(String s3Path) {
        this.s3Path = s3Path;
    }

    /**
     * Returns false both when the JSON says false and when the key is missing, and the primitive
     * cannot tell these two cases apart.
     */
    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public void setProxyEnabled(boolean proxyEnabled) {
        this.proxyEnabled = proxyEnabled;
    }

    public String getAutoProxyServer() {
        return autoProxyServer;
    }

    public void setAutoProxyServer(String autoProxyServer) {
        this.autoProxyServer = autoProxyServer;
    }

    public String getAutoProxyUsername() {
        return autoProxyUsername;
    }

    public void setAutoProxyUsername(String autoProxyUsername) {
        this.autoProxyUsername = autoProxyUsername;
    }

    public String getAutoProxyPassword() {
        return autoProxyPassword;
    }

    public void setAutoProxyPassword(String autoProxyPassword) {
        this.autoProxyPassword = autoProxyPassword;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
