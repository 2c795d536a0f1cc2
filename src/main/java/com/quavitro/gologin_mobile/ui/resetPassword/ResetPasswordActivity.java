package com.quavitro.gologin_mobile.ui.resetPassword;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written.
public class ResetPasswordActivity extends AppCompatActivity {
}
