package com.quavitro.gologin_mobile.ui.profile;

import androidx.fragment.app.DialogFragment;

// SKELETON: to be written.
public class ProfileDialog extends DialogFragment {
}
