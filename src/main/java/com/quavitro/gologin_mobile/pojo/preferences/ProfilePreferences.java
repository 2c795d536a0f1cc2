/*
 * Gson model for the top-level preferences object: each field binds one JSON key through
 * @SerializedName, and @Expose keeps it when Gson is built to require that annotation. Nested keys
 * map to their own model classes, so Gson walks down the tree by declared field type, building
 * Profile, Plugins__1, Protection and the rest, while scalars land in int, boolean or String
 * fields. Keys with no matching field are dropped on read and so are missing on write. Accessors
 * only get or set fields; Gson reads and writes the fields directly, so a parsed instance is
 * changed in place through the setters.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePreferences {

    /**
     * An int state code: a missing key reads as 0, and a fractional JSON value makes parsing fail.
     */
    @SerializedName("account_id_migration_state")
    @Expose
    private int accountIdMigrationState;
    /**
     * Times are kept as text; Gson's string reader also takes a JSON number and stores its digits.
     */
    @SerializedName("account_tracker_service_last_update")
    @Expose
    private String accountTrackerServiceLastUpdate;
    /**
     * Each nested model is null when its key is absent, and Gson picks its class from the declared
     * field type.
     */
    @SerializedName("alternate_error_pages")
    @Expose
    private AlternateErrorPages alternateErrorPages;
    @SerializedName("announcement_notification_service_first_run_time")
    @Expose
    private String announcementNotificationServiceFirstRunTime;
    @SerializedName("autocomplete")
    @Expose
    private Autocomplete autocomplete;
    @SerializedName("autofill")
    @Expose
    private Autofill autofill;
    @SerializedName("bookmarks")
    @Expose
    private Bookmarks bookmarks;
    @SerializedName("brave")
    @Expose
    private Brave brave;
    @SerializedName("browser")
    @Expose
    private Browser browser;
    /**
     * An int, so a value past 2147483647 or with a fraction makes the whole parse throw
     * JsonSyntaxException, not just this field.
     */
    @SerializedName("countryid_at_install")
    @Expose
    private int countryidAtInstall;
    /**
     * A missing key leaves false, the same as an explicit false.
     */
    @SerializedName("credentials_enable_service")
    @Expose
    private boolean credentialsEnableService;
    @SerializedName("data_reduction")
    @Expose
    private DataReduction dataReduction;
    /**
     * Another int code; read as 0 when the key is missing, which cannot be told from a stored 0.
     */
    @SerializedName("default_apps_install_state")
    @Expose
    private int defaultAppsInstallState;
    @SerializedName("domain_diversity")
    @Expose
    private DomainDiversity domainDiversity;
    @SerializedName("extensions")
    @Expose
    private Extensions extensions;
    @SerializedName("gaia_cookie")
    @Expose
    private GaiaCookie gaiaCookie;
    @SerializedName("gcm")
    @Expose
    private Gcm gcm;
    /**
     * Bound to the "gologin" key; like the other nested models it is null when the key is missing.
     */
    @SerializedName("gologin")
    @Expose
    private Gologin gologin;
    @SerializedName("google")
    @Expose
    private Google google;
    @SerializedName("history")
    @Expose
    private History history;
    /**
     * Byte counts are text, so a count such as 5000000000, past int's 2147483647, is held intact;
     * summing them needs Long.parseLong first.
     */
    @SerializedName("http_original_content_length")
    @Expose
    private String httpOriginalContentLength;
    /**
     * Same text form as the original length; the two are not compared or checked against each
     * other here.
     */
    @SerializedName("http_received_content_length")
    @Expose
    private String httpReceivedContentLength;
    @SerializedName("invalidation")
    @Expose
    private Invalidation invalidation;
    @SerializedName("language_model_counters")
    @Expose
    private LanguageModelCounters languageModelCounters;
    /**
     * Media and MediaRouter are separate keys with separate models; one may be present while the
     * other is null.
     */
    @SerializedName("media")
    @Expose
    private Media media;
    @SerializedName("media_router")
    @Expose
    private MediaRouter mediaRouter;
    @SerializedName("ntp")
    @Expose
    private Ntp ntp;
    /**
     * Typed as Plugins__1, not Plugins__2, so its plugins_list array is kept; an object without
     * that key yields a null list.
     */
    @SerializedName("plugins")
    @Expose
    private Plugins__1 plugins;
    @SerializedName("previews")
    @Expose
    private Previews previews;
    /**
     * The Profile model: its int and boolean fields default to 0 and false when the nested object
     * omits them.
     */
    @SerializedName("profile")
    @Expose
    private Profile profile;
    @SerializedName("protection")
    @Expose
    private Protection protection;
    @SerializedName("signin")
    @Expose
    private Signin signin;
    @SerializedName("spellcheck")
    @Expose
    private Spellcheck spellcheck;
    /**
     * Read into its own model class; keys not declared there are dropped on read and absent on
     * write.
     */
    @SerializedName("translate_site_blacklist_with_time")
    @Expose
    private TranslateSiteBlacklistWithTime translateSiteBlacklistWithTime;
    @SerializedName("unified_consent")
    @Expose
    private UnifiedConsent unifiedConsent;
    /**
     * Gson reading does not depend on declaration order, so the JSON keys may arrive in any order.
     */
    @SerializedName("web_apps")
    @Expose
    private WebApps webApps;

    /**
     * Accessors read and write fields directly with no checks or copies; a Gson round trip goes
     * through the fields, not these methods.
     */
    public int getAccountIdMigrationState() {
        return accountIdMigrationState;
    }

    public void setAccountIdMigrationState(int accountIdMigrationState) {
        this.accountIdMigrationState = accountIdMigrationState;
    }

    public String getAccountTrackerServiceLastUpdate() {
        return accountTrackerServiceLastUpdate;
    }

    public void setAccountTrackerServiceLastUpdate(String accountTrackerServiceLastUpdate) {
        this.accountTrackerServiceLastUpdate = accountTrackerServiceLastUpdate;
    }

    public AlternateErrorPages getAlternateErrorPages() {
        return alternateErrorPages;
    }

    public void setAlternateErrorPages(AlternateErrorPages alternateErrorPages) {
        this.alternateErrorPages = alternateErrorPages;
    }

    public String getAnnouncementNotificationServiceFirstRunTime() {
        return announcementNotificationServiceFirstRunTime;
    }

    public void setAnnouncementNotificationServiceFirstRunTime(String announcementNotificationServiceFirstRunTime) {
        this.announcementNotificationServiceFirstRunTime = announcementNotificationServiceFirstRunTime;
    }

    public Autocomplete getAutocomplete() {
        return autocomplete;
    }

    public void setAutocomplete(Autocomplete autocomplete) {
        this.autocomplete = autocomplete;
    }

    public Autofill getAutofill() {
        return autofill;
    }

    public void setAutofill(Autofill autofill) {
        this.autofill = autofill;
    }

    public Bookmarks getBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(Bookmarks bookmarks) {
        this.bookmarks = bookmarks;
    }

    public Brave getBrave() {
        return brave;
    }

    public void setBrave(Brave brave) {
        this.brave = brave;
    }

    public Browser getBrowser() {
        return browser;
    }

    public void setBrowser(Browser browser) {
        this.browser = browser;
    }

    public int getCountryidAtInstall() {
        return countryidAtInstall;
    }

    /**
     * Any int is accepted; nothing limits it to a valid country code.
     */
    public void setCountryidAtInstall(int countryidAtInstall) {
        this.countryidAtInstall = countryidAtInstall;
    }

    public boolean isCredentialsEnableService() {
        return credentialsEnableService;
    }

    public void setCredentialsEnableService(boolean credentialsEnableService) {
        this.credentialsEnableService = credentialsEnableService;
    }

    public DataReduction getDataReduction() {
        return dataReduction;
    }

    public void setDataReduction(DataReduction dataReduction) {
        this.dataReduction = dataReduction;
    }

    public int getDefaultAppsInstallState() {
        return defaultAppsInstallState;
    }

    public void setDefaultAppsInstallState(int defaultAppsInstallState) {
        this.defaultAppsInstallState = defaultAppsInstallState;
    }

    public DomainDiversity getDomainDiversity() {
        return domainDiversity;
    }

    public void setDomainDiversity(DomainDiversity domainDiversity) {
        this.domainDiversity = domainDiversity;
    }

    public Extensions getExtensions() {
        return extensions;
    }

    public void setExtensions(Extensions extensions) {
        this.extensions = extensions;
    }

    public GaiaCookie getGaiaCookie() {
        return gaiaCookie;
    }

    public void setGaiaCookie(GaiaCookie gaiaCookie) {
        this.gaiaCookie = gaiaCookie;
    }

    public Gcm getGcm() {
        return gcm;
    }

    public void setGcm(Gcm gcm) {
        this.gcm = gcm;
    }

    public Gologin getGologin() {
        return gologin;
    }

    public void setGologin(Gologin gologin) {
        this.gologin = gologin;
    }

    public Google getGoogle() {
        return google;
    }

    public void setGoogle(Google google) {
        this.google = google;
    }

    public History getHistory() {
        return history;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    public String getHttpOriginalContentLength() {
        return httpOriginalContentLength;
    }

    public void setHttpOriginalContentLength(String httpOriginalContentLength) {
        this.httpOriginalContentLength = httpOriginalContentLength;
    }

    public String getHttpReceivedContentLength() {
        return httpReceivedContentLength;
    }

    public void setHttpReceivedContentLength(String httpReceivedContentLength) {
        this.httpReceivedContentLength = httpReceivedContentLength;
    }

    public Invalidation getInvalidation() {
        return invalidation;
    }

    public void setInvalidation(Invalidation invalidation) {
        this.invalidation = invalidation;
    }

    public LanguageModelCounters getLanguageModelCounters() {
        return languageModelCounters;
    }

    public void setLanguageModelCounters(LanguageModelCounters languageModelCounters) {
        this.languageModelCounters = languageModelCounters;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public MediaRouter getMediaRouter() {
        return mediaRouter;
    }

    public void setMediaRouter(MediaRouter mediaRouter) {
        this.mediaRouter = mediaRouter;
    }

    public Ntp getNtp() {
        return ntp;
    }

    public void setNtp(Ntp ntp) {
        this.ntp = ntp;
    }

    /**
     * Returns the held reference, so callers reach plugins_list through getPluginsList and must
     * handle null at both levels.
     */
    public Plugins__1 getPlugins() {
        return plugins;
    }

    public void setPlugins(Plugins__1 plugins) {
        this.plugins = plugins;
    }

    public Previews getPreviews() {
        return previews;
    }

    public void setPreviews(Previews previews) {
        this.previews = previews;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Protection getProtection() {
        return protection;
    }

    public void setProtection(Protection protection) {
        this.protection = protection;
    }

    public Signin getSignin() {
        return signin;
    }

    public void setSignin(Signin signin) {
        this.signin = signin;
    }

    public Spellcheck getSpellcheck() {
        return spellcheck;
    }

    public void setSpellcheck(Spellcheck spellcheck) {
        this.spellcheck = spellcheck;
    }

    public TranslateSiteBlacklistWithTime getTranslateSiteBlacklistWithTime() {
        return translateSiteBlacklistWithTime;
    }

    public void setTranslateSiteBlacklistWithTime(TranslateSiteBlacklistWithTime translateSiteBlacklistWithTime) {
        this.translateSiteBlacklistWithTime = translateSiteBlacklistWithTime;
    }

    public UnifiedConsent getUnifiedConsent() {
        return unifiedConsent;
    }

    public void setUnifiedConsent(UnifiedConsent unifiedConsent) {
        this.unifiedConsent = unifiedConsent;
    }

    public WebApps getWebApps() {
        return webApps;
    }

    /**
     * Passing null removes the webApps object; Gson omits null fields on output unless
     * serializeNulls is enabled.
     */
    public void setWebApps(WebApps webApps) {
        this.webApps = webApps;
    }

}
