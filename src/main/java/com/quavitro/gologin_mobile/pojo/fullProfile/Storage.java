/*
 * Six Gson-mapped boolean switches for a profile's storage section, keyed local, extensions,
 * bookmarks, history, passwords and session.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Storage {

    /**
     * Every flag here is a primitive, so a key absent from the JSON reads as false, the same as an
     * explicit false.
     */
    @SerializedName("local")
    @Expose
    private boolean local;
    /**
     * Here "extensions" is a boolean, whereas the same key is a list of strings in WebglParams and
     * an Extensions value in ProfileResponse; Gson resolves each one by its enclosing class.
     */
    @SerializedName("extensions")
    @Expose
    private boolean extensions;
    @SerializedName("bookmarks")
    @Expose
    private boolean bookmarks;
    @SerializedName("history")
    @Expose
    private boolean history;
    @SerializedName("passwords")
    @Expose
    private boolean passwords;
    @SerializedName("session")
    @Expose
    private boolean session;

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isExtensions() {
        return extensions;
    }

    public void setExtensions(boolean extensions) {
        this.extensions = extensions;
    }

    public boolean isBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(boolean bookmarks) {
        this.bookmarks = bookmarks;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public boolean isPasswords() {
        return passwords;
    }

    public void setPasswords(boolean passwords) {
        this.passwords = passwords;
    }

    public boolean isSession() {
        return session;
    }

    public void setSession(boolean session) {
        this.session = session;
    }

}
