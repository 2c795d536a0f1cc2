/*
 * Reads the auth token from preferences, fills the summary from static state left by the earlier
 * screens, and runs one Rx chain on each press. The chain creates an intent on an I/O thread if
 * none is stored, fetches its status from the backend, and updates the status text on the main
 * thread. onDestroy disposes the chain in flight.
 */
package com.quavitro.gologin_mobile.ui.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanActivity;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanModel;
import com.quavitro.gologin_mobile.ui.payment.PaymentActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import stub.billing.CardPayments;

/**
 * Pays the plan in ChangePlanActivity.currentPlan with the subscription in
 * PaymentActivity.currentSubType: creates a payment intent at the card provider for the charge
 * PaymentActivity showed, then asks the backend whether it is paid ("paid"/"unpaid"); the backend
 * changes the plan only for a paid intent. Pressing the button again checks the same intent.
 */
public class CheckoutActivity extends AppCompatActivity {
    /** PaymentActivity's id of the annual subscription. */
    private static final String ANNUAL_SUBSCRIPTION = "5f9695b11f9a50d848314701";

    private Toolbar toolbar;
    private View btnBack;
    private MaterialTextView toolbarText;
    private TextView summary;
    private TextView status;
    private MaterialButton payBtn;
    /**
     * Null until a press creates an intent. It is kept for the activity's life, so a retry after a
     * failed status check reuses it.
     */
    private String paymentIntentId;
    private Disposable disposable;
    String authToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_checkout);
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        authToken = sharedPref.getString("authToken", "");

        init();
        setToolbar();

        // Both are static fields that the earlier screens must set before this activity starts; a
        // null value makes the lines below throw in onCreate.
        ChangePlanModel plan = ChangePlanActivity.currentPlan;
        String subType = PaymentActivity.currentSubType;
        boolean annually = subType.equals(ANNUAL_SUBSCRIPTION);
        // The same whole-dollar charge as PaymentActivity shows, in cents.
        int dollars = annually ? plan.getPriceForMonth() / 100 * 12 / 2 : plan.getPriceForMonth() / 100;
        // For example, with getPriceForMonth() = 4999, monthly gives 4999/100 = 49. Annual gives
        // 49 * 12 / 2 = 294, so the summary shows 294$ and a press charges 29400. The 99 cents are
        // lost before multiplying.
        summary.setText(plan.getName() + (annually ? " plan billed annually: " : " plan billed monthly: ") + dollars + "$");

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dollars is fixed in onCreate, so every press sends the same amount, converted
                // back to cents.
                pay(plan, subType, dollars * 100);
            }
        });
    }

    /**
     * The button stays disabled until the chain ends, so a second press cannot start a parallel
     * chain; both outcomes enable it again.
     */
    private void pay(ChangePlanModel plan, String subType, int amount) {
        payBtn.setEnabled(false);
        disposable = Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // If createPaymentIntent throws, the field stays null and the next press tries to
                // create an intent again.
                if (paymentIntentId == null) {
                    paymentIntentId = CardPayments.createPaymentIntent(plan.getId(), subType, amount);
                }
                return paymentIntentId;
            }
        }).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String intentId) throws Exception {
                // Also runs on the I/O thread, since subscribeOn applies to the whole chain.
                return ApiFactory.getInstance(authToken).getApiService().getPaymentStatus(new CheckPaymentModel(intentId));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String paymentStatus) throws Exception {
                        payBtn.setEnabled(true);
                        // Any other string, including "unpaid", takes the else branch and relabels
                        // the button to check again.
                        if (paymentStatus.equals("paid")) {
                            status.setText("Payment received: your plan is now " + plan.getName());
                            payBtn.setVisibility(View.GONE);
                        } else {
                            status.setText("The payment is not completed yet");
                            payBtn.setText(R.string.billing_check_payment);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        payBtn.setEnabled(true);
                        // Covers failures of both intent creation and the status request; a stored
                        // intent id is kept for the next press.
                        status.setText("Payment failed: " + throwable.getMessage());
                    }
                });
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarText.setText("Checkout");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        summary = findViewById(R.id.billing_checkout_summary);
        payBtn = findViewById(R.id.billing_checkout_pay_btn);
        status = findViewById(R.id.billing_checkout_status);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops delivery to the callbacks, so no view is touched after the activity is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
