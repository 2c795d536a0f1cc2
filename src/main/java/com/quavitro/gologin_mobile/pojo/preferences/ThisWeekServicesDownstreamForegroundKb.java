/*
 * Holds eight integer counters keyed by numeric strings in a JSON object, each read and written
 * through its own accessor pair. Gson fills the fields by matching the annotation keys, and any
 * counter missing from the input stays at zero.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThisWeekServicesDownstreamForegroundKb {

    /**
     * Java identifiers cannot begin with a digit, so each field gets a value prefix while the
     * annotation keeps the bare numeric key that Gson matches.
     */
    @SerializedName("112189210")
    @Expose
    private int value112189210;
    @SerializedName("21145003")
    @Expose
    private int value21145003;
    @SerializedName("26302604")
    @Expose
    private int value26302604;
    @SerializedName("35565745")
    @Expose
    private int value35565745;
    @SerializedName("41424546")
    @Expose
    private int value41424546;
    @SerializedName("50464499")
    @Expose
    private int value50464499;
    @SerializedName("5151071")
    @Expose
    private int value5151071;
    @SerializedName("6019475")
    @Expose
    private int value6019475;

    /**
     * The accessor names put the digits after get or set, which is legal because the identifier
     * starts with a letter.
     */
    public int get112189210() {
        return value112189210;
    }

    public void set112189210(int value112189210) {
        this.value112189210 = value112189210;
    }

    public int get21145003() {
        return value21145003;
    }

    public void set21145003(int value21145003) {
        this.value21145003 = value21145003;
    }

    public int get26302604() {
        return value26302604;
    }

    public void set26302604(int value26302604) {
        this.value26302604 = value26302604;
    }

    public int get35565745() {
        return value35565745;
    }

    public void set35565745(int value35565745) {
        this.value35565745 = value35565745;
    }

    public int get41424546() {
        return value41424546;
    }

    public void set41424546(int value41424546) {
        this.value41424546 = value41424546;
    }

    public int get50464499() {
        return value50464499;
    }

    public void set50464499(int value50464499) {
        this.value50464499 = value50464499;
    }

    public int get5151071() {
        return value5151071;
    }

    public void set5151071(int value5151071) {
        this.value5151071 = value5151071;
    }

    public int get6019475() {
        return value6019475;
    }

    public void set6019475(int value6019475) {
        this.value6019475 = value6019475;
    }

}
