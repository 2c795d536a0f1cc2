/*
 * Shows the user's email, plan usage and email-confirmation state, and links to the other
 * personal-area screens. onCreate finds the views, gets PersonalAreaViewModel and wires the
 * toolbar and buttons. It then observes the plan and error LiveData before requesting user info.
 * onStart shows the shimmer placeholder and requests the info again each time the activity becomes
 * visible. Each observer acts only on a non-null value and then resets it to null through the
 * ViewModel. The auth token comes from the app-named SharedPreferences under "authToken", and is
 * an empty string when none is stored.
 */
package com.quavitro.gologin_mobile.ui.personalArea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.UserInfoResponse;
import com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions.ActiveSessionsActivity;
import com.quavitro.gologin_mobile.ui.personalArea.AddMembers.AddMemberActivity;
import com.quavitro.gologin_mobile.ui.personalArea.BillingPlans.BillingPlansActivity;
import com.quavitro.gologin_mobile.ui.personalArea.OtherSettings.OtherSettingsActivity;
import com.quavitro.gologin_mobile.ui.personalArea.Overview.OverviewActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class PersonalAreaActivity extends AppCompatActivity{

    private View btnBack;
    private MaterialTextView userPlan;
    private MaterialTextView userEmail;
    private Toolbar toolbar;
    private MaterialTextView toolbarText;
    private DrawerLayout drawerLayout;
    private PersonalAreaViewModel personalAreaViewModel;
    private LinearLayout billingsBtn;
    private LinearLayout sessionsBtn;
    private LinearLayout overviewBtn;
    private LinearLayout addMembersBtn;
    private LinearLayout otherSettingsBtn;
    private MaterialButton confirmEmailBtn;
    private ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_area);
        String authToken = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");

        // init must run first, because setToolbar, setBtns and the observers below all use the
        // views and the ViewModel it looks up.
        init();
        setToolbar();
        setBtns();

        // Registered with this activity as LifecycleOwner, so the callback only runs while the
        // activity is at least started.
        personalAreaViewModel.getPlan().observe(this,new Observer<UserInfoResponse>(){
            @Override
            public void onChanged(UserInfoResponse userInfoResponse) {
                if(userInfoResponse!=null){
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.hideShimmer();
                    userEmail.setText(userInfoResponse.getEmail());
                    // Builds the plan line from the plan name and the profile counts: 3 profiles
                    // against a limit of 10 gives the plan name, a space, then 3/10.
                    userPlan.setText(userInfoResponse.getPlan().getName()+" "+
                            userInfoResponse.getProfiles()+"/"+
                            userInfoResponse.getPlan().getMaxProfiles());

                    // The confirm button is visible only while the server reports the email as
                    // unconfirmed, and it is hidden again once the email is confirmed.
                    if(!userInfoResponse.isIsEmailConfirmed()){
                        confirmEmailBtn.setVisibility(View.VISIBLE);
                    }else{
                        confirmEmailBtn.setVisibility(View.GONE);
                    }
                    // Resetting to null stops LiveData from handing the same response to a new
                    // observer, for example after a configuration change; the null check above
                    // then ignores the reset.
                    personalAreaViewModel.removePlan();
                }
            }
        });

        // A failed request stops the shimmer and says so.
        personalAreaViewModel.getRequestError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.hideShimmer();
                    Toast.makeText(PersonalAreaActivity.this, "Error, try again", Toast.LENGTH_SHORT).show();
                    // Cleared for the same reason as the plan, so one failure shows one toast.
                    personalAreaViewModel.removeRequestError();
                }
            }
        });

        personalAreaViewModel.getUserPlan(authToken);
    }

    private void init(){
        drawerLayout = findViewById(R.id.personal_area_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        userEmail = findViewById(R.id.personal_area_email);
        userPlan = findViewById(R.id.personal_area_plan);
        billingsBtn = findViewById(R.id.personal_area_billing);
        sessionsBtn = findViewById(R.id.personal_area_sessions);
        overviewBtn = findViewById(R.id.personal_area_overview);
        addMembersBtn = findViewById(R.id.personal_area_add_members);
        otherSettingsBtn = findViewById(R.id.personal_area_other);
        confirmEmailBtn = findViewById(R.id.personal_area_confirm_btn);
        shimmerFrameLayout = findViewById(R.id.personal_area_shimmer_user);

        // ViewModelProviders scopes the ViewModel to this activity, so the ViewModel and its
        // LiveData survive configuration changes.
        personalAreaViewModel = ViewModelProviders.of(this).get(PersonalAreaViewModel.class);
    }

    private void setToolbar(){
        setSupportActionBar(toolbar);
        toolbarText.setText("Personal Area");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setBtns(){
        // Read once here and captured by the confirm-email listener, so that click does not see a
        // token stored after setup.
        String authToken = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");
        billingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This navigation button, like the others below except confirm-email, only starts
                // another screen and leaves this one on the back stack.
                Intent intent = new Intent(PersonalAreaActivity.this,BillingPlansActivity.class);
                startActivity(intent);
            }
        });

        otherSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalAreaActivity.this,OtherSettingsActivity.class);
                startActivity(intent);
            }
        });

        sessionsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalAreaActivity.this,ActiveSessionsActivity.class);
                startActivity(intent);
            }
        });

        confirmEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendEmailConfirm reports neither success nor failure, so the toast is shown and
                // the screen closes without waiting for the request.
                personalAreaViewModel.sendEmailConfirm(authToken);
                Toast.makeText(PersonalAreaActivity.this, "Message send,check your email to confirm", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        overviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalAreaActivity.this,OverviewActivity.class);
                startActivity(intent);
            }
        });

        addMembersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalAreaActivity.this,AddMemberActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        String authToken = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");
        // showShimmer(true) makes the placeholder visible again after an earlier hideShimmer, and
        // startShimmer animates it until the result or error observer stops it.
        shimmerFrameLayout.showShimmer(true);
        shimmerFrameLayout.startShimmer();
        // Runs on every start, including the first one right after onCreate, so returning from
        // another screen refreshes the email and plan.
        personalAreaViewModel.getUserPlan(authToken);
        super.onStart();
    }

}
