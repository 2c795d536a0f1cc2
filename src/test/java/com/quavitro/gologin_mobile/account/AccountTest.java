/*
 * Drives the account screens as a user would, against the stub backend: it types into fields by
 * view id, clicks buttons and follows each started Intent into the next activity. Results are read
 * from three places: the next started activity Robolectric records, the latest toast, and the
 * "authToken" entry in the app-named preferences, which TestSession.signUp also writes. The login
 * tests open LoginActivity with the "isClose" extra. The first test shows why: without that extra,
 * a stored token sends the screen straight to the profiles. With it, the stored token is emptied.
 */
package com.quavitro.gologin_mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.ui.forgotPassword.ForgotPasswordActivity;
import com.quavitro.gologin_mobile.ui.forgotPasswordCode.ForgotPasswordCodeActivity;
import com.quavitro.gologin_mobile.ui.login.LoginActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.quavitro.gologin_mobile.ui.registration.RegistrationActivity;
import com.quavitro.gologin_mobile.ui.resetPassword.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Uses the same file name and mode as the app, so the assertions see what the activities
     * stored.
     */
    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for the screen the activity starts, checks which it is and opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Peeking waits without consuming; getNextStartedActivity then takes the Intent. Building
        // the next screen from that same Intent carries over whatever extras the previous screen
        // put in it.
        TestSession.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent loginAfterLogOut() {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isClose", "true");
    }

    @Test
    public void aStoredTokenOpensTheProfilesUnlessTheSessionWasClosed() {
        prefs().edit().putString("authToken", "stored").apply();
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The check runs at once with no await, because the stored token alone moves the login
        // screen on.
        assertEquals(ProfileActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        LoginActivity afterLogOut = Robolectric.buildActivity(LoginActivity.class, loginAfterLogOut()).setup().get();
        assertNull(shadowOf(afterLogOut).getNextStartedActivity());
        // Opening the screen with the extra keeps the user there and also empties the stored
        // token.
        assertEquals("", prefs().getString("authToken", ""));
    }

    @Test
    public void logsInAndStoresTheToken() {
        String email = TestSession.signUp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginAfterLogOut()).setup().get();
        type(login, R.id.account_login_input_email, email);
        type(login, R.id.account_login_input_password, TestSession.PASSWORD);
        login.findViewById(R.id.account_login_btn).performClick();
        TestSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ProfileActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A login leaves a token stored, although the test never checks what its value is.
        assertFalse(prefs().getString("authToken", "").isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedAndStays() {
        String email = TestSession.signUp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginAfterLogOut()).setup().get();
        type(login, R.id.account_login_input_email, email);
        type(login, R.id.account_login_input_password, "wrong" + TestSession.PASSWORD);
        login.findViewById(R.id.account_login_btn).performClick();
        // The test awaits the toast rather than an activity, because a refused login starts
        // nothing.
        TestSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Still empty because loginAfterLogOut cleared the token signUp had stored, and the
        // refused login wrote no new one.
        assertEquals("", prefs().getString("authToken", ""));
    }

    @Test
    public void registersAndStoresTheToken() {
        // This test registers through the screen instead of signUp, so it starts the backend
        // itself; nanoTime keeps the address unused.
        StubBackend.start();
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(registration, R.id.account_registration_input_email, "new" + System.nanoTime() + "@mail.example");
        type(registration, R.id.account_registration_input_password, TestSession.PASSWORD);
        type(registration, R.id.account_registration_input_password_confirm, TestSession.PASSWORD);
        registration.findViewById(R.id.account_registration_btn).performClick();
        TestSession.await(() -> shadowOf(registration).peekNextStartedActivity() != null);
        assertEquals(ProfileActivity.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getString("authToken", "").isEmpty());
    }

    @Test
    public void resetsThePasswordThroughTheEmailedCodeAndLogsInWithIt() {
        String email = TestSession.signUp();
        // Clearing drops the token signUp saved, so the final wait can pass only once a login with
        // the new password stores a fresh token.
        prefs().edit().clear().apply();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.forgot_password_input_email, email);
        forgot.findViewById(R.id.forgot_password_btn_reset).performClick();

        ForgotPasswordCodeActivity code = next(forgot, ForgotPasswordCodeActivity.class);
        // The stub backend supplies the code it issued for this address, in place of the email.
        type(code, R.id.forgot_password_input_code, StubBackend.resetCode(email));
        code.findViewById(R.id.forgot_password_code_btn_submit).performClick();

        ResetPasswordActivity reset = next(code, ResetPasswordActivity.class);
        type(reset, R.id.account_reset_input_password, "new" + TestSession.PASSWORD);
        type(reset, R.id.account_reset_input_password_confirm, "new" + TestSession.PASSWORD);
        reset.findViewById(R.id.account_reset_btn_save).performClick();

        LoginActivity login = next(reset, LoginActivity.class);
        type(login, R.id.account_login_input_email, email);
        type(login, R.id.account_login_input_password, "new" + TestSession.PASSWORD);
        login.findViewById(R.id.account_login_btn).performClick();
        TestSession.await(() -> !prefs().getString("authToken", "").isEmpty());
    }

    @Test
    public void anEmptyCodeShowsTheError() {
        ForgotPasswordCodeActivity code = Robolectric.buildActivity(ForgotPasswordCodeActivity.class).setup().get();
        code.findViewById(R.id.forgot_password_code_btn_submit).performClick();
        // Submitting an empty code is refused without any backend call, so no await is needed and
        // no next screen is started.
        assertEquals(View.VISIBLE, code.findViewById(R.id.forgot_password_code_error_text).getVisibility());
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
