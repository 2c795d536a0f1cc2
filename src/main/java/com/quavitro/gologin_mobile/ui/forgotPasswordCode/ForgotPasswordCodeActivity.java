/*
 * Screen where the user enters the reset code sent by email. A non-empty code goes as typed to
 * ForgotPasswordCodeViewModel.pushData; the success LiveData then carries a reset id, which is
 * passed as the "resetId" extra to ResetPasswordActivity, while the error LiveData shows a toast.
 * An empty field instead gets the error background and shows errorText. The login and registration
 * links leave this flow without sending anything.
 */
package com.quavitro.gologin_mobile.ui.forgotPasswordCode;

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
import com.quavitro.gologin_mobile.ui.registration.RegistrationActivity;
import com.quavitro.gologin_mobile.ui.resetPassword.ResetPasswordActivity;
import com.google.android.material.textfield.TextInputEditText;

public class ForgotPasswordCodeActivity extends AppCompatActivity {

    private AppCompatButton btnSubmit;
    private TextInputEditText inputCode;
    private TextView btnLogIn;
    private TextView btnCreateAccount;
    private TextView errorText;
    private ForgotPasswordCodeViewModel forgotPasswordCodeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_code);
        init();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked; the code is neither trimmed nor validated, so spaces
                // count as input and are sent as typed.
                if(!inputCode.getText().toString().equals("")) {
                    forgotPasswordCodeViewModel.getSuccess().observe(ForgotPasswordCodeActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String resetId) {
                            // Null means the value was cleared by clearSuccess, not that a result
                            // arrived.
                            if (resetId != null) {
                                Intent openResetPassword = new Intent(ForgotPasswordCodeActivity.this, ResetPasswordActivity.class);
                                // The extra key "resetId" has to match the key the receiving
                                // screen reads the id with.
                                openResetPassword.putExtra("resetId", resetId);
                                startActivity(openResetPassword);
                                // Clearing after navigation keeps a user who returns here from
                                // being sent forward again with the same id.
                                forgotPasswordCodeViewModel.clearSuccess();
                            }
                        }
                    });

                    forgotPasswordCodeViewModel.getError().observe(ForgotPasswordCodeActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            if (s != null) {
                                Toast.makeText(ForgotPasswordCodeActivity.this, "Wrong reset code", Toast.LENGTH_SHORT).show();
                                // Nulling the error stops the toast from repeating when the
                                // observer becomes active again.
                                forgotPasswordCodeViewModel.clearError();
                            }
                        }
                    });
                    forgotPasswordCodeViewModel.pushData(inputCode.getText().toString());
                }
                else {
                    inputCode.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.input_form_error, null));
                    errorText.setVisibility(View.VISIBLE);
                }

            }
        });

        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ForgotPasswordCodeActivity.this, LoginActivity.class));
            }
        });

        btnCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ForgotPasswordCodeActivity.this, RegistrationActivity.class));
            }
        });
    }

    private void init() {
        btnSubmit = findViewById(R.id.forgot_password_code_btn_submit);
        inputCode = findViewById(R.id.forgot_password_input_code);
        btnLogIn = findViewById(R.id.forgot_password_code_logIn);
        btnCreateAccount = findViewById(R.id.forgot_password_code_create_account);
        errorText = findViewById(R.id.forgot_password_code_error_text);
        // The view model outlives configuration changes, so a pending request still reports to the
        // recreated screen.
        forgotPasswordCodeViewModel = ViewModelProviders.of(this).get(ForgotPasswordCodeViewModel.class);
    }
}
