package com.quavitro.gologin_mobile.ui.personalArea.Overview;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written.
public class OverviewActivity extends AppCompatActivity {
}
