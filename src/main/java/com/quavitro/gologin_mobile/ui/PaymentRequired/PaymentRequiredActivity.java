/*
 * Payment-required screen that offers the user two ways out: open plan selection, or log out after
 * a confirmation dialog. onCreate reads the stored auth token, creates the analytics loggers and
 * then runs init, setToolbar and setBtns in that order. init must come first because the other two
 * read the view and view-model fields it assigns. The logout path clears the Intercom session,
 * turns the stored token into an id token, asks the shared personal-area view model to log out,
 * and restarts the task at the login screen.
 */
package com.quavitro.gologin_mobile.ui.PaymentRequired;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.appevents.AppEventsLogger;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanActivity;
import com.quavitro.gologin_mobile.ui.login.LoginActivity;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaViewModel;
import com.quavitro.gologin_mobile.ui.profile.TokenUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.intercom.android.sdk.Intercom;

public class PaymentRequiredActivity extends AppCompatActivity {

    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger appEventsLogger;

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private View btnBack;
    private MaterialTextView toolbarText;
    private MaterialButton paymentBtn;
    private TextView paymentLogoutBtn;
    /**
     * Scoped to this activity by init; its logout is called only from the exit dialog's positive
     * button.
     */
    private PersonalAreaViewModel personalAreaViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_required);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        String authToken = sharedPreferences.getString("authToken", "");

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        // Must run before setToolbar and setBtns, which dereference the fields it fills; reversing
        // the order would throw NullPointerException.
        init();
        setToolbar();
        setBtns();

    }

    private void init() {
        drawerLayout = findViewById(R.id.billing_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        paymentBtn = findViewById(R.id.payment_required_btn);
        paymentLogoutBtn = findViewById(R.id.payment_logout);
        // ViewModelProviders.of(this) ties the instance to this activity, so it survives
        // configuration changes such as rotation.
        personalAreaViewModel = ViewModelProviders.of(this).get(PersonalAreaViewModel.class);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        // Blank title and a hidden back arrow leave the toolbar with no way to navigate back from
        // this screen.
        toolbarText.setText("");
        btnBack.setVisibility(View.GONE);
    }

    private void setBtns(){
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        String authToken = sharedPreferences.getString("authToken", "");
        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started on top without finishing this activity, so pressing back on the plan
                // screen returns here.
                Intent intent = new Intent(PaymentRequiredActivity.this, ChangePlanActivity.class);
                startActivity(intent);
            }
        });
        paymentLogoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is confirmed first; Cancel only dismisses the dialog and leaves
                // everything as it was.
                AlertDialog alertDialog = new AlertDialog.Builder(PaymentRequiredActivity.this)
                  .setTitle("Do you really want to exit")
                  .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();
                      }
                  })
                  .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          Intent logout = new Intent(PaymentRequiredActivity.this, LoginActivity.class);
                          // Passed to LoginActivity as the string "true", not as a boolean extra.
                          logout.putExtra("isClose", "true");
                          SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
                          // Read again at click time, so it reflects whatever token is stored at
                          // that moment.
                          String authToken = sharedPreferences.getString("authToken", "");
                          // Runs before the token check, so the Intercom session is cleared even
                          // when decoding yields null or throws and the user stays on this screen.
                          Intercom.client().logout();
                          try {

                              String idToken = TokenUtils.decoded(authToken);
                              // Only a non-null id token leads on: view-model logout, then the
                              // login screen with NEW_TASK|CLEAR_TASK, which removes this activity
                              // and the rest of the task so back cannot return here.
                              if (idToken != null) {
                                  personalAreaViewModel.logout(idToken);
                                  logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                  startActivity(logout);
                              }
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  })
                  .create();
                alertDialog.show();
                // getButton returns the button only after show() has built the dialog, so this
                // recolouring must stay after the show call.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                  .setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red_error));
            }
        });
    }

}
