/*
 * Checks the billing screen for a new account. First it waits for the plan text to be filled and
 * the history shimmer hidden, then expects the Free plan and an empty history. The coupon field is
 * tried three ways. A blank entry is refused at once with a toast. An unknown code is refused
 * after a backend call. The stub backend's first promo code is accepted, after which the field is
 * emptied and the history reloads with one row.
 */
package com.quavitro.gologin_mobile.billing;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.ui.personalArea.BillingPlans.BillingPlansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class BillingPlansTest {

    @Test
    public void showsThePlanAndHistoryAndTakesOnlyAKnownPromoCode() {
        TestSession.signUp();
        BillingPlansActivity activity = Robolectric.buildActivity(BillingPlansActivity.class).setup().get();
        TextView plan = activity.findViewById(R.id.billing_plan);
        View historyShimmer = activity.findViewById(R.id.billing_items_shimmer);
        RecyclerView history = activity.findViewById(R.id.billing_recycler_view);
        TextView code = activity.findViewById(R.id.billing_code_edittext);
        View apply = activity.findViewById(R.id.bolling_apply_code);
        // Both conditions are awaited together, so the assertions below never read a half-loaded
        // screen.
        TestSession.await(() -> plan.length() > 0 && historyShimmer.getVisibility() == View.GONE);
        assertEquals("Free (0/3 profiles)", plan.getText().toString());
        assertEquals(0, history.getAdapter().getItemCount());

        // Two spaces count as empty, and this refusal's toast appears without any await.
        code.setText("  ");
        apply.performClick();
        assertEquals("Coupon field can't be empty", ShadowToast.getTextOfLatestToast());
        code.setText("NO-SUCH-CODE");
        apply.performClick();
        TestSession.await(() -> "Coupon isn't valid".equals(ShadowToast.getTextOfLatestToast()));

        code.setText(StubBackend.promoCodes().get(0));
        apply.performClick();
        TestSession.await(() -> "Coupon successfully added".equals(ShadowToast.getTextOfLatestToast()));
        // After the coupon the history reloads; waiting for the shimmer to hide and for one item
        // avoids reading the old empty list.
        TestSession.await(() -> historyShimmer.getVisibility() == View.GONE && history.getAdapter().getItemCount() == 1);
        assertEquals("", code.getText().toString());
        View row = history.getChildAt(0);
        // The coupon's history row shows an amount of 0.
        assertEquals("0 $", ((TextView) row.findViewById(R.id.billing_item_amount)).getText().toString());
    }
}
