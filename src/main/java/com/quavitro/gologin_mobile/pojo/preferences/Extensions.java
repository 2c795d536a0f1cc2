/*
 * Data holder that Gson maps to and from a JSON object of extension settings. Under their
 * @SerializedName keys it holds nested objects, a string, a boolean and a list of strings, and
 * callers read or replace each value through its getter and setter.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Extensions {

  @SerializedName("alerts")
  @Expose
  private Alerts alerts;
  @SerializedName("chrome_url_overrides")
  @Expose
  private ChromeUrlOverrides chromeUrlOverrides;
  @SerializedName("install_signature")
  @Expose
  private InstallSignature installSignature;
  @SerializedName("last_chrome_version")
  @Expose
  private String lastChromeVersion;
  /**
   * Because this is a primitive boolean, it reads false both when the key is absent and when the
   * input says false, so the two cases cannot be told apart after parsing.
   */
  @SerializedName("pinned_extension_migration")
  @Expose
  private boolean pinnedExtensionMigration;
  /**
   * The explicit null is the same as the default. A JSON array of strings becomes a List built by
   * Gson, and an absent key keeps null, so callers must check before iterating.
   */
  @SerializedName("pinned_extensions")
  @Expose
  private List<String> pinnedExtensions = null;
  @SerializedName("theme")
  @Expose
  private Theme__1 theme;

  public Alerts getAlerts() {
    return alerts;
  }

  public void setAlerts(Alerts alerts) {
    this.alerts = alerts;
  }

  public ChromeUrlOverrides getChromeUrlOverrides() {
    return chromeUrlOverrides;
  }

  public void setChromeUrlOverrides(ChromeUrlOverrides chromeUrlOverrides) {
    this.chromeUrlOverrides = chromeUrlOverrides;
  }

  public InstallSignature getInstallSignature() {
    return installSignature;
  }

  public void setInstallSignature(InstallSignature installSignature) {
    this.installSignature = installSignature;
  }

  public String getLastChromeVersion() {
    return lastChromeVersion;
  }

  public void setLastChromeVersion(String lastChromeVersion) {
    this.lastChromeVersion = lastChromeVersion;
  }

  public boolean isPinnedExtensionMigration() {
    return pinnedExtensionMigration;
  }

  public void setPinnedExtensionMigration(boolean pinnedExtensionMigration) {
    this.pinnedExtensionMigration = pinnedExtensionMigration;
  }

  public List<String> getPinnedExtensions() {
    return pinnedExtensions;
  }

  public void setPinnedExtensions(List<String> pinnedExtensions) {
    this.pinnedExtensions = pinnedExtensions;
  }

  public Theme__1 getTheme() {
    return theme;
  }

  public void setTheme(Theme__1 theme) {
    this.theme = theme;
  }

}
