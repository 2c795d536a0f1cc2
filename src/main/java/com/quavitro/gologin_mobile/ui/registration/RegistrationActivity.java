/*
 * The button checks the email against a pattern resource and that the password is not empty, then
 * RegistrationViewModel sends email, password and confirmation. On success the returned token is
 * saved under "authToken" in preferences named after the app and ProfileActivity opens as the only
 * screen of a new task; on failure a toast shows. Both results are one-shot LiveData values that
 * are cleared once handled.
 */
package com.quavitro.gologin_mobile.ui.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Creates an account on the free plan, stores its token and opens the profiles.
 */
public class RegistrationActivity extends AppCompatActivity {

    private AppCompatButton btnCreate;
    private TextInputEditText inputEmail;
    private TextInputEditText inputPassword;
    private TextInputEditText inputPasswordConfirm;
    private TextView errorText;
    private RegistrationViewModel registrationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        init();

        registrationViewModel.getSuccess().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                if (token != null) {
                    // apply() writes the token in the background; this is the key that the
                    // personal-area screens read their token from.
                    getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("authToken", token).apply();
                    // Cleared before navigating so a re-delivered token cannot save and navigate a
                    // second time.
                    registrationViewModel.clearSuccess();
                    Intent openProfiles = new Intent(RegistrationActivity.this, ProfileActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so
                    // Back from the profiles cannot return to registration.
                    openProfiles.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(openProfiles);
                }
            }
        });

        registrationViewModel.getError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    Toast.makeText(RegistrationActivity.this, "Could not create the account", Toast.LENGTH_SHORT).show();
                    registrationViewModel.clearError();
                }
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is trimmed but the password is not, so spaces typed in a password
                // count.
                String email = inputEmail.getText().toString().trim();
                String password = inputPassword.getText().toString();
                // String.matches needs the whole trimmed email to match the pattern; when both
                // fields are bad only the email is marked, since this branch is checked first.
                if (!email.matches(getString(R.string.email_pattern))) {
                    inputEmail.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.input_form_error, null));
                    errorText.setVisibility(View.VISIBLE);
                } else if (password.equals("")) {
                    inputPassword.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.input_form_error, null));
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    errorText.setVisibility(View.GONE);
                    registrationViewModel.pushData(email, password, inputPasswordConfirm.getText().toString());
                }
            }
        });
    }

    private void init() {
        btnCreate = findViewById(R.id.account_registration_btn);
        inputEmail = findViewById(R.id.account_registration_input_email);
        inputPassword = findViewById(R.id.account_registration_input_password);
        inputPasswordConfirm = findViewById(R.id.account_registration_input_password_confirm);
        errorText = findViewById(R.id.account_registration_error_text);
        // The view model survives rotation, so a request sent before a rotation still reports to
        // the observers set in the new onCreate.
        registrationViewModel = ViewModelProviders.of(this).get(RegistrationViewModel.class);
    }
}
