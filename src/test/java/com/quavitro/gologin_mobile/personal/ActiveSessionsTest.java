/*
 * Tests the active-sessions screen against the backend that TestSession signs up to. One account
 * is created, and the same email is logged in three more times through the API, so the screen
 * should list three other sessions beside the current one. The screen is opened through the
 * personal area. The test checks the current session's label and that the listed times are recent
 * under a shifted default time zone. It then ends one session from its row and the rest from the
 * current-session button, waiting on the adapter count after each confirmation dialog.
 */
package com.quavitro.gologin_mobile.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.ui.login.LoginModel;
import com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions.ActiveSessionsActivity;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActiveSessionsTest {

    /**
     * Each call opens one more server-side session for the account; the response is executed but
     * not inspected.
     */
    private static void logInElsewhere(String email) throws Exception {
        ApiFactory.getInstance("").getApiService().accountLogin(new LoginModel(email, TestSession.PASSWORD)).execute();
    }

    /**
     * Presses the positive button of the dialog shown most recently, so it must follow the click
     * that opened that dialog.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTheCurrentSessionAndEndsOneThenAllOthers() throws Exception {
        String email = TestSession.signUp();
        logInElsewhere(email);
        logInElsewhere(email);
        logInElsewhere(email);
        ActiveSessionsActivity screen = PersonalAreaTest.open(ActiveSessionsActivity.class, R.id.personal_area_sessions);
        RecyclerView list = screen.findViewById(R.id.sessions_recyclerview);
        // Waiting for bound child views as well as the count makes sure getChildAt(0) below has a
        // row to read.
        TestSession.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals("online", ((TextView) screen.findViewById(R.id.current_session_time)).getText().toString());
        // The sessions began just now, whatever the device's time zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // Setting a far-off zone and rebinding the rows checks that the relative time comes
            // out the same whatever the local clock's offset; the finally block restores the zone
            // so later tests are not affected.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            list.getAdapter().notifyDataSetChanged();
            // Runs the rebind that notifyDataSetChanged posts, so the row text is fresh before it
            // is read.
            ShadowLooper.idleMainLooper();
            String time = ((TextView) list.getChildAt(0).findViewById(R.id.session_time)).getText().toString();
            // Either label is accepted because a minute may have passed between the logins and
            // this read.
            assertTrue(time, time.equals("a few seconds ago") || time.equals("minute ago"));
        } finally {
            TimeZone.setDefault(zone);
        }

        // Clicking a row asks to end that one session; after confirming, the count goes from 3 to
        // 2.
        list.getChildAt(0).performClick();
        confirmLatestDialog();
        TestSession.await(() -> list.getAdapter().getItemCount() == 2);

        // This button ends every other session, so the list empties while the current session
        // stays usable.
        screen.findViewById(R.id.current_session_terminate_btn).performClick();
        confirmLatestDialog();
        TestSession.await(() -> list.getAdapter().getItemCount() == 0);
        // The current session is kept: its token still works.
        assertEquals(1, ApiFactory.getInstance("").getApiService().getActiveSessions().blockingGet().size());
    }
}
