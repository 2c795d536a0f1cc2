/*
 * Builds a toolbar screen whose one action opens ChangeEmailDialog; the dialog answers through
 * onConfirmClick with the new email and password, which go with the stored auth token to
 * PersonalAreaViewModel.changeEmail. The screen learns the outcome only through two LiveData
 * values of that view model, a request error and a completion, each shown once as a toast and then
 * cleared back to null.
 */
package com.quavitro.gologin_mobile.ui.personalArea.OtherSettings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.personalArea.ChangeEmailDialog;
import com.quavitro.gologin_mobile.ui.personalArea.ChangeEmailModel;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Account settings screen: changing the account's email through ChangeEmailDialog.
 */
public class OtherSettingsActivity extends AppCompatActivity implements ChangeEmailDialog.ConfirmClick {

    private Toolbar toolbar;
    private View btnBack;
    private MaterialTextView toolbarText;
    private LinearLayout changeEmailBtn;
    private PersonalAreaViewModel personalAreaViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_other_settings);

        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        changeEmailBtn = findViewById(R.id.personal_change_email);
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // and any pending result survive a rotation.
        personalAreaViewModel = ViewModelProviders.of(this).get(PersonalAreaViewModel.class);

        setSupportActionBar(toolbar);
        toolbarText.setText("Other Settings");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        changeEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChangeEmailDialog().show(getSupportFragmentManager(), "change email");
            }
        });

        personalAreaViewModel.getRequestError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null is the cleared state set by removeRequestError below, so this skips the
                // value the observer receives after clearing.
                if (s != null) {
                    Toast.makeText(OtherSettingsActivity.this, "Error, try again", Toast.LENGTH_SHORT).show();
                    // Clearing after the toast keeps a re-delivered value, for example after a
                    // rotation, from showing the message again.
                    personalAreaViewModel.removeRequestError();
                }
            }
        });
        personalAreaViewModel.getChangeEmailComplete().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    Toast.makeText(OtherSettingsActivity.this, "Email changed", Toast.LENGTH_SHORT).show();
                    // Cleared for the same reason as the error, so one completed change produces
                    // one toast.
                    personalAreaViewModel.removeChangeEmailComplete();
                }
            }
        });
    }

    @Override
    public void onConfirmClick(String email, String password) {
        // When no token is stored the empty default is passed on unchanged; the key is the one
        // RegistrationActivity writes after sign-up.
        String authToken = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");
        personalAreaViewModel.changeEmail(authToken, new ChangeEmailModel(email, password));
    }
}
