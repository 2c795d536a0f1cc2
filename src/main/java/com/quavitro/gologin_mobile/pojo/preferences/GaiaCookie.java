/*
 * Holds three values that Gson reads from one JSON object, a numeric changed_time and two strings,
 * each exposed through a getter and setter.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GaiaCookie {

  /**
   * Declared as double so any JSON number parses into it. An absent key leaves 0.0 rather than
   * null.
   */
  @SerializedName("changed_time")
  @Expose
  private double changedTime;
  @SerializedName("hash")
  @Expose
  private String hash;
  @SerializedName("last_list_accounts_data")
  @Expose
  private String lastListAccountsData;

  public double getChangedTime() {
    return changedTime;
  }

  public void setChangedTime(double changedTime) {
    this.changedTime = changedTime;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public String getLastListAccountsData() {
    return lastListAccountsData;
  }

  public void setLastListAccountsData(String lastListAccountsData) {
    this.lastListAccountsData = lastListAccountsData;
  }

}
