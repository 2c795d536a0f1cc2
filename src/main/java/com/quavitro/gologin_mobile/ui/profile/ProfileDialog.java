/*
 * Builds a plain message dialog whose OK button has a null listener, so a tap only dismisses it.
 * It takes no arguments and holds no state, so a caller just shows it.
 */
package com.quavitro.gologin_mobile.ui.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Shown when the browser app that runs profiles is not installed.
 */
public class ProfileDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage("Install the browser app to run profiles.")
                .setPositiveButton("OK", null)
                .create();
    }
}
