/*
 * Tests the account screen and the screens its rows open against the backend that TestSession
 * signs up to. Each test signs up a fresh account and drives activities built with Robolectric. It
 * waits on asynchronous results with TestSession.await and checks them through toasts and views,
 * and also server-side through userInfo. The open helper is shared with the other tests in this
 * package, and resetRx clears the scheduler override that one test installs.
 */
package com.quavitro.gologin_mobile.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.pojo.UserInfoResponse;
import com.quavitro.gologin_mobile.ui.personalArea.OtherSettings.OtherSettingsActivity;
import com.quavitro.gologin_mobile.ui.personalArea.Overview.OverviewActivity;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account screen and the screens it opens: other settings (change email) and overview. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAreaTest {

    /** Opens the personal area as the drawer does, clicks one of its rows and starts the screen it asks for. */
    static <T extends Activity> T open(Class<T> screen, int row) {
        // setup() runs create, start and resume, so the row's click listener is live before the
        // click.
        PersonalAreaActivity area = Robolectric.buildActivity(PersonalAreaActivity.class).setup().get();
        area.findViewById(row).performClick();
        // The target is started from the recorded intent itself, so it gets the same extras the
        // row passes; the assert fails if the row asked for a different class.
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static UserInfoResponse userInfo() {
        // Blocks on the API, so callers see the account state on the server rather than what a
        // screen shows.
        return ApiFactory.getInstance("").getApiService().getUserInfo().blockingGet();
    }

    @After
    public void resetRx() {
        // Removes the io scheduler handler that refusesAWrongPassword installs; without this,
        // later tests would run their requests synchronously too.
        RxJavaPlugins.reset();
    }

    @Test
    public void showsEmailAndPlanUsageAndConfirmsTheEmail() {
        String email = TestSession.signUp();
        PersonalAreaActivity area = Robolectric.buildActivity(PersonalAreaActivity.class).setup().get();
        TextView emailView = area.findViewById(R.id.personal_area_email);
        // The email is filled in asynchronously, so the test waits for it before reading other
        // fields.
        TestSession.await(() -> email.equals(emailView.getText().toString()));
        TextView plan = area.findViewById(R.id.personal_area_plan);
        // Expects the plan text to end in "0/N" with N a positive limit, e.g. "Free 0/3", since a
        // fresh account has used nothing.
        assertTrue(plan.getText().toString(), plan.getText().toString().matches(".+ 0/[1-9]\\d*"));

        View confirm = area.findViewById(R.id.personal_area_confirm_btn);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        // The click finishes the screen at once; whether the email got confirmed is then checked
        // on the server.
        assertTrue(area.isFinishing());
        TestSession.await(() -> userInfo().isIsEmailConfirmed());

        // A fresh instance reloads the user, and the confirm button should now be hidden.
        PersonalAreaActivity again = Robolectric.buildActivity(PersonalAreaActivity.class).setup().get();
        TextView againEmail = again.findViewById(R.id.personal_area_email);
        TestSession.await(() -> email.equals(againEmail.getText().toString()));
        assertEquals(View.GONE, again.findViewById(R.id.personal_area_confirm_btn).getVisibility());
    }

    private static void changeEmail(OtherSettingsActivity settings, String email, String password) {
        settings.findViewById(R.id.personal_change_email).performClick();
        // Lets the posted dialog show before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_email)).setText(email);
        ((EditText) dialog.findViewById(R.id.dialog_password)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void changesTheEmail() {
        TestSession.signUp();
        OtherSettingsActivity settings = open(OtherSettingsActivity.class, R.id.personal_area_other);
        // The nanoTime suffix makes the address unique on each run, so it is not already taken.
        String newEmail = "changed" + System.nanoTime() + "@example.com";
        changeEmail(settings, newEmail, TestSession.PASSWORD);
        TestSession.await(() -> "Email changed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(newEmail, userInfo().getEmail());
    }

    @Test
    public void refusesAWrongPassword() {
        String email = TestSession.signUp();
        OtherSettingsActivity settings = open(OtherSettingsActivity.class, R.id.personal_area_other);
        // The request runs on the clicking thread, so its answer has come when the click returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        changeEmail(settings, "changed" + System.nanoTime() + "@example.com", "wrong-password");
        // Delivers the toast that the result handler posts to the main thread.
        ShadowLooper.idleMainLooper();
        assertEquals("Error, try again", ShadowToast.getTextOfLatestToast());
        // The refused change leaves the stored email as it was.
        assertEquals(email, userInfo().getEmail());
    }

    @Test
    public void aRefusedTokenStopsTheLoadingAndSaysSo() {
        TestSession.signUp();
        Context app = RuntimeEnvironment.getApplication();
        // Replaces the saved token so the screen's requests are refused; commit writes
        // synchronously, so the value is in place before the activity reads it.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("authToken", "expired").commit();
        PersonalAreaActivity area = Robolectric.buildActivity(PersonalAreaActivity.class).setup().get();
        TestSession.await(() -> "Error, try again".equals(ShadowToast.getTextOfLatestToast()));
        // The loading shimmer must stop once the refusal arrives.
        assertFalse(((ShimmerFrameLayout) area.findViewById(R.id.personal_area_shimmer_user)).isShimmerStarted());
    }

    @Test
    public void overviewSaysSoWhenNoOneTimeTokenComes() {
        TestSession.signUp();
        // With a refused token, no one-time token comes back and the web view never loads a URL.
        ApiFactory.refreshToken("expired");
        OverviewActivity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        TestSession.await(() -> "Error, try again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf((WebView) overview.findViewById(R.id.personal_overview_web)).getLastLoadedUrl());
    }

    @Test
    public void overviewShowsTheDashboardSignedInWithAOneTimeToken() {
        TestSession.signUp();
        OverviewActivity overview = open(OverviewActivity.class, R.id.personal_area_overview);
        WebView web = overview.findViewById(R.id.personal_overview_web);
        TestSession.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded URL must carry the one-time token as a lowercase hex query parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl(),
                shadowOf(web).getLastLoadedUrl().matches("https://app\\.example/overview\\?auto-login-token=[0-9a-f]+"));
    }
}
