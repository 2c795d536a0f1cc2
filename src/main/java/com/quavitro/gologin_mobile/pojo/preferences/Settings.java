/*
 * Holds eight string-valued preference entries keyed by opaque thirty-two-character names, which
 * Gson maps one-to-one from JSON keys to private fields, each with a getter and setter. No logic
 * ties the entries together: each accessor reads or writes only its own field. Any key missing
 * from the input leaves that field null.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    /**
     * Each annotation value must match the input key character for character, because Gson
     * compares keys case-sensitively and a single changed letter leaves the field null.
     */
    @SerializedName("ahfgeienlihckogmohjhadlkjgocpleb")
    @Expose
    private String ahfgeienlihckogmohjhadlkjgocpleb;
    @SerializedName("emonckempmgclkldekkgmeakdgkdhinm")
    @Expose
    private String emonckempmgclkldekkgmeakdgkdhinm;
    @SerializedName("jidkidbbcafjabdphckchenhfomhnfma")
    @Expose
    private String jidkidbbcafjabdphckchenhfomhnfma;
    @SerializedName("kmendfapggjehodndflmmgagdbamhnfd")
    @Expose
    private String kmendfapggjehodndflmmgagdbamhnfd;
    @SerializedName("mfehgcgbbipciphmccgaenjidiccnmng")
    @Expose
    private String mfehgcgbbipciphmccgaenjidiccnmng;
    @SerializedName("mhjfbmdgcfjbbpaeojofohoefgiehjai")
    @Expose
    private String mhjfbmdgcfjbbpaeojofohoefgiehjai;
    @SerializedName("mnojpmjdmbbfmejpflffifhffcmidifd")
    @Expose
    private String mnojpmjdmbbfmejpflffifhffcmidifd;
    @SerializedName("nkeimhogjdpnpccoofpliimaahmaaome")
    @Expose
    private String nkeimhogjdpnpccoofpliimaahmaaome;

    /**
     * The accessors are plain pass-throughs, so callers must handle null for any entry the JSON
     * omitted.
     */
    public String getAhfgeienlihckogmohjhadlkjgocpleb() {
        return ahfgeienlihckogmohjhadlkjgocpleb;
    }

    /**
     * Setting null here makes Gson omit the key on serialization, unless the Gson instance was
     * built with serializeNulls.
     */
    public void setAhfgeienlihckogmohjhadlkjgocpleb(String ahfgeienlihckogmohjhadlkjgocpleb) {
        this.ahfgeienlihckogmohjhadlkjgocpleb = ahfgeienlihckogmohjhadlkjgocpleb;
    }

    public String getEmonckempmgclkldekkgmeakdgkdhinm() {
        return emonckempmgclkldekkgmeakdgkdhinm;
    }

    public void setEmonckempmgclkldekkgmeakdgkdhinm(String emonckempmgclkldekkgmeakdgkdhinm) {
        this.emonckempmgclkldekkgmeakdgkdhinm = emonckempmgclkldekkgmeakdgkdhinm;
    }

    public String getJidkidbbcafjabdphckchenhfomhnfma() {
        return jidkidbbcafjabdphckchenhfomhnfma;
    }

    public void setJidkidbbcafjabdphckchenhfomhnfma(String jidkidbbcafjabdphckchenhfomhnfma) {
        this.jidkidbbcafjabdphckchenhfomhnfma = jidkidbbcafjabdphckchenhfomhnfma;
    }

    public String getKmendfapggjehodndflmmgagdbamhnfd() {
        return kmendfapggjehodndflmmgagdbamhnfd;
    }

    public void setKmendfapggjehodndflmmgagdbamhnfd(String kmendfapggjehodndflmmgagdbamhnfd) {
        this.kmendfapggjehodndflmmgagdbamhnfd = kmendfapggjehodndflmmgagdbamhnfd;
    }

    public String getMfehgcgbbipciphmccgaenjidiccnmng() {
        return mfehgcgbbipciphmccgaenjidiccnmng;
    }

    public void setMfehgcgbbipciphmccgaenjidiccnmng(String mfehgcgbbipciphmccgaenjidiccnmng) {
        this.mfehgcgbbipciphmccgaenjidiccnmng = mfehgcgbbipciphmccgaenjidiccnmng;
    }

    public String getMhjfbmdgcfjbbpaeojofohoefgiehjai() {
        return mhjfbmdgcfjbbpaeojofohoefgiehjai;
    }

    public void setMhjfbmdgcfjbbpaeojofohoefgiehjai(String mhjfbmdgcfjbbpaeojofohoefgiehjai) {
        this.mhjfbmdgcfjbbpaeojofohoefgiehjai = mhjfbmdgcfjbbpaeojofohoefgiehjai;
    }

    public String getMnojpmjdmbbfmejpflffifhffcmidifd() {
        return mnojpmjdmbbfmejpflffifhffcmidifd;
    }

    public void setMnojpmjdmbbfmejpflffifhffcmidifd(String mnojpmjdmbbfmejpflffifhffcmidifd) {
        this.mnojpmjdmbbfmejpflffifhffcmidifd = mnojpmjdmbbfmejpflffifhffcmidifd;
    }

    public String getNkeimhogjdpnpccoofpliimaahmaaome() {
        return nkeimhogjdpnpccoofpliimaahmaaome;
    }

    public void setNkeimhogjdpnpccoofpliimaahmaaome(String nkeimhogjdpnpccoofpliimaahmaaome) {
        this.nkeimhogjdpnpccoofpliimaahmaaome = nkeimhogjdpnpccoofpliimaahmaaome;
    }

}
