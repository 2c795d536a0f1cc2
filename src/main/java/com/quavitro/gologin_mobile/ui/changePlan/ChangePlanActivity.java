/*
 * Plan picker that loads the available plans through ChangePlanViewModel using the stored auth
 * token. It shows each plan as a swipeable ViewPager2 card with one dot indicator per plan. A
 * toggle switches the shared adapter between annual and monthly pricing. Tapping a card's button
 * stores the plan and the toggle label in static fields and then opens PaymentActivity. onCreate
 * binds views first, then sets the toolbar, registers the plan observer and fires the request, and
 * finally wires the toggle and the page callback that moves the active dot.
 */
package com.quavitro.gologin_mobile.ui.changePlan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.payment.PaymentActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class ChangePlanActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private View btnBack;
    private MaterialTextView toolbarText;
    private ViewPager2 viewPager;
    /**
     * One adapter instance for the whole screen; data loads and toggle switches both mutate it in
     * place, and its pricing mode starts out annual.
     */
    private ChangePlanAdapter changePlanAdapter = new ChangePlanAdapter();
    private MaterialButtonToggleGroup subscriptionToggleGroup;
    private LinearLayout indicatorsView;
    String authToken;
    private ChangePlanViewModel changePlanViewModel;
    /**
     * Static, so the chosen plan outlives this activity instance; it is assigned just before
     * PaymentActivity is started, in place of an intent extra.
     */
    public static ChangePlanModel currentPlan;
    /**
     * The checked toggle button's label at the moment of the click, for example "Annually".
     */
    public static String currentPlanType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_plan);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        authToken = sharedPreferences.getString("authToken", "");

        init();
        setToolbar();
        // Needs changePlanViewModel and viewPager, so it must follow init.
        getData();
        setToggleBtn();


        // Marks the dot for each newly selected page; this relies on the ImageView children that
        // setupIndicators adds.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurrentIndicator(position);
            }
        });

    }

    private void setToggleBtn() {
        subscriptionToggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                // Reads whichever button is checked now instead of using checkedId, so the uncheck
                // and check callbacks from a single switch both apply the same mode.
                Button btn = findViewById(subscriptionToggleGroup.getCheckedButtonId());

                // The mode is chosen by label: exactly "Annually" gives annual pricing and any
                // other label gives monthly.
                if (btn.getText().toString().equals("Annually")) {
                    changePlanAdapter.changeSubType(true);
                    int currentItem = viewPager.getCurrentItem();
                    // Re-attaching the adapter makes every page rebind with the new prices, so the
                    // current page is saved before and restored after.
                    viewPager.setAdapter(changePlanAdapter);
                    viewPager.setCurrentItem(currentItem);
                } else {
                    changePlanAdapter.changeSubType(false);
                    int currentItem = viewPager.getCurrentItem();
                    viewPager.setAdapter(changePlanAdapter);
                    viewPager.setCurrentItem(currentItem);

                }
            }
        });
    }

    /**
     * Returns the checked button's label; this becomes currentPlanType when a plan is chosen.
     */
    public String getSubType(){
        Button btn = findViewById(subscriptionToggleGroup.getCheckedButtonId());

        return btn.getText().toString();
    }

    private void getData(){

        // The observer is bound to this activity's lifecycle and runs on each published list; a
        // null list is ignored.
        changePlanViewModel.getPlansList().observe(this, new Observer<ArrayList<ChangePlanModel>>() {
            @Override
            public void onChanged(ArrayList<ChangePlanModel> changePlanModels) {
                if (changePlanModels != null) {

                    // With clipping off and three offscreen pages kept, the neighbouring cards
                    // stay visible beside the current one.
                    viewPager.setClipToPadding(false);
                    viewPager.setClipChildren(false);
                    viewPager.setOffscreenPageLimit(3);

                    CompositePageTransformer transformer = new CompositePageTransformer();
                    // A 45-pixel gap separates pages; MarginPageTransformer works in pixels, not
                    // dp.
                    transformer.addTransformer(new MarginPageTransformer(45));
                    transformer.addTransformer(new ViewPager2.PageTransformer() {
                        @Override
                        public void transformPage(@NonNull View page, float position) {
                            // Vertical scale shrinks with distance from centre: position 0 gives
                            // r=1 and scale 1.0, ±0.5 gives 0.925, and ±1 gives 0.85.
                            float r = 1 - Math.abs(position);
                            page.setScaleY(0.85f + r * 0.15f);
                        }
                    });
                    viewPager.setPageTransformer(transformer);

                    // setData stores the list and notifies; attaching the adapter afterwards
                    // creates the pages.
                    changePlanAdapter.setData(changePlanModels, viewPager);

                    viewPager.setAdapter(changePlanAdapter);


                    // Preselection runs 100 ms later on the main thread; the loop does not break,
                    // so if several plans are flagged selected the last one ends up current.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i=0; i<changePlanModels.size(); i++){
                                if (changePlanModels.get(i).getSelected()){
                                    viewPager.setCurrentItem(i);
                                    setCurrentIndicator(i);
                                }
                            }
                        }
                    }, 100);

                    // Replaced on every emission; getSubType is read at click time, so the stored
                    // type matches the toggle as the user sees it then.
                    changePlanAdapter.choosePlanClick = new ChangePlanAdapter.ChoosePlanClick() {
                        @Override
                        public void onBtnClick(ChangePlanModel changePlanModel) {
                            currentPlan = changePlanModel;
                            currentPlanType = getSubType();
                            Intent paymentIntent = new Intent(ChangePlanActivity.this, PaymentActivity.class);
                            startActivity(paymentIntent);
                        }
                    };

                    // Adds one inactive dot per plan now in the adapter.
                    setupIndicators();
                }
            }
        });

        // Issued after the observer is registered, so the loaded list reaches it.
        changePlanViewModel.getPlans(authToken);


    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarText.setText("Change Plan");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        viewPager = findViewById(R.id.change_plan_viewpager);
        subscriptionToggleGroup = findViewById(R.id.change_plan_toggle);
        indicatorsView = findViewById(R.id.change_plan_indicators);
        changePlanViewModel = ViewModelProviders.of(this).get(ChangePlanViewModel.class);


    }

    private void setupIndicators(){
        int count = changePlanAdapter.getItemCount();
        ImageView[] indicators = new ImageView[count];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 8 on the left and right of each dot.
        layoutParams.setMargins(8, 0, 8, 0);
        for (int i=0; i<count; i++){
            indicators[i] = new ImageView(getApplicationContext());
            indicators[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_indicator_inactive));
            // All dots share one LayoutParams object.
            indicators[i].setLayoutParams(layoutParams);
            indicatorsView.addView(indicators[i]);
        }
    }

    /**
     * Loops over the adapter's item count and expects indicatorsView to hold at least that many
     * ImageView children. With 3 plans and position 1, dot 1 becomes active while dots 0 and 2
     * become inactive.
     */
    private void setCurrentIndicator(int position){

        int count = changePlanAdapter.getItemCount();

        for (int i = 0; i < count; i++) {
            ImageView imageView = ((ImageView) indicatorsView.getChildAt(i));
            if (i == position) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_indicator_active));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_indicator_inactive));
            }
        }

    }
}
