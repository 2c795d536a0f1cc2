/*
 * Data holder that Gson fills from, and writes back to, a JSON object in which each key names one
 * permission or site-setting category, with every key bound to a private field of its own type
 * through @SerializedName. During fromJson, Gson's reflection writes the private fields directly,
 * so no setter runs while parsing. Callers then read and replace whole sub-objects through the
 * paired getters and setters. The class keeps no state beyond these fields and needs no call
 * order. A key missing from the input leaves its field null, and a default Gson leaves null fields
 * out again on toJson.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, which Gson uses to create the instance before
 * assigning fields, so every field starts as null until parsing or a setter fills it.
 */
public class Exceptions {

  @SerializedName("accessibility_events")
  @Expose
  private AccessibilityEvents accessibilityEvents;
  /**
   * Worked example: an input entry "app_banner": {...} makes Gson build an AppBanner and store it
   * here. "app_banner": null, or no such key, leaves this field null.
   */
  @SerializedName("app_banner")
  @Expose
  private AppBanner appBanner;
  @SerializedName("ar")
  @Expose
  private Ar ar;
  @SerializedName("auto_select_certificate")
  @Expose
  private AutoSelectCertificate autoSelectCertificate;
  @SerializedName("automatic_downloads")
  @Expose
  private AutomaticDownloads automaticDownloads;
  @SerializedName("autoplay")
  @Expose
  private Autoplay autoplay;
  @SerializedName("background_sync")
  @Expose
  private BackgroundSync backgroundSync;
  /**
   * The chooser_data and guard keys for bluetooth, hid, serial and usb come in pairs. Each key has
   * its own field and type, so data parsed under one key of a pair never reaches the other.
   */
  @SerializedName("bluetooth_chooser_data")
  @Expose
  private BluetoothChooserData bluetoothChooserData;
  @SerializedName("bluetooth_guard")
  @Expose
  private BluetoothGuard bluetoothGuard;
  @SerializedName("bluetooth_scanning")
  @Expose
  private BluetoothScanning bluetoothScanning;
  @SerializedName("camera_pan_tilt_zoom")
  @Expose
  private CameraPanTiltZoom cameraPanTiltZoom;
  @SerializedName("client_hints")
  @Expose
  private ClientHints clientHints;
  @SerializedName("clipboard")
  @Expose
  private Clipboard clipboard;
  /**
   * Gson picks the class it parses into from the declared field type, so changing a type here
   * changes which class reads that JSON section. The key string alone decides which input entry
   * lands in the field.
   */
  @SerializedName("cookies")
  @Expose
  private Cookies cookies;
  @SerializedName("durable_storage")
  @Expose
  private DurableStorage durableStorage;
  /**
   * FileSystemReadGuard, FileSystemWriteGuard, FlashData, FontAccess and Geolocation have no
   * fields. Gson accepts any JSON object under these five keys, discards its contents, and writes
   * {} back when the field is non-null. A non-object value such as an array or a string under any
   * of them makes fromJson throw JsonSyntaxException, and that aborts the whole parse.
   */
  @SerializedName("file_system_read_guard")
  @Expose
  private FileSystemReadGuard fileSystemReadGuard;
  @SerializedName("file_system_write_guard")
  @Expose
  private FileSystemWriteGuard fileSystemWriteGuard;
  @SerializedName("flash_data")
  @Expose
  private FlashData flashData;
  @SerializedName("font_access")
  @Expose
  private FontAccess fontAccess;
  @SerializedName("geolocation")
  @Expose
  private Geolocation geolocation;
  @SerializedName("hid_chooser_data")
  @Expose
  private HidChooserData hidChooserData;
  @SerializedName("hid_guard")
  @Expose
  private HidGuard hidGuard;
  @SerializedName("images")
  @Expose
  private Images images;
  @SerializedName("important_site_info")
  @Expose
  private ImportantSiteInfo importantSiteInfo;
  @SerializedName("insecure_private_network")
  @Expose
  private InsecurePrivateNetwork insecurePrivateNetwork;
  @SerializedName("installed_web_app_metadata")
  @Expose
  private InstalledWebAppMetadata installedWebAppMetadata;
  @SerializedName("intent_picker_auto_display")
  @Expose
  private IntentPickerAutoDisplay intentPickerAutoDisplay;
  @SerializedName("javascript")
  @Expose
  private Javascript javascript;
  @SerializedName("legacy_cookie_access")
  @Expose
  private LegacyCookieAccess legacyCookieAccess;
  @SerializedName("media_engagement")
  @Expose
  private MediaEngagement mediaEngagement;
  /**
   * Camera and microphone streams are two separate keys with separate types. Replacing one through
   * its setter leaves the other untouched.
   */
  @SerializedName("media_stream_camera")
  @Expose
  private MediaStreamCamera mediaStreamCamera;
  @SerializedName("media_stream_mic")
  @Expose
  private MediaStreamMic mediaStreamMic;
  @SerializedName("midi_sysex")
  @Expose
  private MidiSysex midiSysex;
  @SerializedName("mixed_script")
  @Expose
  private MixedScript mixedScript;
  @SerializedName("nfc")
  @Expose
  private Nfc nfc;
  @SerializedName("notifications")
  @Expose
  private Notifications notifications;
  @SerializedName("password_protection")
  @Expose
  private PasswordProtection passwordProtection;
  @SerializedName("payment_handler")
  @Expose
  private PaymentHandler paymentHandler;
  @SerializedName("permission_autoblocking_data")
  @Expose
  private PermissionAutoblockingData permissionAutoblockingData;
  /**
   * The key "plugins" binds to a field whose declared type is Plugins__2. The getter and setter
   * below use that same type, so a caller must pass a Plugins__2 and not some other plugins type.
   */
  @SerializedName("plugins")
  @Expose
  private Plugins__2 plugins;
  @SerializedName("popups")
  @Expose
  private Popups popups;
  @SerializedName("ppapi_broker")
  @Expose
  private PpapiBroker ppapiBroker;
  @SerializedName("protocol_handler")
  @Expose
  private ProtocolHandler protocolHandler;
  @SerializedName("safe_browsing_url_check_data")
  @Expose
  private SafeBrowsingUrlCheckData safeBrowsingUrlCheckData;
  @SerializedName("sensors")
  @Expose
  private Sensors sensors;
  @SerializedName("serial_chooser_data")
  @Expose
  private SerialChooserData serialChooserData;
  @SerializedName("serial_guard")
  @Expose
  private SerialGuard serialGuard;
  @SerializedName("site_engagement")
  @Expose
  private SiteEngagement siteEngagement;
  @SerializedName("sound")
  @Expose
  private Sound sound;
  @SerializedName("ssl_cert_decisions")
  @Expose
  private SslCertDecisions sslCertDecisions;
  @SerializedName("storage_access")
  @Expose
  private StorageAccess storageAccess;
  /**
   * "subresource_filter" and "subresource_filter_data" are distinct keys with distinct types.
   * Swapping the two annotation strings would make Gson try to parse each section into the other's
   * class.
   */
  @SerializedName("subresource_filter")
  @Expose
  private SubresourceFilter subresourceFilter;
  @SerializedName("subresource_filter_data")
  @Expose
  private SubresourceFilterData subresourceFilterData;
  @SerializedName("usb_chooser_data")
  @Expose
  private UsbChooserData usbChooserData;
  @SerializedName("usb_guard")
  @Expose
  private UsbGuard usbGuard;
  @SerializedName("vr")
  @Expose
  private Vr vr;
  /**
   * The key "window_placement" binds to the declared type WindowPlacement__1, which the accessor
   * pair at the end of the class also uses.
   */
  @SerializedName("window_placement")
  @Expose
  private WindowPlacement__1 windowPlacement;

