package com.quavitro.gologin_mobile.ui.otherWebGl;

/**
 * One WebGL parameter row: its name and its value as text.
 */
public class WebGlModel {
    String name;
    String value;

    public WebGlModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value as stored text; callers convert it if they need a number.
     */
    public String getValue() {
        return value;
    }
}
