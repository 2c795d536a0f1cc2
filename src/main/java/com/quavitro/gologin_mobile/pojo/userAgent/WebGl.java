package com.quavitro.gologin_mobile.pojo.userAgent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * WebGL masking of the profile: the vendor and renderer the browser reports.
 */
public class WebGl {
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    /**
     * Stored as given. Gson skips null fields by default, so a null metadata is left out of the
     * JSON.
     */
    public WebGl(Metadata metadata) {
        this.metadata = metadata;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
