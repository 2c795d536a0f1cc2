/*
 * Request body for creating a browser profile, serialized by Gson. It carries identity and start
 * settings, proxy and DNS, browser type and OS, and one nested object for each fingerprint area:
 * timezone, navigator, canvas, geolocation, WebRTC, WebGL, audio, fonts, media devices,
 * extensions, storage and plugins. Callers build it in one step through the all-field constructor,
 * then may change single values through the setters before serialization. Primitive fields always
 * appear in the JSON; object, list and Boolean fields that are null are left out under Gson's
 * default settings.
 */
package com.quavitro.gologin_mobile.pojo.createProfilePost;

import com.quavitro.gologin_mobile.pojo.AudioContext;
import com.quavitro.gologin_mobile.pojo.Canvas;
import com.quavitro.gologin_mobile.pojo.Extensions;
import com.quavitro.gologin_mobile.pojo.editProfile.Geolocation;
import com.quavitro.gologin_mobile.pojo.Proxy;
import com.quavitro.gologin_mobile.pojo.WebGL;
import com.quavitro.gologin_mobile.pojo.createProfile.WebglParams;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateProfilePost {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("proxyEnabled")
    @Expose
    private boolean proxyEnabled;
    @SerializedName("googleClientId")
    @Expose
    private String googleClientId;
    @SerializedName("googleServicesEnabled")
    @Expose
    private boolean googleServicesEnabled;
    @SerializedName("startUrl")
    @Expose
    private String startUrl;
    @SerializedName("lockEnabled")
    @Expose
    private boolean lockEnabled;
    @SerializedName("debugMode")
    @Expose
    private boolean debugMode;
    @SerializedName("dns")
    @Expose
    private String dns;
    @SerializedName("proxy")
    @Expose
    private Proxy proxy;
    @SerializedName("browserType")
    @Expose
    private String browserType;
    @SerializedName("os")
    @Expose
    private String os;
    /**
     * This package's Timezone, whose constructor takes the enabled and fillBasedOnIp flags along
     * with a zone name string.
     */
    @SerializedName("timezone")
    @Expose
    private Timezone timezone;
    /**
     * This package's Navigator, built with all eight values at once; CreateProfilePojo holds the
     * same type, so a parsed navigator can be passed straight in.
     */
    @SerializedName("navigator")
    @Expose
    private Navigator navigator;
    /**
     * The same Canvas type CreateProfilePojo holds, so a parsed canvas can be reused without
     * conversion.
     */
    @SerializedName("canvas")
    @Expose
    private Canvas canvas;
    @SerializedName("geolocation")
    @Expose
    private Geolocation geolocation;
    /**
     * With no import naming it, this WebRTC resolves to the class in this package, not the
     * createProfile one CreateProfilePojo holds, so a parsed WebRTC cannot be passed here
     * unconverted.
     */
    @SerializedName("webRTC")
    @Expose
    private WebRTC webRTC;
    @SerializedName("webGL")
    @Expose
    private WebGL webGL;
    /**
     * Same-package WebGLMetadata, the type CreateProfilePojo also imports, so metadata read there
     * fits this field directly.
     */
    @SerializedName("webGLMetadata")
    @Expose
    private WebGLMetadata webGLMetadata;
    @SerializedName("audioContext")
    @Expose
    private AudioContext audioContext;
    /**
     * A Fonts object holding the families list plus enableMasking and enableDomRect, where
     * CreateProfilePojo keeps only a list of names, so names must be wrapped before sending.
     */
    @SerializedName("fonts")
    @Expose
    private Fonts fonts;
    /**
     * This package's MediaDevices, with enableMasking and three counts; counts from
     * CreateProfilePojo's MediaDevices have to be copied into a new instance through its
     * constructor.
     */
    @SerializedName("mediaDevices")
    @Expose
    private MediaDevices mediaDevices;
    @SerializedName("extensions")
    @Expose
    private Extensions extensions;
    @SerializedName("storage")
    @Expose
    private Storage storage;
    @SerializedName("plugins")
    @Expose
    private Plugins plugins;
    /**
     * Untyped list sent as given; if it is null, Gson's default settings drop the cookies key from
     * the JSON entirely rather than sending an empty array.
     */
    @SerializedName("cookies")
    @Expose
    private List<Object> cookies = null;
    /**
     * Held as an int, so a double ratio such as 1.5 from CreateProfilePojo needs an explicit cast,
     * which truncates it to 1.
     */
    @SerializedName("devicePixelRatio")
    @Expose
    private int devicePixelRatio;
    /**
     * The createProfile WebglParams, the same type CreateProfilePojo parses, so a parsed parameter
     * set can be sent on unchanged.
     */
    @SerializedName("webglParams")
    @Expose
    private WebglParams webglParams;
    /**
     * A boxed Boolean, so it can be null, and Gson then omits the isM1 key, whereas the primitive
     * booleans above are always written as true or false.
     */
    @SerializedName("isM1")
    @Expose
    private Boolean isM1;

    /**
     * Copies every argument into the field of the same name with no checks, storing null objects
     * and lists as given. Neighbouring parameters such as lockEnabled and debugMode, or
     * browserType and os, share a type, so swapping them still compiles. There is no no-arg
     * constructor, so Gson, when reading this type, creates instances without running this one.
     */
    public CreateProfilePost(String name, boolean proxyEnabled, String googleClientId, boolean googleServicesEnabled, String startUrl, boolean lockEnabled,
                             boolean debugMode, String dns, Proxy proxy, String browserType, String os, Timezone timezone,
                             Navigator navigator, Canvas canvas, Geolocation geolocation, WebRTC webRTC, WebGL webGL, WebGLMetadata webGLMetadata,
                             AudioContext audioContext, Fonts fonts, MediaDevices mediaDevices, Extensions extensions, Storage storage,
                             Plugins plugins, List<Object> cookies, int devicePixelRatio, WebglParams webglParams, Boolean isM1) {
        this.name = name;
        this.proxyEnabled = proxyEnabled;
        this.googleClientId = googleClientId;
        this.googleServicesEnabled = googleServicesEnabled;
        this.startUrl = startUrl;
        this.lockEnabled = lockEnabled;
        this.debugMode = debugMode;
        this.dns = dns;
        this.proxy = proxy;
        this.browserType = browserType;
        this.os = os;
        this.timezone = timezone;
        this.navigator = navigator;
        this.canvas = canvas;
        this.geolocation = geolocation;
        this.webRTC = webRTC;
        this.webGL = webGL;
        this.webGLMetadata = webGLMetadata;
        this.audioContext = audioContext;
        this.fonts = fonts;
        this.mediaDevices = mediaDevices;
        this.extensions = extensions;
        this.storage = storage;
        this.plugins = plugins;
        this.cookies = cookies;
        this.devicePixelRatio = devicePixelRatio;
        this.webglParams = webglParams;
        this.isM1 = isM1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public void setProxyEnabled(boolean proxyEnabled) {
        this.proxyEnabled = proxyEnabled;
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    public void setGoogleClientId(String googleClientId) {
        this.googleClientId = googleClientId;
    }

    public boolean isGoogleServicesEnabled() {
        return googleServicesEnabled;
    }

    public void setGoogleServicesEnabled(boolean googleServicesEnabled) {
        this.googleServicesEnabled = googleServicesEnabled;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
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

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public String getBrowserType() {
        return browserType;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public void setTimezone(Timezone timezone) {
        this.timezone = timezone;
    }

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

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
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

    public AudioContext getAudioContext() {
        return audioContext;
    }

    public void setAudioContext(AudioContext audioContext) {
        this.audioContext = audioContext;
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

    public Extensions getExtensions() {
        return extensions;
    }

    public void setExtensions(Extensions extensions) {
        this.extensions = extensions;
    }

    public Storage getStorage() {
        return storage;
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public void setPlugins(Plugins plugins) {
        this.plugins = plugins;
    }

    public List<Object> getCookies() {
        return cookies;
    }

    public void setCookies(List<Object> cookies) {
        this.cookies = cookies;
    }

    public int getDevicePixelRatio() {
        return devicePixelRatio;
    }

    public void setDevicePixelRatio(int devicePixelRatio) {
        this.devicePixelRatio = devicePixelRatio;
    }

    /**
     * Named getM1 and setM1 rather than after the field; Gson works from the field and its
     * SerializedName, so the JSON key stays isM1. Unboxing a null result into a boolean throws
     * NullPointerException.
     */
    public Boolean getM1() {
        return isM1;
    }

    public void setM1(Boolean m1) {
        isM1 = m1;
    }

    public WebglParams getWebglParams() {
        return webglParams;
    }

    public void setWebglParams(WebglParams webglParams) {
        this.webglParams = webglParams;
    }
}
