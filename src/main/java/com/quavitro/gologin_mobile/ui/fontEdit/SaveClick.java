package com.quavitro.gologin_mobile.ui.fontEdit;

/**
 * Callback contract with a single no-argument method for a save action.
 */
public interface SaveClick {
    void saveClick();
}
