/*
 * Shows the user's payment history and current plan, opens the plan-change screen, and applies
 * coupon codes. onCreate reads the auth token from preferences and builds a fixed-order icon list
 * for payment methods. It then binds views and sets up the list, then observes the payments and
 * plan streams before requesting each. Each observer ignores null, applies the value, stops its
 * shimmer, then calls the matching remove method on the view model. Applying a coupon attaches
 * success and error observers first, then sends the code; on success the history is fetched again.
 */
package com.quavitro.gologin_mobile.ui.personalArea.BillingPlans;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.UserInfoResponse;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanActivity;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class BillingPlansActivity extends AppCompatActivity{

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private View btnBack;
    private MaterialTextView toolbarText;
    private RecyclerView recyclerView;
    private BillingPlansAdapter adapter;
    private MaterialTextView planName;
    private MaterialButton changePlanBtn, applyCoupon;
    private TextInputEditText couponText;
    private ShimmerFrameLayout shimmerPaymentLst, shimmerUserPlan;
    private PersonalAreaViewModel personalAreaViewModel;
    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger appEventsLogger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);

        // Token comes from private preferences named after the app string; a missing key yields
        // "", which is still passed to the requests.
        SharedPreferences sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        String authToken = sp.getString("authToken", "");
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        // Order is significant: the adapter picks icons by index, 0 for PayPal, 1 for card and 2
        // for crypto.
        ArrayList<Drawable> icons = new ArrayList<>();
        icons.add(getResources().getDrawable(R.drawable.paypal));
        icons.add(getResources().getDrawable(R.drawable.card));
        icons.add(getResources().getDrawable(R.drawable.crypto));

        // init comes first because the later steps use its fields. configureRecyclerView runs
        // before any observer, so the adapter exists when payment data arrives.
        init();
        setToolbar();
        configureRecyclerView();
        setBtns();

        personalAreaViewModel.getPaymentsList().observe(this, new Observer<ArrayList<BillingModel>>() {
            @Override
            public void onChanged(ArrayList<BillingModel> model) {
                if (model != null){
                    // This adapter's setData notifies itself, so, unlike the members screen, the
                    // adapter is not attached again here.
                    adapter.setData(model, icons);
                    shimmerPaymentLst.stopShimmer();
                    shimmerPaymentLst.setVisibility(View.GONE);
                    personalAreaViewModel.removePaymentsList();
                }
            }
        });
        // Requested after the observer is attached; the result arrives through it.
        personalAreaViewModel.getPaymentHistory(authToken);

        personalAreaViewModel.getPlan().observe(this, new Observer<UserInfoResponse>() {
            @Override
            public void onChanged(UserInfoResponse model) {
                if (model != null){
                    // For example, a plan named "Pro" with 5 of 10 profiles used reads "Pro (5/10
                    // profiles)".
                    planName.setText(model.getPlan().getName() + " (" + model.getProfiles() + "/" + model.getPlan().getMaxProfiles() + " profiles" + ")");
                    shimmerUserPlan.stopShimmer();
                    // hideShimmer stops the effect but keeps the layout and its content visible,
                    // whereas the payments shimmer is removed with GONE.
                    shimmerUserPlan.hideShimmer();
                    personalAreaViewModel.removePlan();
                }
            }
        });
        personalAreaViewModel.getUserPlan(authToken);

    }


    private void init(){
        drawerLayout = findViewById(R.id.billing_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        planName = findViewById(R.id.billing_plan);
        recyclerView = findViewById(R.id.billing_recycler_view);
        changePlanBtn = findViewById(R.id.billing_change_plan_btn);
        applyCoupon = findViewById(R.id.bolling_apply_code);
        couponText = findViewById(R.id.billing_code_edittext);
        shimmerPaymentLst = findViewById(R.id.billing_items_shimmer);
        shimmerUserPlan = findViewById(R.id.billing_plan_shimmer);
        personalAreaViewModel = ViewModelProviders.of(this).get(PersonalAreaViewModel.class);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarText.setText("Billing Plans");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void configureRecyclerView(){
        adapter = new BillingPlansAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setBtns(){
        // Reads the token the same way onCreate does, from the same preferences and key.
        SharedPreferences sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        String authToken = sp.getString("authToken", "");

        changePlanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from the plan screen returns here.
                Intent intent = new Intent(BillingPlansActivity.this, ChangePlanActivity.class);
                startActivity(intent);
            }
        });

        applyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only code shows the "can't be empty" toast, and nothing is
                // sent.
                if (!couponText.getText().toString().trim().equals("")) {
                    // Any non-null success value shows a toast, brings the list shimmer back while
                    // history is fetched again, clears the field, then calls removePromoComplete.
                    personalAreaViewModel.getPromoComplete().observe(BillingPlansActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            if (s!=null) {
                                Toast.makeText(BillingPlansActivity.this, "Coupon successfully added", Toast.LENGTH_SHORT).show();
                                shimmerPaymentLst.setVisibility(View.VISIBLE);
                                shimmerPaymentLst.startShimmer();
                                personalAreaViewModel.getPaymentHistory(authToken);
                                couponText.setText("");
                                personalAreaViewModel.removePromoComplete();
                            }
                        }
                    });
                    // Any non-null error value shows the invalid-coupon toast, then calls
                    // removePromoError.
                    personalAreaViewModel.getPromoError().observe(BillingPlansActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            if (s!=null) {
                                Toast.makeText(BillingPlansActivity.this, "Coupon isn't valid", Toast.LENGTH_SHORT).show();
                                personalAreaViewModel.removePromoError();
                            }
                        }
                    });
                    // The code is sent as typed, without the trim used by the emptiness check
                    // above.
                    personalAreaViewModel.sendPromo(authToken, couponText.getText().toString());
                }else {
                    Toast.makeText(BillingPlansActivity.this, "Coupon field can't be empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


}
