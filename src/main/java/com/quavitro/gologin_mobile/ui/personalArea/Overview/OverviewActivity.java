/*
 * Reads the stored auth token, asks PersonalAreaViewModel for a one-time token, and when that
 * token arrives loads the dashboard in the WebView with it appended to OVERVIEW_URL. The token
 * value is cleared right after loading, and a failed request shows a toast and clears its error
 * the same way.
 */
package com.quavitro.gologin_mobile.ui.personalArea.Overview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Account overview: the web dashboard, signed in with a one-time token from /user/auto-login.
 */
public class OverviewActivity extends AppCompatActivity {

    // Web dashboard address; the one-time token is appended.
    private static final String OVERVIEW_URL = "https://app.example/overview?auto-login-token=";

    private Toolbar toolbar;
    private View btnBack;
    private MaterialTextView toolbarText;
    private WebView webView;
    private PersonalAreaViewModel personalAreaViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_overview);
        // The empty default is sent on unchanged when no token was saved under "authToken".
        String authToken = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");

        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        webView = findViewById(R.id.personal_overview_web);
        personalAreaViewModel = ViewModelProviders.of(this).get(PersonalAreaViewModel.class);

        setSupportActionBar(toolbar);
        toolbarText.setText("Overview");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The dashboard is a script page and its redirects stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        personalAreaViewModel.getToken().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                // Null is the cleared state, so only a freshly delivered token loads the page.
                if (token != null) {
                    webView.loadUrl(OVERVIEW_URL + token);
                    // Clearing keeps the observer from re-delivering a used one-time token after a
                    // rotation and loading the page with it a second time.
                    personalAreaViewModel.clearOneTimeToken();
                }
            }
        });
        personalAreaViewModel.getRequestError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    Toast.makeText(OverviewActivity.this, "Error, try again", Toast.LENGTH_SHORT).show();
                    // Cleared so the toast shows once per failure.
                    personalAreaViewModel.removeRequestError();
                }
            }
        });
        // Called in every onCreate, so each new instance, such as one made by a rotation, requests
        // a fresh token and reloads the dashboard.
        personalAreaViewModel.getOneTimeToken(authToken);
    }
}
