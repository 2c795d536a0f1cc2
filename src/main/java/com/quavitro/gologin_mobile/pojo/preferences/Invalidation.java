/*
 * Gson wrapper around one nested object under per_sender_topics_to_handler, which maps per-sender
 * entries; the field stays null when the key is absent.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invalidation {

    @SerializedName("per_sender_topics_to_handler")
    @Expose
    private PerSenderTopicsToHandler perSenderTopicsToHandler;

    public PerSenderTopicsToHandler getPerSenderTopicsToHandler() {
        return perSenderTopicsToHandler;
    }

    public void setPerSenderTopicsToHandler(PerSenderTopicsToHandler perSenderTopicsToHandler) {
        this.perSenderTopicsToHandler = perSenderTopicsToHandler;
    }

}
