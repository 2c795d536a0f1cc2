/*
 * Gson-mapped set of six storage switches for a profile request: local, extensions, bookmarks,
 * history, passwords and session. With no constructor, each starts false and is turned on through
 * its setter; as primitive booleans, all six are always written to the JSON and never omitted.
 */
package com.quavitro.gologin_mobile.pojo.createProfilePost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Storage {

    @SerializedName("local")
    @Expose
    private boolean local;
    /**
     * A boolean switch nested under storage, separate from the Extensions object that
     * CreateProfilePost sends under its own top-level extensions key.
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