  /**
   * Returns the stored reference itself, so changes made through the returned object alter this
   * instance and appear in the next serialization. The result is null whenever the input had no
   * "accessibility_events" entry, so callers must check before chaining calls on it.
   */
  public AccessibilityEvents getAccessibilityEvents() {
    return accessibilityEvents;
  }

  /**
   * Stores the argument as given, with no copy and no checks. Passing null clears the section, and
   * a default Gson then omits the key on output.
   */
  public void setAccessibilityEvents(AccessibilityEvents accessibilityEvents) {
    this.accessibilityEvents = accessibilityEvents;
  }

  public AppBanner getAppBanner() {
    return appBanner;
  }

  public void setAppBanner(AppBanner appBanner) {
    this.appBanner = appBanner;
  }

  public Ar getAr() {
    return ar;
  }

  public void setAr(Ar ar) {
    this.ar = ar;
  }

  public AutoSelectCertificate getAutoSelectCertificate() {
    return autoSelectCertificate;
  }

  public void setAutoSelectCertificate(AutoSelectCertificate autoSelectCertificate) {
    this.autoSelectCertificate = autoSelectCertificate;
  }

  public AutomaticDownloads getAutomaticDownloads() {
    return automaticDownloads;
  }

  public void setAutomaticDownloads(AutomaticDownloads automaticDownloads) {
    this.automaticDownloads = automaticDownloads;
  }

