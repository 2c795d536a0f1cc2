package com.quavitro.gologin_mobile.ui.personalArea.OtherSettings;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written.
public class OtherSettingsActivity extends AppCompatActivity {
}
