package com.quavitro.gologin_mobile.ui.login;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written.
public class LoginActivity extends AppCompatActivity {
}
