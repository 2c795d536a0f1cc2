/*
 * Gson model for a media router on/off flag and a receiver id hash token.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaRouter {

    @SerializedName("enable_media_router")
    @Expose
    private boolean enableMediaRouter;
    /**
     * Kept as an opaque string; this class neither computes nor checks the hash.
     */
    @SerializedName("receiver_id_hash_token")
    @Expose
    private String receiverIdHashToken;

    public boolean isEnableMediaRouter() {
        return enableMediaRouter;
    }

    public void setEnableMediaRouter(boolean enableMediaRouter) {
        this.enableMediaRouter = enableMediaRouter;
    }

    public String getReceiverIdHashToken() {
        return receiverIdHashToken;
    }

    public void setReceiverIdHashToken(String receiverIdHashToken) {
        this.receiverIdHashToken = receiverIdHashToken;
    }

}
