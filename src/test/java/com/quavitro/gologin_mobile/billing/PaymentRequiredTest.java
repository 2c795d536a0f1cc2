/*
 * Checks the payment-required screen: its back button is hidden, its main button opens the
 * plan-change screen, and logging out asks for confirmation first. Declining the dialog starts
 * nothing and the session keeps working. Confirming starts LoginActivity as a fresh task and ends
 * the token at the backend, which then answers 401. Robolectric shadows record each started intent
 * and the latest dialog. The main looper is idled after each dialog button so the posted click
 * work has run before the checks.
 */
package com.quavitro.gologin_mobile.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.ui.PaymentRequired.PaymentRequiredActivity;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanActivity;
import com.quavitro.gologin_mobile.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequiredTest {

    @Test
    public void offersAPlanChangeAndLogsOutOnlyAfterTheConfirmation() {
        TestSession.signUp();
        ApiService api = ApiFactory.getInstance("").getApiService();
        PaymentRequiredActivity activity = Robolectric.buildActivity(PaymentRequiredActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_back_create_profile).getVisibility());

        activity.findViewById(R.id.payment_required_btn).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check further down
        // sees only what the declined logout started.
        assertEquals(ChangePlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View logout = activity.findViewById(R.id.payment_logout);
        logout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog dismissal and the click result are posted to the main looper, and idling runs
        // them before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Declining starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // blockingGet throws on an error response, so returning normally shows the token still
        // works after the declined logout.
        api.getUserInfo().blockingGet();

        logout.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("true", login.getStringExtra("isClose"));
        // Together the two flags make LoginActivity the root of a new task, with the earlier
        // activities cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The session ends at the backend: the token no longer works.
        TestSession.await(() -> {
            // The backend may end the session after the intent is recorded, so the call is
            // retried: a success returns false and the wait goes on.
            try {
                api.getUserInfo().blockingGet();
                return false;
            } catch (RuntimeException e) {
                // The error message carries the HTTP status, so a 401 in it marks the ended
                // session, and any other error keeps waiting.
                return e.getMessage().contains("401");
            }
        });
    }
}