  public Autoplay getAutoplay() {
    return autoplay;
  }

  public void setAutoplay(Autoplay autoplay) {
    this.autoplay = autoplay;
  }

  public BackgroundSync getBackgroundSync() {
    return backgroundSync;
  }

  public void setBackgroundSync(BackgroundSync backgroundSync) {
    this.backgroundSync = backgroundSync;
  }

  public BluetoothChooserData getBluetoothChooserData() {
    return bluetoothChooserData;
  }

  public void setBluetoothChooserData(BluetoothChooserData bluetoothChooserData) {
    this.bluetoothChooserData = bluetoothChooserData;
  }

  public BluetoothGuard getBluetoothGuard() {
    return bluetoothGuard;
  }

  public void setBluetoothGuard(BluetoothGuard bluetoothGuard) {
    this.bluetoothGuard = bluetoothGuard;
  }

  public BluetoothScanning getBluetoothScanning() {
    return bluetoothScanning;
  }

  public void setBluetoothScanning(BluetoothScanning bluetoothScanning) {
    this.bluetoothScanning = bluetoothScanning;
  }

  public CameraPanTiltZoom getCameraPanTiltZoom() {
    return cameraPanTiltZoom;
  }

  public void setCameraPanTiltZoom(CameraPanTiltZoom cameraPanTiltZoom) {
    this.cameraPanTiltZoom = cameraPanTiltZoom;
  }

  public ClientHints getClientHints() {
    return clientHints;
  }

  public void setClientHints(ClientHints clientHints) {
    this.clientHints = clientHints;
  }

  public Clipboard getClipboard() {
    return clipboard;
  }

  public void setClipboard(Clipboard clipboard) {
    this.clipboard = clipboard;
  }

  /**
   * Null when the input held no "cookies" object or held an explicit JSON null; the two cases
   * cannot be told apart after parsing.
   */
  public Cookies getCookies() {
    return cookies;
  }

  /**
   * After this call the caller and this object share one Cookies instance, so later changes
   * through either reference show up in both.
   */
  public void setCookies(Cookies cookies) {
    this.cookies = cookies;
  }

  public DurableStorage getDurableStorage() {
    return durableStorage;
  }

  public void setDurableStorage(DurableStorage durableStorage) {
    this.durableStorage = durableStorage;
  }

  public FileSystemReadGuard getFileSystemReadGuard() {
    return fileSystemReadGuard;
  }

  public void setFileSystemReadGuard(FileSystemReadGuard fileSystemReadGuard) {
    this.fileSystemReadGuard = fileSystemReadGuard;
  }

  public FileSystemWriteGuard getFileSystemWriteGuard() {
    return fileSystemWriteGuard;
  }

  public void setFileSystemWriteGuard(FileSystemWriteGuard fileSystemWriteGuard) {
    this.fileSystemWriteGuard = fileSystemWriteGuard;
  }

  public FlashData getFlashData() {
    return flashData;
  }

  public void setFlashData(FlashData flashData) {
    this.flashData = flashData;
  }

  public FontAccess getFontAccess() {
    return fontAccess;
  }

  public void setFontAccess(FontAccess fontAccess) {
    this.fontAccess = fontAccess;
  }

  public Geolocation getGeolocation() {
    return geolocation;
  }

