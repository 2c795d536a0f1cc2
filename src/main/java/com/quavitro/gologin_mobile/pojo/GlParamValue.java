package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One WebGL parameter of a fingerprint; the value is whatever JSON the backend sent (a
 * number, a string or a list).
 */
public class GlParamValue {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Gson maps a number to Double, a string to String and an array to a List, so callers must
     * check the type.
     */
    @SerializedName("value")
    @Expose
    private Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
