/*
 * Gson model for a whole browser profile, combining flat values (name, OS, start URL, DNS, proxy
 * credentials, notes) with nested objects for each fingerprint area. Gson fills each nested type
 * from the JSON object under its key, so a single parse yields the complete tree. Timezone,
 * AudioContext, Canvas, Fonts, Plugins, Storage, WebRTC, WebGL, WebglParams and MediaDevices come
 * from this package, and Geolocation and WebGLMetadata come from sibling packages. The class only
 * holds data: its setters store the given references without validation or defensive copies.
 */
package com.quavitro.gologin_mobile.pojo;

import com.quavitro.gologin_mobile.pojo.createProfilePost.Navigator;
import com.quavitro.gologin_mobile.pojo.editProfile.Geolocation;
import com.quavitro.gologin_mobile.pojo.createProfilePost.WebGLMetadata;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    /**
     * Every boolean in this class reads as false when its key is missing, so a missing
     * "canBeRunning" cannot be told apart from an explicit false.
     */
    @SerializedName("canBeRunning")
    @Expose
    private boolean canBeRunning;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * os and browserType are free-form strings; no enum or check limits their values.
     */
    @SerializedName("os")
    @Expose
    private String os;
    /**
     * Extensions and Proxy are declared elsewhere in this package, Navigator in createProfilePost;
     * they are parsed the same way as the other nested types.
     */
    @SerializedName("navigator")
    @Expose
    private Navigator navigator;
    /**
     * Through the import, Geolocation resolves to the editProfile package's class and not to a
     * type in this package; its latitude, longitude and accuracy come from the nested object.
     */
    @SerializedName("geolocation")
    @Expose
    private Geolocation geolocation;
    @SerializedName("webRTC")
    @Expose
    private WebRTC webRTC;
    @SerializedName("storage")
    @Expose
    private Storage storage;
    @SerializedName("debugMode")
    @Expose
    private boolean debugMode;
    @SerializedName("startUrl")
    @Expose
    private String startUrl;
    @SerializedName("proxyEnabled")
    @Expose
    private boolean proxyEnabled;
    /**
     * The three autoProxy strings sit beside the nested proxy object and are mapped on their own;
     * nothing here keeps them consistent with that object or with proxyEnabled.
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
    @SerializedName("browserType")
    @Expose
    private String browserType;
    @SerializedName("dns")
    @Expose
    private String dns;
    /**
     * The nested Timezone object is read from the "timezone" key, and its own inner "timezone"
     * string holds the zone name, so the JSON nests the same key twice.
     */
    @SerializedName("timezone")
    @Expose
    private Timezone timezone;
    @SerializedName("audioContext")
    @Expose
    private AudioContext audioContext;
    @SerializedName("canvas")
    @Expose
    private Canvas canvas;
    @SerializedName("fonts")
    @Expose
    private Fonts fonts;
    @SerializedName("plugins")
    @Expose
    private Plugins plugins;
    @SerializedName("googleServicesEnabled")
    @Expose
    private boolean googleServicesEnabled;
    @SerializedName("lockEnabled")
    @Expose
    private boolean lockEnabled;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * webGL, webGLMetadata and webglParams are three separate keys; Gson matches names by case, so
     * "webGL" and "webglParams" must keep their exact casing.
     */
    @SerializedName("webGL")
    @Expose
    private WebGL webGL;
    @SerializedName("webGLMetadata")
    @Expose
    private WebGLMetadata webGLMetadata;
    @SerializedName("webglParams")
    @Expose
    private WebglParams webglParams;
    @SerializedName("mediaDevices")
    @Expose
    private MediaDevices mediaDevices;
    /**
     * Extensions here is an object type, unlike the "extensions" string list in WebglParams and
     * the boolean of the same key in Storage.
     */
    @SerializedName("extensions")
    @Expose
    private Extensions extensions;
    /**
     * Kept as an opaque path string; nothing in this class builds or checks it.
     */
    @SerializedName("s3Path")
    @Expose
    private String s3Path;
    @SerializedName("proxy")
    @Expose
    private Proxy proxy;
    /**
     * A double, so fractional ratios such as 2.75 are kept as given; a missing key leaves 0.0.
     */
    @SerializedName("devicePixelRatio")
    @Expose
    private double devicePixelRatio;

    /**
     * The accessors follow a different order from the fields; Gson binds through the fields by
     * default, not through these methods, so reordering either does not change JSON mapping.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBrowserType() {
        return browserType;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public boolean isCanBeRunning() {
        return canBeRunning;
    }

    public void setCanBeRunning(boolean canBeRunning) {
        this.canBeRunning = canBeRunning;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public boolean isGoogleServicesEnabled() {
        return googleServicesEnabled;
    }

    public void setGoogleServicesEnabled(boolean googleServicesEnabled) {
        this.googleServicesEnabled = googleServicesEnabled;
    }

    public boolean isLockEnabled() {
        return lockEnabled;
    }

    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public Storage getStorage() {
        return storage;
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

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

    /**
     * Returns the nested proxy object, which is null when the JSON has no "proxy" key, whatever
     * proxyEnabled says.
     */
    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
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

    public WebGL getWebGL() {
        return webGL;
    }

    public void setWebGL(WebGL webGL) {
        this.webGL = webGL;
    }

    /**
     * WebGLMetadata is the createProfilePost class pulled in by import, not a type in this
     * package.
     */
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

    public double getDevicePixelRatio() {
        return devicePixelRatio;
    }

    public void setDevicePixelRatio(double devicePixelRatio) {
        this.devicePixelRatio = devicePixelRatio;
    }
}
