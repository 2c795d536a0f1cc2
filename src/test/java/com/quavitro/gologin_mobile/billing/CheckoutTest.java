/*
 * Drives the checkout screen for a signed-up user and checks that pressing pay changes the plan
 * only once the backend reports the payment as paid. The test picks the Solo plan from the
 * backend's plan list and stores it, with a subscription type, in static fields that
 * CheckoutActivity reads. Those fields must therefore be set before the activity is built. After
 * every press the test waits for the button to settle, then reads the user's plan back through
 * ApiService.
 */
package com.quavitro.gologin_mobile.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanActivity;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanModel;
import com.quavitro.gologin_mobile.ui.checkout.CheckoutActivity;
import com.quavitro.gologin_mobile.ui.payment.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void anUnpaidPaymentKeepsThePlanAndOnlyAPaidOneChangesIt() {
        TestSession.signUp();
        ApiService api = ApiFactory.getInstance("").getApiService();
        // If no plan is named Solo, currentPlan keeps its earlier value and the summary check
        // below fails.
        for (ChangePlanModel plan : api.getPlanListModels().blockingGet()) {
            if (plan.getName().equals("Solo")) {
                ChangePlanActivity.currentPlan = plan;
            }
        }
        PaymentActivity.currentSubType = "5f9695b11f9a50d848314702"; // monthly, as PaymentActivity sets it
        // setup() runs create, start and resume, so the summary is already filled from the static
        // fields when it is read below.
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        Button pay = activity.findViewById(R.id.billing_checkout_pay_btn);
        TextView status = activity.findViewById(R.id.billing_checkout_status);
        assertEquals("Solo plan billed monthly: 24$",
                ((TextView) activity.findViewById(R.id.billing_checkout_summary)).getText().toString());

        // Two unpaid presses in a row show that retrying before payment still leaves the plan
        // Free, not just the first press.
        for (int attempt = 0; attempt < 2; attempt++) {
            pay.performClick();
            // The button is disabled as soon as it is pressed and enabled again only when the
            // check returns, which is what the await waits for.
            assertFalse(pay.isEnabled());
            TestSession.await(pay::isEnabled);
            assertEquals("The payment is not completed yet", status.getText().toString());
            assertEquals("Free", api.getUserInfo().blockingGet().getPlan().getName());
        }

        // Marks the newest payment intent as paid at the backend, so the next press finds it
        // completed.
        StubBackend.markPaymentPaid(StubBackend.lastPaymentIntentId());
        pay.performClick();
        // On success the button is hidden instead of re-enabled, so the wait is on GONE.
        TestSession.await(() -> pay.getVisibility() == View.GONE);
        assertEquals("Payment received: your plan is now Solo", status.getText().toString());
        assertEquals("Solo", api.getUserInfo().blockingGet().getPlan().getName());
        // 2400 is the 24$ of the summary times 100, and it is the newest entry in the history.
        assertEquals(2400, api.getPaymentHistory().blockingGet().get(0).getAmount());
    }
}
