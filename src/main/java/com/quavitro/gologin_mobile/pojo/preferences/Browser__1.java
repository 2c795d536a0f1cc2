/*
 * Keeps show_home_button as a String; Gson's string adapter turns a JSON true into "true", and an
 * absent key leaves null.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Browser__1 {

    @SerializedName("show_home_button")
    @Expose
    private String showHomeButton;

    public String getShowHomeButton() {
        return showHomeButton;
    }

    public void setShowHomeButton(String showHomeButton) {
        this.showHomeButton = showHomeButton;
    }

}
