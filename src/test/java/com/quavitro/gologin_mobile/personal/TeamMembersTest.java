/*
 * Tests the team-members screen end to end with two fresh accounts: the first to be invited, the
 * second as the owner. It sets ProfileActivity.currentToken from the saved preferences and opens
 * the screen through the personal area. The test then invites the first account, shows that a
 * repeated invite is refused, and removes the member through the row's popup menu, watching the
 * "Team Members (n/10)" counter after each step.
 */
package com.quavitro.gologin_mobile.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.ui.personalArea.AddMembers.AddMemberActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamMembersTest {

    @Test
    public void listsAddsAndRemovesMembers() {
        String member = TestSession.signUp();
        // The second sign-up leaves that account signed in, so the first address is the one
        // invited.
        TestSession.signUp();
        // As ProfileActivity.onCreate sets it before the drawer can open the personal area.
        Context app = RuntimeEnvironment.getApplication();
        // The value read here falls back to an empty string when no token is saved.
        ProfileActivity.currentToken = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("authToken", "");
        AddMemberActivity screen = PersonalAreaTest.open(AddMemberActivity.class, R.id.personal_area_add_members);
        TextView count = screen.findViewById(R.id.add_member_count);
        TestSession.await(() -> "Team Members (0/10)".equals(count.getText().toString()));

        EditText invite = screen.findViewById(R.id.folder_share_invite);
        invite.setText(member);
        screen.findViewById(R.id.share_folder_btn).performClick();
        TestSession.await(() -> "Team Members (1/10)".equals(count.getText().toString()));
        // A successful invite shows "Success" and clears the field, as the next assert checks.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("", invite.getText().toString());

        // Inviting the same member again is refused and the list stays.
        invite.setText(member);
        screen.findViewById(R.id.share_folder_btn).performClick();
        TestSession.await(() -> "Error, something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the typed address stays in the field.
        assertEquals(member, invite.getText().toString());

        RecyclerView list = screen.findViewById(R.id.share_folder_recycler_view);
        // Waits for the row view to be bound before reading it.
        TestSession.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(member, ((TextView) row.findViewById(R.id.folder_user_name)).getText().toString());
        row.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is invoked directly with the menu's first item, which is the one that
        // removes the member.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        TestSession.await(() -> "Team Members (0/10)".equals(count.getText().toString()));
    }
}
