/*
 * Reads the "resetId" extra once, and the Save button checks only that the new password is not
 * empty before sending that id, the password and its confirmation through ResetPasswordViewModel.
 * Success clears the task and opens LoginActivity; failure shows a toast. Each result is cleared
 * once handled so a re-delivery does not act twice.
 */
package com.quavitro.gologin_mobile.ui.resetPassword;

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
import com.quavitro.gologin_mobile.ui.login.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Last reset step: sets the new password for the "resetId" extra and returns to log in.
 */
public class ResetPasswordActivity extends AppCompatActivity {

    private AppCompatButton btnSave;
    private TextInputEditText inputPassword;
    private TextInputEditText inputPasswordConfirm;
    private TextView errorText;
    private ResetPasswordViewModel resetPasswordViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        init();
        // Final so the click listener can capture it; a missing extra makes it null, and that null
        // is sent on unchanged.
        final String resetId = getIntent().getStringExtra("resetId");

        resetPasswordViewModel.getSuccess().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // Cleared before navigating so a re-delivered success cannot open the log in
                    // screen twice.
                    resetPasswordViewModel.clearSuccess();
                    Intent openLogin = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                    // Clearing the task means Back from log in cannot return to this screen or any
                    // reset step beneath it.
                    openLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(openLogin);
                }
            }
        });

        resetPasswordViewModel.getError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    Toast.makeText(ResetPasswordActivity.this, "Could not change the password", Toast.LENGTH_SHORT).show();
                    resetPasswordViewModel.clearError();
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the confirmation is not compared here and is sent
                // exactly as typed.
                if (inputPassword.getText().toString().equals("")) {
                    inputPassword.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.input_form_error, null));
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    resetPasswordViewModel.pushData(resetId, inputPassword.getText().toString(), inputPasswordConfirm.getText().toString());
                }
            }
        });
    }

    private void init() {
        btnSave = findViewById(R.id.account_reset_btn_save);
        inputPassword = findViewById(R.id.account_reset_input_password);
        inputPasswordConfirm = findViewById(R.id.account_reset_input_password_confirm);
        errorText = findViewById(R.id.account_reset_error_text);
        // Scoped to this activity, so a request in flight survives a rotation and reports to the
        // observers set in the new onCreate.
        resetPasswordViewModel = ViewModelProviders.of(this).get(ResetPasswordViewModel.class);
    }
}
