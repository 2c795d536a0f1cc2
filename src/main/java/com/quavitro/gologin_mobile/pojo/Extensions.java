package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Browser extensions of a profile: whether they are on and the names of those to load.
 */
public class Extensions {
    /**
     * Reads false when the key is absent.
     */
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("names")
    @Expose
    private List<String> names;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }
}
