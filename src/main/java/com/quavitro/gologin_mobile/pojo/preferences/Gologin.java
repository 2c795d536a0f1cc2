/*
 * Gson-mapped model of one profile's fingerprint settings: each field is bound to a JSON key by
 * @SerializedName, and nested objects (audio, media devices, navigator, plugins, proxy, storage,
 * timezone, WebRTC, WebGL) are read into their own model classes. Gson fills the fields by
 * reflection, so the getters and setters only pass values through and share no state or call
 * order. When a key is missing, primitive fields keep Java defaults (0, 0.0, false) and object
 * fields stay null, so a caller cannot tell an absent key from an explicit zero or false.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.quavitro.gologin_mobile.pojo.userAgent.Navigator;
import com.quavitro.gologin_mobile.pojo.userAgent.Proxy;
import com.quavitro.gologin_mobile.pojo.userAgent.Storage;
import com.quavitro.gologin_mobile.pojo.userAgent.Timezone;
import com.quavitro.gologin_mobile.pojo.userAgent.WebGl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument one.
 */
public class Gologin {

    @SerializedName("audioContext")
    @Expose
    private AudioContext audioContext;
    @SerializedName("canvasMode")
    @Expose
    private String canvasMode;
    /**
     * A double keeps fractional noise values as read; a missing key leaves 0.0.
     */
    @SerializedName("canvasNoise")
    @Expose
    private double canvasNoise;
    /**
     * Bound to an int, so a fractional JSON number such as 0.5 makes Gson throw
     * JsonSyntaxException instead of rounding.
     */
    @SerializedName("deviceMemory")
    @Expose
    private int deviceMemory;
    @SerializedName("doNotTrack")
    @Expose
    private boolean doNotTrack;
    /**
     * Kept as one string rather than a list; a JSON array under this key fails deserialization.
     */
    @SerializedName("fonts")
    @Expose
    private String fonts;
    /**
     * Bound to the camel-case key only; the snake-case key below fills a separate field, so JSON
     * carrying just one of them leaves the other at 0.0.
     */
    @SerializedName("getClientRectsNoice")
    @Expose
    private double getClientRectsNoice;
    /**
     * Independent of the field above; the two are never copied into each other.
     */
    @SerializedName("get_client_rects_noise")
    @Expose
    private double getClientRectsNoise;
    @SerializedName("hardwareConcurrency")
    @Expose
    private int hardwareConcurrency;
    @SerializedName("langHeader")
    @Expose
    private String langHeader;
    /**
     * A single string like fonts, so an array value here also fails to read.
     */
    @SerializedName("languages")
    @Expose
    private String languages;
    @SerializedName("mediaDevices")
    @Expose
    private MediaDevices mediaDevices;
    @SerializedName("navigator")
    @Expose
    private Navigator navigator;
    @SerializedName("plugins")
    @Expose
    private Plugins plugins;
    @SerializedName("proxy")
    @Expose
    private Proxy proxy;
    /**
     * Screen size is held as two plain ints with no range check; missing keys give 0 by 0.
     */
    @SerializedName("screenHeight")
    @Expose
    private int screenHeight;
    @SerializedName("screenWidth")
    @Expose
    private int screenWidth;
    @SerializedName("startupUrl")
    @Expose
    private String startupUrl;
    @SerializedName("storage")
    @Expose
    private Storage storage;
    @SerializedName("timezone")
    @Expose
    private Timezone timezone;
    @SerializedName("userAgent")
    @Expose
    private String userAgent;
    @SerializedName("webRtc")
    @Expose
    private WebRtc webRtc;
    @SerializedName("webgl")
    @Expose
    private WebGl webgl;
    @SerializedName("webglParams")
    @Expose
    private WebglParams webglParams;
    /**
     * Switch and value come from separate keys, and nothing here ties them, so a noise value is
     * kept even when the switch reads false.
     */
    @SerializedName("webgl_noice_enable")
    @Expose
    private boolean webglNoiceEnable;
    @SerializedName("webgl_noise_value")
    @Expose
    private double webglNoiseValue;

    public AudioContext getAudioContext() {
        return audioContext;
    }

    public void setAudioContext(AudioContext audioContext) {
        this.audioContext = audioContext;
    }

    public String getCanvasMode() {
        return canvasMode;
    }

    public void setCanvasMode(String canvasMode) {
        this.canvasMode = canvasMode;
    }

    public double getCanvasNoise() {
        return canvasNoise;
    }

    public void setCanvasNoise(double canvasNoise) {
        this.canvasNoise = canvasNoise;
    }

    public int getDeviceMemory() {
        return deviceMemory;
    }

    public void setDeviceMemory(int deviceMemory) {
        this.deviceMemory = deviceMemory;
    }

    public boolean isDoNotTrack() {
        return doNotTrack;
    }

    public void setDoNotTrack(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }

    public String getFonts() {
        return fonts;
    }

    public void setFonts(String fonts) {
        this.fonts = fonts;
    }

    /**
     * Accessor names prefix get to the field name, giving the doubled GetGet form that bean-style
     * callers must use.
     */
    public double getGetClientRectsNoice() {
        return getClientRectsNoice;
    }

    public void setGetClientRectsNoice(double getClientRectsNoice) {
        this.getClientRectsNoice = getClientRectsNoice;
    }

    public double getGetClientRectsNoise() {
        return getClientRectsNoise;
    }

    public void setGetClientRectsNoise(double getClientRectsNoise) {
        this.getClientRectsNoise = getClientRectsNoise;
    }

    public int getHardwareConcurrency() {
        return hardwareConcurrency;
    }

    public void setHardwareConcurrency(int hardwareConcurrency) {
        this.hardwareConcurrency = hardwareConcurrency;
    }

    public String getLangHeader() {
        return langHeader;
    }

    public void setLangHeader(String langHeader) {
        this.langHeader = langHeader;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public MediaDevices getMediaDevices() {
        return mediaDevices;
    }

    public void setMediaDevices(MediaDevices mediaDevices) {
        this.mediaDevices = mediaDevices;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public void setPlugins(Plugins plugins) {
        this.plugins = plugins;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getStartupUrl() {
        return startupUrl;
    }

    public void setStartupUrl(String startupUrl) {
        this.startupUrl = startupUrl;
    }

    public Storage getStorage() {
        return storage;
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public void setTimezone(Timezone timezone) {
        this.timezone = timezone;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public WebRtc getWebRtc() {
        return webRtc;
    }

    public void setWebRtc(WebRtc webRtc) {
        this.webRtc = webRtc;
    }

    public WebGl getWebgl() {
        return webgl;
    }

    public void setWebgl(WebGl webgl) {
        this.webgl = webgl;
    }

    public WebglParams getWebglParams() {
        return webglParams;
    }

    public void setWebglParams(WebglParams webglParams) {
        this.webglParams = webglParams;
    }

    public boolean isWebglNoiceEnable() {
        return webglNoiceEnable;
    }

    public void setWebglNoiceEnable(boolean webglNoiceEnable) {
        this.webglNoiceEnable = webglNoiceEnable;
    }

    public double getWebglNoiseValue() {
        return webglNoiseValue;
    }

    public void setWebglNoiseValue(double webglNoiseValue) {
        this.webglNoiseValue = webglNoiseValue;
    }

}
