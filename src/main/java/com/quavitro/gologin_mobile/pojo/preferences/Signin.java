/*
 * Binds two boolean sign-in preference flags from JSON, and any absent key reads as false.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Signin {

    /**
     * The key keeps its capitalized spelling from the input, unlike the camel-case field, so the
     * annotation is what matches it.
     */
    @SerializedName("DiceMigrationComplete")
    @Expose
    private boolean diceMigrationComplete;
    @SerializedName("allowed")
    @Expose
    private boolean allowed;

    public boolean isDiceMigrationComplete() {
        return diceMigrationComplete;
    }

    public void setDiceMigrationComplete(boolean diceMigrationComplete) {
        this.diceMigrationComplete = diceMigrationComplete;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

}
