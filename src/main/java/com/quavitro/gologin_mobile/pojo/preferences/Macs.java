/*
 * Gson model grouping nested preference sections under keys such as browser, extensions, google,
 * media, prefs, safebrowsing and session, each read into its own class. The values homepage,
 * homepage_is_newtabpage, pinned_tabs and search_provider_overrides are kept as plain strings
 * rather than typed values. Fields are filled by reflection with no validation; absent keys leave
 * them null.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Macs {

    @SerializedName("browser")
    @Expose
    private Browser__1 browser;
    @SerializedName("default_search_provider_data")
    @Expose
    private DefaultSearchProviderData defaultSearchProviderData;
    @SerializedName("extensions")
    @Expose
    private Extensions__1 extensions;
    @SerializedName("google")
    @Expose
    private Google__1 google;
    @SerializedName("homepage")
    @Expose
    private String homepage;
    /**
     * A String, not a boolean: Gson reads a JSON true or false here as its text form, so callers
     * get "true" or "false" and must compare text.
     */
    @SerializedName("homepage_is_newtabpage")
    @Expose
    private String homepageIsNewtabpage;
    /**
     * Uses Media__1, which maps only storage_id_salt, not Media with device_id_salt and
     * engagement; the two shapes are not interchangeable.
     */
    @SerializedName("media")
    @Expose
    private Media__1 media;
    /**
     * Kept as a string, so a JSON array or object under pinned_tabs makes deserialization fail,
     * while a number or boolean is read as its text.
     */
    @SerializedName("pinned_tabs")
    @Expose
    private String pinnedTabs;
    @SerializedName("prefs")
    @Expose
    private Prefs__1 prefs;
    @SerializedName("safebrowsing")
    @Expose
    private Safebrowsing safebrowsing;
    /**
     * Same rule as pinned_tabs: scalars become text, and an array or object here fails to read.
     */
    @SerializedName("search_provider_overrides")
    @Expose
    private String searchProviderOverrides;
    @SerializedName("session")
    @Expose
    private Session session;

    public Browser__1 getBrowser() {
        return browser;
    }

    public void setBrowser(Browser__1 browser) {
        this.browser = browser;
    }

    public DefaultSearchProviderData getDefaultSearchProviderData() {
        return defaultSearchProviderData;
    }

    public void setDefaultSearchProviderData(DefaultSearchProviderData defaultSearchProviderData) {
        this.defaultSearchProviderData = defaultSearchProviderData;
    }

    public Extensions__1 getExtensions() {
        return extensions;
    }

    public void setExtensions(Extensions__1 extensions) {
        this.extensions = extensions;
    }

    public Google__1 getGoogle() {
        return google;
    }

    public void setGoogle(Google__1 google) {
        this.google = google;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getHomepageIsNewtabpage() {
        return homepageIsNewtabpage;
    }

    public void setHomepageIsNewtabpage(String homepageIsNewtabpage) {
        this.homepageIsNewtabpage = homepageIsNewtabpage;
    }

    public Media__1 getMedia() {
        return media;
    }

    public void setMedia(Media__1 media) {
        this.media = media;
    }

    public String getPinnedTabs() {
        return pinnedTabs;
    }

    public void setPinnedTabs(String pinnedTabs) {
        this.pinnedTabs = pinnedTabs;
    }

    public Prefs__1 getPrefs() {
        return prefs;
    }

    public void setPrefs(Prefs__1 prefs) {
        this.prefs = prefs;
    }

    public Safebrowsing getSafebrowsing() {
        return safebrowsing;
    }

    public void setSafebrowsing(Safebrowsing safebrowsing) {
        this.safebrowsing = safebrowsing;
    }

    public String getSearchProviderOverrides() {
        return searchProviderOverrides;
    }

    public void setSearchProviderOverrides(String searchProviderOverrides) {
        this.searchProviderOverrides = searchProviderOverrides;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

}
