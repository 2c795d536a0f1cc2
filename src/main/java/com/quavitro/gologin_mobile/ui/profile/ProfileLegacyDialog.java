/*
 * One message, an OK button that only closes the dialog, no arguments and no state, so recreating
 * it after a rotation loses nothing.
 */
package com.quavitro.gologin_mobile.ui.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Shown when the installed browser app is its legacy version.
 */
public class ProfileLegacyDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage("Your browser app is an old version. Update it to run profiles.")
                .setPositiveButton("OK", null)
                .create();
    }
}
