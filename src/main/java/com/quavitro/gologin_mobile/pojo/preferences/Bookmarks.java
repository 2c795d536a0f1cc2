/*
 * Holds the boolean from the JSON key editing_enabled; when the key is missing, it remains false.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bookmarks {

    @SerializedName("editing_enabled")
    @Expose
    private boolean editingEnabled;

    public boolean isEditingEnabled() {
        return editingEnabled;
    }

    public void setEditingEnabled(boolean editingEnabled) {
        this.editingEnabled = editingEnabled;
    }

}
