package com.quavitro.gologin_mobile.ui.registration;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written.
public class RegistrationActivity extends AppCompatActivity {
}
