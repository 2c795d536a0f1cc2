/*
 * Gathers a whole editable profile into one Gson-mapped object: plain settings such as name,
 * notes, os and startUrl, plus nested objects for storage, proxy, plugins, timezone, geolocation,
 * audio and canvas noise, fonts, media devices, WebRTC, WebGL, WebGL params and extensions. Most
 * nested types come from this package, but Navigator and WebGLMetadata are taken from the
 * createProfilePost package and Proxy and Extensions from the parent pojo package, so edits to
 * those shared classes change this JSON shape too. No constructor is declared beyond the default
 * one, so values arrive through setters or from Gson while reading JSON.
 */
package com.quavitro.gologin_mobile.pojo.editProfile;

import com.quavitro.gologin_mobile.pojo.Extensions;
import com.quavitro.gologin_mobile.pojo.Proxy;
import com.quavitro.gologin_mobile.pojo.createProfilePost.Navigator;
import com.quavitro.gologin_mobile.pojo.createProfilePost.WebGLMetadata;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfile {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("browserType")
    @Expose
    private String browserType;
    /**
     * The boolean fields here are primitives: unset they read false and Gson writes them as false,
     * so JSON built from a fresh instance carries false for each of them rather than leaving them
     * out.
     */
    @SerializedName("canBeRunning")
    @Expose
    private boolean canBeRunning;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("startUrl")
    @Expose
    private String startUrl;
    @SerializedName("googleServicesEnabled")
    @Expose
    private boolean googleServicesEnabled;
    @SerializedName("lockEnabled")
    @Expose
    private boolean lockEnabled;
    @SerializedName("debugMode")
    @Expose
    private boolean debugMode;
    /**
     * Navigator is the createProfilePost class, not one from this package, so this object shares
     * that class's JSON layout.
     */
    @SerializedName("navigator")
    @Expose
    private Navigator navigator;
    @SerializedName("storage")
    @Expose
    private Storage storage;
    @SerializedName("proxyEnabled")
    @Expose
    private boolean proxyEnabled;
    /**
     * The three autoProxy strings are separate from the nested proxy object below; each is null
     * until set and, under default Gson settings, left out of the JSON while null.
     */
    @SerializedName("autoProxyServer")
    @Expose
    private String autoProxyServer;
    @SerializedName("autoProxyUsername")
    @Expose
    private String autoProxyUsername;
    /**
     * Held and serialized as a plain string, exactly as set.
     */
    @SerializedName("autoProxyPassword")
    @Expose
    private String autoProxyPassword;
    @SerializedName("proxy")
    @Expose
    private Proxy proxy;
    /**
     * A single free-form string with no format check in this class.
     */
    @SerializedName("dns")
    @Expose
    private String dns;
    @SerializedName("plugins")
    @Expose
    private Plugins plugins;
    @SerializedName("timezone")
    @Expose
    private Timezone timezone;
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
    /**
     * WebRTC here resolves to this package's class, which stores localIps as a List, not the
     * createProfilePost WebRTC with its ArrayList field.
     */
    @SerializedName("webRTC")
    @Expose
    private WebRTC webRTC;
    @SerializedName("webGL")
    @Expose
    private WebGL webGL;
    /**
     * Unlike webGL, this field uses the createProfilePost WebGLMetadata, whose only declared
     * constructor takes all four strings.
     */
    @SerializedName("webGLMetadata")
    @Expose
    private WebGLMetadata webGLMetadata;
    @SerializedName("webglParams")
    @Expose
    private WebglParams webglParams;
    @SerializedName("extensions")
    @Expose
    private Extensions extensions;
    /**
     * Stored and sent as an opaque string; nothing in this class builds or checks it.
     */
    @SerializedName("s3Path")
    @Expose
    private String s3Path;
    /**
     * A primitive double, so it reads 0.0 when never set and is still written out; any value a
     * caller stores is kept without a range check.
     */
    @SerializedName("devicePixelRatio")
    @Expose
    private double devicePixelRatio;
    @SerializedName("owner")
    @Expose
    private String owner;
    /**
     * Declared as the wrapper Boolean rather than boolean, so unlike the primitive flags above it
     * can stay null and be dropped from output under default Gson settings.
     */
    @SerializedName("isM1")
    @Expose
    private Boolean isM1;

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

    /**
     * The fully qualified return type names the same editProfile Geolocation class the field
     * already uses.
     */
    public com.quavitro.gologin_mobile.pojo.editProfile.Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(com.quavitro.gologin_mobile.pojo.editProfile.Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public com.quavitro.gologin_mobile.pojo.editProfile.AudioContext getAudioContext() {
        return audioContext;
    }

    public void setAudioContext(com.quavitro.gologin_mobile.pojo.editProfile.AudioContext audioContext) {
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * The accessor names drop the is prefix, but serialization reads the field itself, so the JSON
     * key stays isM1.
     */
    public Boolean getM1() {
        return isM1;
    }

    public void setM1(Boolean m1) {
        isM1 = m1;
    }
}
