package com.quavitro.gologin_mobile.ui.checkout;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written.
public class CheckoutActivity extends AppCompatActivity {
}
