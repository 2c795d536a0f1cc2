/*
 * Maps a JSON object that mixes scalars, a nested object and two lists: the last update date and a
 * week number, a ThisWeekServicesDownstreamForegroundKb object, and two lists of strings. Gson
 * fills each field independently from its own key. Any subset of keys may be missing, and those
 * fields then stay null or 0.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataReduction {

    /**
     * The date is kept as raw text; nothing here parses or validates it.
     */
    @SerializedName("last_update_date")
    @Expose
    private String lastUpdateDate;
    @SerializedName("this_week_number")
    @Expose
    private int thisWeekNumber;
    @SerializedName("this_week_services_downstream_foreground_kb")
    @Expose
    private ThisWeekServicesDownstreamForegroundKb thisWeekServicesDownstreamForegroundKb;
    /**
     * Elements are Strings, so a JSON number entry such as 1024 arrives as the string "1024"; the
     * explicit null matches Java's default.
     */
    @SerializedName("daily_original_length")
    @Expose
    private List<String> dailyOriginalLength = null;
    @SerializedName("daily_received_length")
    @Expose
    private List<String> dailyReceivedLength = null;

    /**
     * Returns the list Gson built rather than a copy, so changes made through it alter this
     * object.
     */
    public List<String> getDailyOriginalLength() {
        return dailyOriginalLength;
    }

    public void setDailyOriginalLength(List<String> dailyOriginalLength) {
        this.dailyOriginalLength = dailyOriginalLength;
    }

    public List<String> getDailyReceivedLength() {
        return dailyReceivedLength;
    }

    public void setDailyReceivedLength(List<String> dailyReceivedLength) {
        this.dailyReceivedLength = dailyReceivedLength;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public int getThisWeekNumber() {
        return thisWeekNumber;
    }

    public void setThisWeekNumber(int thisWeekNumber) {
        this.thisWeekNumber = thisWeekNumber;
    }

    public ThisWeekServicesDownstreamForegroundKb getThisWeekServicesDownstreamForegroundKb() {
        return thisWeekServicesDownstreamForegroundKb;
    }

    public void setThisWeekServicesDownstreamForegroundKb(ThisWeekServicesDownstreamForegroundKb thisWeekServicesDownstreamForegroundKb) {
        this.thisWeekServicesDownstreamForegroundKb = thisWeekServicesDownstreamForegroundKb;
    }
}
