/*
 * Gson model whose two JSON keys are digit strings, each read into its own class named with a
 * leading underscore.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PerSenderTopicsToHandler {

    @SerializedName("1013309121859")
    @Expose
    private _1013309121859 senderOneHandler;
    @SerializedName("8181035976")
    @Expose
    private _8181035976 senderTwoHandler;

    public _1013309121859 get1013309121859() {
        return senderOneHandler;
    }

    public void set1013309121859(_1013309121859 senderOneHandler) {
        this.senderOneHandler = senderOneHandler;
    }

    public _8181035976 get8181035976() {
        return senderTwoHandler;
    }

    public void set8181035976(_8181035976 senderTwoHandler) {
        this.senderTwoHandler = senderTwoHandler;
    }

}
