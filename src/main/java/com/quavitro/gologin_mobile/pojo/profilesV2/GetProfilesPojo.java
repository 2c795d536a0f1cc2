package com.quavitro.gologin_mobile.pojo.profilesV2;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the profile list (GET /browser/v2).
 */
public class GetProfilesPojo {
    /**
     * Null, not empty, when the page has no "profiles" key.
     */
    @SerializedName("profiles")
    @Expose
    private ArrayList<Profile> profiles;

    public ArrayList<Profile> getProfiles() {
        return profiles;
    }
}
