/*
 * Screen that asks for an account email and requests a reset code for it. A tap on reset tests the
 * trimmed text against the email_pattern string resource; on failure the field gets the error
 * background and errorText is shown, which the next edit hides again. A valid address goes to
 * ForgotPasswordViewModel.pushData, whose success and error LiveData are observed here: success
 * opens ForgotPasswordCodeActivity, error shows a toast, and each handler then clears its value.
 * Two links open the login and registration screens.
 */
package com.quavitro.gologin_mobile.ui.forgotPassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.forgotPasswordCode.ForgotPasswordCodeActivity;
import com.quavitro.gologin_mobile.ui.login.LoginActivity;
import com.quavitro.gologin_mobile.ui.registration.RegistrationActivity;
import com.google.android.material.textfield.TextInputEditText;

public class ForgotPasswordActivity extends AppCompatActivity {

    private AppCompatButton btnReset;
    private TextInputEditText inputEmail;
    private TextView btnLogIn;
    private TextView btnCreateAccount;
    private TextView errorText;
    private ForgotPasswordViewModel forgotPasswordViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        init();

        // Hides the error message as soon as the user edits the field, so it only describes the
        // last failed attempt.
        inputEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorText.setVisibility(View.GONE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                errorText.setVisibility(View.GONE);
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailPattern = getString(R.string.email_pattern);

                // The empty check uses the raw text and the pattern the trimmed text, so spaces
                // around a valid address are accepted, while text of only spaces is tested against
                // the pattern as an empty string.
                if(inputEmail.getText().toString().equals("") || !inputEmail.getText().toString().trim().matches(emailPattern)) {
                    inputEmail.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.input_form_error, null));
                    errorText.setVisibility(View.VISIBLE);
                }
                else {

                    // Bound to this activity's lifecycle, so the callback only runs while the
                    // screen is at least started and is removed when it is destroyed.
                    forgotPasswordViewModel.getSuccess().observe(ForgotPasswordActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            // Null is skipped because clearSuccess sets null, which notifies this
                            // observer too.
                            if (s != null) {
                                Intent openVerify = new Intent(ForgotPasswordActivity.this, ForgotPasswordCodeActivity.class);
                                startActivity(openVerify);
                                // Resetting to null keeps the stored success value from being
                                // delivered again when the screen becomes active, which would
                                // reopen the code screen.
                                forgotPasswordViewModel.clearSuccess();
                            }
                        }
                    });

                    forgotPasswordViewModel.getError().observe(ForgotPasswordActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            if(s != null) {
                                Toast.makeText(ForgotPasswordActivity.this, "Wrong email", Toast.LENGTH_SHORT).show();
                                // Clearing stops the same error toast from showing again when this
                                // screen becomes active.
                                forgotPasswordViewModel.clearError();
                            }
                        }
                    });

                    // Sends the trimmed address, the same text that passed the pattern check.
                    forgotPasswordViewModel.pushData(inputEmail.getText().toString().trim());
                }

            }
        });

        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openLoginPage = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                startActivity(openLoginPage);
            }
        });

        btnCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openRegistrationPage = new Intent(ForgotPasswordActivity.this, RegistrationActivity.class);
                startActivity(openRegistrationPage);
            }
        });
    }

    private void init() {
        btnReset = findViewById(R.id.forgot_password_btn_reset);
        inputEmail = findViewById(R.id.forgot_password_input_email);
        btnLogIn = findViewById(R.id.forgot_password_logIn);
        btnCreateAccount = findViewById(R.id.forgot_password_create_account);
        errorText = findViewById(R.id.forgot_password_error_text);
        // ViewModelProviders keeps one view model across configuration changes such as rotation,
        // so a request's result still reaches the recreated activity.
        forgotPasswordViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);

    }
}
