/*
 * Shows a billing summary for the plan chosen on the plan screen and lets the user pick annual or
 * monthly billing before checkout. setPlan reads the static currentPlanType and currentPlan from
 * ChangePlanActivity to set the toggle, the amounts and the header. It then registers a toggle
 * listener that redraws the same views on each change. The checkout button maps the checked
 * toggle's label to one of two fixed subscription identifiers, stores it in the static
 * currentSubType, and starts CheckoutActivity.
 */
package com.quavitro.gologin_mobile.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanActivity;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanAdapter;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanViewModel;
import com.quavitro.gologin_mobile.ui.checkout.CheckoutActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

public class PaymentActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private View btnBack;
    private MaterialTextView toolbarText;
    private ViewPager2 viewPager;
    private ChangePlanAdapter changePlanAdapter = new ChangePlanAdapter();
    private ChangePlanViewModel changePlanViewModel;
    /**
     * Static and public, so it keeps the last value set by the checkout click even after this
     * activity closes.
     */
    public static String currentSubType;

    private MaterialButton btnCheckout;

    private TextView profileEmail;
    private TextView planPriceText;
    private TextView planPrice;
    private TextView planDiscountText;
    private TextView planDiscount;
    private TextView planCharge;

    private MaterialButtonToggleGroup subTypeToggle;
    private Button annuallyBtn;
    private Button monthlyBtn;

    private TextView paymentHeader;

    String authToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        SharedPreferences sharedPref = getSharedPreferences(
                getString(R.string.app_name), Context.MODE_PRIVATE
        );
        // Reads the stored token from private preferences named after the app_name string, using
        // the given default when the key is absent.
        authToken = sharedPref.getString("authToken","");


        // init fills every view field and the view model, so it must come before setToolbar,
        // setPlan and the click listener below, which all use those fields.
        init();
        setToolbar();
        setPlan();
        btnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The plan type comes from the checked button's visible text, so the comparison
               // below depends on that label reading exactly "Annually"; any other label,
               // including the monthly one, selects the second identifier.
               Button tempBtn = findViewById(subTypeToggle.getCheckedButtonId());
               String currentPlanType = tempBtn.getText().toString();
                if(currentPlanType.equals("Annually")){
                    currentSubType = "5f9695b11f9a50d848314701";
                }else{
                    currentSubType = "5f9695b11f9a50d848314702";
                }

                Intent intent = new Intent(PaymentActivity.this, CheckoutActivity.class);
                startActivity(intent);
            }
        });
    }
    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarText.setText("Billing");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setPlan() {
        profileEmail.setText(ProfileActivity.mainEmail);

        // Requires ChangePlanActivity.currentPlanType and currentPlan to be set before this screen
        // opens; calling equals on a null type would throw.
        if (ChangePlanActivity.currentPlanType.equals("Annually")) {
            subTypeToggle.check(annuallyBtn.getId());
            planPrice.setVisibility(View.VISIBLE);
            planPriceText.setVisibility(View.VISIBLE);
            planDiscount.setVisibility(View.VISIBLE);
            planDiscountText.setVisibility(View.VISIBLE);
            // Integer arithmetic truncates at each step. Example: a monthly price of 4999 gives
            // 4999 / 100 = 49, then 49 * 12 = 588, then 588 / 2 = 294, shown as "294$".
            planCharge.setText(String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100 * 12 / 2) + "$");
            paymentHeader.setText("You've selected the Business plan billed annually at " +
                    String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100 * 12 / 2) + "$ with a 50% discount included");
        } else {
            subTypeToggle.check(monthlyBtn.getId());
            // Monthly billing has no yearly price or discount, so both amount rows and their
            // labels are removed from the layout with GONE rather than only hidden.
            planPrice.setVisibility(View.GONE);
            planPriceText.setVisibility(View.GONE);
            planDiscount.setVisibility(View.GONE);
            planDiscountText.setVisibility(View.GONE);
            // The monthly charge is the per-month value divided by 100 and truncated; with 4999 it
            // shows "49$".
            planCharge.setText(String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100) + "$");
            paymentHeader.setText("You've selected the Business plan billed monthly at " +
                    String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100) + "$");
        }

        // Set for both billing types so that switching to annual later shows filled values; with
        // 4999 the full year shows "588$" and the discount "-294$", which together give the annual
        // charge.
        planPrice.setText(String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100 * 12) + "$");
        planDiscount.setText("-" + String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100 * 12 / 2) + "$");


        // Registered after the initial check above, so selecting the starting button does not run
        // this listener; from then on each toggle change redraws the summary using the same rules
        // as the initial branch.
        subTypeToggle.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                // Reads the group's currently checked button rather than checkedId, so the result
                // is the same whichever button fired the event.
                Button tempBtn = findViewById(subTypeToggle.getCheckedButtonId());
                String currentPlanType = tempBtn.getText().toString();

                if (currentPlanType.equals("Annually")) {
                    subTypeToggle.check(annuallyBtn.getId());
                    planPrice.setVisibility(View.VISIBLE);
                    planPriceText.setVisibility(View.VISIBLE);
                    planDiscount.setVisibility(View.VISIBLE);
                    planDiscountText.setVisibility(View.VISIBLE);
                    planCharge.setText(String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100 * 12 / 2) + "$");
                    paymentHeader.setText("You've selected the Business plan billed annually at " +
                            String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100 * 12 / 2) + "$ with a 50% discount included");
                } else {
                    subTypeToggle.check(monthlyBtn.getId());
                    planPrice.setVisibility(View.GONE);
                    planPriceText.setVisibility(View.GONE);
                    planDiscount.setVisibility(View.GONE);
                    planDiscountText.setVisibility(View.GONE);
                    planCharge.setText(String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100) + "$");
                    paymentHeader.setText("You've selected the Business plan billed monthly at " +
                            String.valueOf(ChangePlanActivity.currentPlan.getPriceForMonth().intValue() / 100) + "$");
                }
            }


        });
    }

    private void init() {
        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        viewPager = findViewById(R.id.change_plan_viewpager);
        btnCheckout = findViewById(R.id.payment_checkout_btn);
        profileEmail = findViewById(R.id.payment_text_email);
        planPrice = findViewById(R.id.payment_text_price_amount);
        planDiscount = findViewById(R.id.payment_text_discount_amount);
        planPriceText = findViewById(R.id.payment_text_price);
        planDiscountText = findViewById(R.id.payment_text_discount);
        planCharge = findViewById(R.id.payment_text_charge);
        subTypeToggle = findViewById(R.id.change_plan_toggle);
        annuallyBtn = findViewById(R.id.change_plan_annually);
        monthlyBtn = findViewById(R.id.change_plan_monthly);
        paymentHeader = findViewById(R.id.payment_text_header);

        // The view model is scoped to this activity through ViewModelProviders, so it is kept
        // across configuration changes of this screen.
        changePlanViewModel = ViewModelProviders.of(this).get(ChangePlanViewModel.class);
    }

}
