package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A folder with its place in the folder order and the ids of its profiles. The "All" tab
 * is made on the device with only a name.
 */
public class FoldersListResponse {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Reads 0 when absent, so an unset order and the first place look the same.
     */
    @SerializedName("order")
    @Expose
    private int order;
    /**
     * Null when absent, as for the device-made "All" tab that has only a name.
     */
    @SerializedName("associatedProfiles")
    @Expose
    private List<String> associatedProfiles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public List<String> getAssociatedProfiles() {
        return associatedProfiles;
    }

    public void setAssociatedProfiles(List<String> associatedProfiles) {
        this.associatedProfiles = associatedProfiles;
    }
}
