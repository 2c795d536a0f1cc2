/*
 * Decides at start whether a log in is needed at all: a log-out request clears the stored token,
 * and any non-empty stored token opens the profiles at once without showing this screen. Otherwise
 * the form checks the email against a pattern and requires a password before asking the view model
 * to log in. A token from the view model is stored in private preferences and the profiles open in
 * a new task, while any error shows one fixed message.
 */
package com.quavitro.gologin_mobile.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.quavitro.gologin_mobile.ui.forgotPassword.ForgotPasswordActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.quavitro.gologin_mobile.ui.registration.RegistrationActivity;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Launcher screen: opens the profiles straight away when a token is stored, else logs in with
 * email and password and stores the token it gets.
 */
public class LoginActivity extends AppCompatActivity {

    private AppCompatButton btnLogIn;
    private TextInputEditText inputEmail;
    private TextInputEditText inputPassword;
    private TextView btnForgotPassword;
    private TextView btnCreateAccount;
    private TextView errorText;
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences named after the app; the token is kept under "authToken".
        final SharedPreferences preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // The log-out paths pass isClose "true" after ending the session, so its token goes too.
        if ("true".equals(getIntent().getStringExtra("isClose"))) {
            preferences.edit().remove("authToken").apply();
        }
        // Empty is the default for a missing key, so only a stored token skips the form.
        if (!preferences.getString("authToken", "").equals("")) {
            openProfiles();
            // Returns before setContentView, so no layout is built and no observers are set.
            return;
        }
        setContentView(R.layout.activity_login);
        init();

        loginViewModel.getSuccess().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                if (token != null) {
                    // Stored before leaving, so the next start goes straight to the profiles.
                    preferences.edit().putString("authToken", token).apply();
                    loginViewModel.clearSuccess();
                    openProfiles();
                }
            }
        });

        loginViewModel.getError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // Every error, a network failure included, gives this one message.
                    Toast.makeText(LoginActivity.this, "Wrong email or password", Toast.LENGTH_SHORT).show();
                    loginViewModel.clearError();
                }
            }
        });

        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = inputEmail.getText().toString().trim();
                String password = inputPassword.getText().toString();
                // The email is trimmed but the password is not; the email is checked first, so
                // only one field is flagged per tap.
                if (!email.matches(getString(R.string.email_pattern))) {
                    inputEmail.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.input_form_error, null));
                    errorText.setVisibility(View.VISIBLE);
                } else if (password.equals("")) {
                    inputPassword.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.input_form_error, null));
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    errorText.setVisibility(View.GONE);
                    loginViewModel.pushData(email, password);
                }
            }
        });

        btnForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });

        btnCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
            }
        });
    }

    private void openProfiles() {
        Intent openProfiles = new Intent(LoginActivity.this, ProfileActivity.class);
        // Clears the task, so Back from the profiles cannot return here.
        openProfiles.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(openProfiles);
    }

    /**
     * Must run after setContentView, since it looks up the login layout's views.
     */
    private void init() {
        btnLogIn = findViewById(R.id.account_login_btn);
        inputEmail = findViewById(R.id.account_login_input_email);
        inputPassword = findViewById(R.id.account_login_input_password);
        btnForgotPassword = findViewById(R.id.account_login_forgot_password);
        btnCreateAccount = findViewById(R.id.account_login_create_account);
        errorText = findViewById(R.id.account_login_error_text);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }
}