  public void setGeolocation(Geolocation geolocation) {
    this.geolocation = geolocation;
  }

  public HidChooserData getHidChooserData() {
    return hidChooserData;
  }

  public void setHidChooserData(HidChooserData hidChooserData) {
    this.hidChooserData = hidChooserData;
  }

  public HidGuard getHidGuard() {
    return hidGuard;
  }

  public void setHidGuard(HidGuard hidGuard) {
    this.hidGuard = hidGuard;
  }

  public Images getImages() {
    return images;
  }

  public void setImages(Images images) {
    this.images = images;
  }

  public ImportantSiteInfo getImportantSiteInfo() {
    return importantSiteInfo;
  }

  public void setImportantSiteInfo(ImportantSiteInfo importantSiteInfo) {
    this.importantSiteInfo = importantSiteInfo;
  }

  public InsecurePrivateNetwork getInsecurePrivateNetwork() {
    return insecurePrivateNetwork;
  }

  public void setInsecurePrivateNetwork(InsecurePrivateNetwork insecurePrivateNetwork) {
    this.insecurePrivateNetwork = insecurePrivateNetwork;
  }

  public InstalledWebAppMetadata getInstalledWebAppMetadata() {
    return installedWebAppMetadata;
  }

  public void setInstalledWebAppMetadata(InstalledWebAppMetadata installedWebAppMetadata) {
    this.installedWebAppMetadata = installedWebAppMetadata;
  }

  public IntentPickerAutoDisplay getIntentPickerAutoDisplay() {
    return intentPickerAutoDisplay;
  }

  public void setIntentPickerAutoDisplay(IntentPickerAutoDisplay intentPickerAutoDisplay) {
    this.intentPickerAutoDisplay = intentPickerAutoDisplay;
  }

  public Javascript getJavascript() {
    return javascript;
  }

  public void setJavascript(Javascript javascript) {
    this.javascript = javascript;
  }

  public LegacyCookieAccess getLegacyCookieAccess() {
    return legacyCookieAccess;
  }

  public void setLegacyCookieAccess(LegacyCookieAccess legacyCookieAccess) {
    this.legacyCookieAccess = legacyCookieAccess;
  }

  public MediaEngagement getMediaEngagement() {
    return mediaEngagement;
  }

  public void setMediaEngagement(MediaEngagement mediaEngagement) {
    this.mediaEngagement = mediaEngagement;
  }

  public MediaStreamCamera getMediaStreamCamera() {
    return mediaStreamCamera;
  }

  public void setMediaStreamCamera(MediaStreamCamera mediaStreamCamera) {
    this.mediaStreamCamera = mediaStreamCamera;
  }

  public MediaStreamMic getMediaStreamMic() {
    return mediaStreamMic;
  }

  public void setMediaStreamMic(MediaStreamMic mediaStreamMic) {
    this.mediaStreamMic = mediaStreamMic;
  }

  public MidiSysex getMidiSysex() {
    return midiSysex;
  }

  public void setMidiSysex(MidiSysex midiSysex) {
    this.midiSysex = midiSysex;
  }

  public MixedScript getMixedScript() {
    return mixedScript;
  }

  public void setMixedScript(MixedScript mixedScript) {
    this.mixedScript = mixedScript;
  }

  public Nfc getNfc() {
    return nfc;
  }

  public void setNfc(Nfc nfc) {
    this.nfc = nfc;
  }

  public Notifications getNotifications() {
    return notifications;
  }

  public void setNotifications(Notifications notifications) {
    this.notifications = notifications;
  }

  public PasswordProtection getPasswordProtection() {
    return passwordProtection;
  }

  public void setPasswordProtection(PasswordProtection passwordProtection) {
    this.passwordProtection = passwordProtection;
  }

  public PaymentHandler getPaymentHandler() {
    return paymentHandler;
  }

  public void setPaymentHandler(PaymentHandler paymentHandler) {
    this.paymentHandler = paymentHandler;
  }

  public PermissionAutoblockingData getPermissionAutoblockingData() {
    return permissionAutoblockingData;
  }

