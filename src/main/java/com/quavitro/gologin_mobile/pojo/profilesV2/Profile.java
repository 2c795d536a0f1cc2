/*
 * Gson data holder for one profile record read from or written to JSON. Each field's JSON key is
 * fixed by its @SerializedName string, so Java names can change without changing the wire format,
 * but editing an annotation string does change it. Nested objects come from several packages:
 * Timezone from this package, Navigator from createProfilePost, Geolocation from editProfile and
 * Proxy from the pojo root. Every method reads or writes one field only, and nothing here checks
 * or converts values.
 */
package com.quavitro.gologin_mobile.pojo.profilesV2;

import com.quavitro.gologin_mobile.pojo.editProfile.Geolocation;
import com.quavitro.gologin_mobile.pojo.Proxy;
import com.quavitro.gologin_mobile.pojo.createProfilePost.Navigator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Profile {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("browserType")
    @Expose
    private String browserType;
    /**
     * Boxed rather than primitive, so a response without this key leaves it null instead of false,
     * and unboxing it without a null check throws NullPointerException; the same holds for
     * canBeRunning.
     */
    @SerializedName("lockEnabled")
    @Expose
    private Boolean lockEnabled;
    @SerializedName("timezone")
    @Expose
    private Timezone timezone;
    /**
     * This is the createProfilePost Navigator that the import names, not the userAgent one.
     */
    @SerializedName("navigator")
    @Expose
    private Navigator navigator;
    @SerializedName("geolocation")
    @Expose
    private Geolocation geolocation;
    @SerializedName("canBeRunning")
    @Expose
    private Boolean canBeRunning;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("proxy")
    @Expose
    private Proxy proxy;
    /**
     * The explicit null matches the default, so a missing folders key keeps it null; an absent
     * list and an empty list therefore stay distinguishable.
     */
    @SerializedName("folders")
    @Expose
    private List<String> folders = null;
    /**
     * With element type Object, Gson builds each entry from its JSON shape: strings as String,
     * numbers as Double and objects as LinkedTreeMap. Readers must check the type before casting.
     */
    @SerializedName("sharedEmails")
    @Expose
    private List<Object> sharedEmails = null;
    @SerializedName("shareId")
    @Expose
    private String shareId;
    /**
     * createdAt, updatedAt and lastActivity stay as raw JSON strings; nothing here parses them, so
     * any format passes through unchanged.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("lastActivity")
    @Expose
    private String lastActivity;
    /**
     * Stored apart from the proxy object, and nothing here keeps the two in step, so setting one
     * leaves the other as it was.
     */
    @SerializedName("proxyType")
    @Expose
    private String proxyType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Boolean getLockEnabled() {
        return lockEnabled;
    }

    public void setLockEnabled(Boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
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

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public Boolean getCanBeRunning() {
        return canBeRunning;
    }

    public void setCanBeRunning(Boolean canBeRunning) {
        this.canBeRunning = canBeRunning;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this profile;
     * getSharedEmails behaves the same, and both setters keep the caller's list rather than a
     * copy.
     */
    public List<String> getFolders() {
        return folders;
    }

    public void setFolders(List<String> folders) {
        this.folders = folders;
    }

    public List<Object> getSharedEmails() {
        return sharedEmails;
    }

    public void setSharedEmails(List<Object> sharedEmails) {
        this.sharedEmails = sharedEmails;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public String getProxyType() {
        return proxyType;
    }

    public void setProxyType(String proxyType) {
        this.proxyType = proxyType;
    }

}
