package com.quavitro.gologin_mobile.ui.profile.listFragment;

/**
 * The profile list shown now; the search box hands it each new search text.
 */
public interface DateReturn {
    /**
     * ProfilesFragment lowercases it, so it must not be null; an empty string matches every row.
     */
    void searchData(String search);
}