  public void setPermissionAutoblockingData(PermissionAutoblockingData permissionAutoblockingData) {
    this.permissionAutoblockingData = permissionAutoblockingData;
  }

  /**
   * The result type is Plugins__2, matching the field, so it cannot be assigned to a variable of
   * any other plugins type without a cast.
   */
  public Plugins__2 getPlugins() {
    return plugins;
  }

  /**
   * Replacing the plugins section here affects only the "plugins" key on output; no other field
   * refers to this object.
   */
  public void setPlugins(Plugins__2 plugins) {
    this.plugins = plugins;
  }

  public Popups getPopups() {
    return popups;
  }

  public void setPopups(Popups popups) {
    this.popups = popups;
  }

  public PpapiBroker getPpapiBroker() {
    return ppapiBroker;
  }

  public void setPpapiBroker(PpapiBroker ppapiBroker) {
    this.ppapiBroker = ppapiBroker;
  }

  public ProtocolHandler getProtocolHandler() {
    return protocolHandler;
  }

  public void setProtocolHandler(ProtocolHandler protocolHandler) {
    this.protocolHandler = protocolHandler;
  }

  public SafeBrowsingUrlCheckData getSafeBrowsingUrlCheckData() {
    return safeBrowsingUrlCheckData;
  }

  public void setSafeBrowsingUrlCheckData(SafeBrowsingUrlCheckData safeBrowsingUrlCheckData) {
    this.safeBrowsingUrlCheckData = safeBrowsingUrlCheckData;
  }

  public Sensors getSensors() {
    return sensors;
  }

  public void setSensors(Sensors sensors) {
    this.sensors = sensors;
  }

  public SerialChooserData getSerialChooserData() {
    return serialChooserData;
  }

  public void setSerialChooserData(SerialChooserData serialChooserData) {
    this.serialChooserData = serialChooserData;
  }

  public SerialGuard getSerialGuard() {
    return serialGuard;
  }

  public void setSerialGuard(SerialGuard serialGuard) {
    this.serialGuard = serialGuard;
  }

  public SiteEngagement getSiteEngagement() {
    return siteEngagement;
  }

  public void setSiteEngagement(SiteEngagement siteEngagement) {
    this.siteEngagement = siteEngagement;
  }

  public Sound getSound() {
    return sound;
  }

  public void setSound(Sound sound) {
    this.sound = sound;
  }

  public SslCertDecisions getSslCertDecisions() {
    return sslCertDecisions;
  }

  public void setSslCertDecisions(SslCertDecisions sslCertDecisions) {
    this.sslCertDecisions = sslCertDecisions;
  }

  public StorageAccess getStorageAccess() {
    return storageAccess;
  }

  public void setStorageAccess(StorageAccess storageAccess) {
    this.storageAccess = storageAccess;
  }

  public SubresourceFilter getSubresourceFilter() {
    return subresourceFilter;
  }

  public void setSubresourceFilter(SubresourceFilter subresourceFilter) {
    this.subresourceFilter = subresourceFilter;
  }

  public SubresourceFilterData getSubresourceFilterData() {
    return subresourceFilterData;
  }

  public void setSubresourceFilterData(SubresourceFilterData subresourceFilterData) {
    this.subresourceFilterData = subresourceFilterData;
  }

  public UsbChooserData getUsbChooserData() {
    return usbChooserData;
  }

  public void setUsbChooserData(UsbChooserData usbChooserData) {
    this.usbChooserData = usbChooserData;
  }

  public UsbGuard getUsbGuard() {
    return usbGuard;
  }

  public void setUsbGuard(UsbGuard usbGuard) {
    this.usbGuard = usbGuard;
  }

  public Vr getVr() {
    return vr;
  }

  public void setVr(Vr vr) {
    this.vr = vr;
  }

  /**
   * Returns the WindowPlacement__1 parsed from "window_placement", or null if that key was absent.
   */
  public WindowPlacement__1 getWindowPlacement() {
    return windowPlacement;
  }

  /**
   * A null argument removes "window_placement" from the output of a Gson that does not serialize
   * nulls.
   */
  public void setWindowPlacement(WindowPlacement__1 windowPlacement) {
    this.windowPlacement = windowPlacement;
  }

}
