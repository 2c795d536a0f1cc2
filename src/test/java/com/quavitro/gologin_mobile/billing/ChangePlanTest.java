/*
 * Walks the purchase path for an account that a promo code has put on Business, the last plan. The
 * pager should hold four plan pages with one indicator each and settle on index 3, where only that
 * indicator is active. Switching to monthly moves the monthly price into the main price field and
 * blanks the second one. Choosing the card opens PaymentActivity with the monthly charge.
 * Switching it to annual shows the yearly list price, the discount and the charge, and the
 * checkout button starts CheckoutActivity.
 */
package com.quavitro.gologin_mobile.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanActivity;
import com.quavitro.gologin_mobile.ui.checkout.CheckoutActivity;
import com.quavitro.gologin_mobile.ui.payment.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy graphics make the toggle buttons' shape paths very slow
public class ChangePlanTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAPlanOpensItsPaymentSummaryAndCheckout() {
        TestSession.signUp();
        // A promo code moves the account to Business, the last of Free, Solo, Professional, Business.
        ApiFactory.getInstance("").getApiService().sendPromo(StubBackend.promoCodes().get(0)).blockingAwait();
        ChangePlanActivity plans = Robolectric.buildActivity(ChangePlanActivity.class).setup().get();
        ViewPager2 pager = plans.findViewById(R.id.change_plan_viewpager);
        LinearLayout indicators = plans.findViewById(R.id.change_plan_indicators);
        // The plans come from the backend, so the test awaits an adapter with four items before
        // counting.
        TestSession.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 4);
        assertEquals(4, indicators.getChildCount());
        // Advancing the clock 200 ms lets main-thread tasks posted with a delay, such as moving to
        // the current plan's page, run before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, pager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            // Only index 3, the Business page, uses the active drawable; the other three use the
            // inactive one.
            assertEquals(i == 3 ? R.drawable.ic_indicator_active : R.drawable.ic_indicator_inactive,
                    shadowOf(((ImageView) indicators.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // ViewPager2's first child is its internal RecyclerView, which gives access to the view
        // holder for page 3.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View card = pages.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Business", text(card, R.id.plan_text_name));
        assertEquals("$49/mo.", text(card, R.id.plan_text_price_annually));
        assertEquals("$99/mo.", text(card, R.id.plan_text_price_monthly));

        // After the toggle, the card is looked up again, because the holder read before the switch
        // may no longer show the page.
        plans.findViewById(R.id.change_plan_monthly).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        card = pages.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("$99/mo.", text(card, R.id.plan_text_price_annually));
        assertEquals("", text(card, R.id.plan_text_price_monthly));
        card.findViewById(R.id.change_plan_choose_btn).performClick();

        Intent next = shadowOf(plans).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        View root = payment.getWindow().getDecorView();
        assertEquals("99$", text(root, R.id.payment_text_charge));
        // A monthly charge has no discount, so the discount line is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.payment_text_discount_amount).getVisibility());

        payment.findViewById(R.id.change_plan_annually).performClick();
        // Annual: the list price is 12 × 99 = 1188, and the 50% discount of 594 leaves a charge of
        // 594.
        assertEquals("You've selected the Business plan billed annually at 594$ with a 50% discount included",
                text(root, R.id.payment_text_header));
        assertEquals("1188$", text(root, R.id.payment_text_price_amount));
        assertEquals("-594$", text(root, R.id.payment_text_discount_amount));
        assertEquals(View.VISIBLE, root.findViewById(R.id.payment_text_discount_amount).getVisibility());
        assertEquals("594$", text(root, R.id.payment_text_charge));

        payment.findViewById(R.id.payment_checkout_btn).performClick();
        assertEquals(CheckoutActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5f9695b11f9a50d848314701", PaymentActivity.currentSubType);
    }
}
