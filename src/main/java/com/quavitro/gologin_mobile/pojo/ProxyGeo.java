package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of the time-zone lookup made through a profile's proxy: the proxy's IP, country,
 * time zone, and its latitude and longitude as two strings in ll.
 */
public class ProxyGeo {
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    /**
     * Reads 0 when the key is absent.
     */
    @SerializedName("accuracy")
    @Expose
    private int accuracy;
    /**
     * Latitude then longitude, as strings that must be parsed before use; null when absent.
     */
    @SerializedName("ll")
    @Expose
    private List<String> ll;

    public String getIp() {
        return ip;
    }

    public String getCountry() {
        return country;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public List<String> getLl() {
        return ll;
    }
}
