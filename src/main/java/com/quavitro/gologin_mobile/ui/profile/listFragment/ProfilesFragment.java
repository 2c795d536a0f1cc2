package com.quavitro.gologin_mobile.ui.profile.listFragment;

import androidx.fragment.app.Fragment;

// SKELETON: to be written.
public class ProfilesFragment extends Fragment {
    public static ProfilesFragment newInstance(String folderName) {
        return new ProfilesFragment();
    }
}
