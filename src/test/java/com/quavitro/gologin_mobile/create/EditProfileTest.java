/*
 * Creates a Linux profile on the create screen, opens it on EditProfileActivity by its id, and
 * checks that saving writes the changed fields. The rest of the fingerprint must stay as it was.
 * The helpers come from CreateProfileTest, so both screens are driven and read in the same way.
 * Along the way the test checks that an empty name is refused with the form kept open, and that
 * the Windows OS choice is locked while editing.
 */
package com.quavitro.gologin_mobile.create;

import static com.quavitro.gologin_mobile.create.CreateProfileTest.open;
import static com.quavitro.gologin_mobile.create.CreateProfileTest.save;
import static com.quavitro.gologin_mobile.create.CreateProfileTest.saved;
import static com.quavitro.gologin_mobile.create.CreateProfileTest.text;
import static com.quavitro.gologin_mobile.create.CreateProfileTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.pojo.editProfile.EditProfile;
import com.quavitro.gologin_mobile.ui.createProfile.CreateProfileActivity;
import com.quavitro.gologin_mobile.ui.editProfile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void editsAProfileAndKeepsWhatTheFormLeavesAlone() {
        TestSession.signUp();
        CreateProfileActivity create = open();
        create.findViewById(R.id.create_profile_os_lin).performClick();
        TestSession.await(() -> text(create, R.id.create_profile_user_agent).contains("Linux"));
        type(create, R.id.create_profile_name, "Before");
        save(create);
        // Read right after creation, this is the baseline for the fields the edit must leave
        // alone.
        EditProfile before = saved("Before");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                .putExtra("profileId", CreateProfileTest.id("Before"));
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        // As on the create screen, save turns enabled once the loaded profile has filled the form.
        TestSession.await(() -> edit.findViewById(R.id.create_profile_save).isEnabled());
        assertEquals("Before", text(edit, R.id.create_profile_name));
        assertEquals(before.getNavigator().getUserAgent(), text(edit, R.id.create_profile_user_agent));
        // Every saved font counts as chosen when editing starts. For example, 40 families give
        // "Fonts: 40 of 40".
        assertEquals("Fonts: " + before.getFonts().getFamilies().size() + " of " + before.getFonts().getFamilies().size(),
                text(edit, R.id.create_profile_fonts));
        // The OS cannot be switched here, matching the "lin" OS checked after the save.
        assertFalse(edit.findViewById(R.id.create_profile_os_win).isEnabled());

        // The backend refuses an empty name. The screen stays open with save enabled again, so the
        // form below is sent from the same activity.
        type(edit, R.id.create_profile_name, "");
        edit.findViewById(R.id.create_profile_save).performClick();
        TestSession.await(() -> "HTTP 400 ".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.findViewById(R.id.create_profile_save).isEnabled());
        assertFalse(edit.isFinishing());
        type(edit, R.id.create_profile_name, "After");
        type(edit, R.id.create_profile_resolution, "1280x1024");
        edit.findViewById(R.id.create_profile_proxy_socks5).performClick();
        type(edit, R.id.create_profile_proxy_host, "127.0.0.1");
        // No login or password is typed, so the proxy is saved with only mode, host and port.
        type(edit, R.id.create_profile_proxy_port, "1080");
        save(edit);

        EditProfile after = saved("After");
        assertEquals("lin", after.getOs());
        assertEquals("1280x1024", after.getNavigator().getResolution());
        assertTrue(after.isProxyEnabled());
        assertEquals("socks5", after.getProxy().getMode());
        assertEquals(1080, after.getProxy().getPort());
        // The user agent, font list and media-device uid were never touched on the form and must
        // come back unchanged.
        assertEquals(before.getNavigator().getUserAgent(), after.getNavigator().getUserAgent());
        assertEquals(before.getFonts().getFamilies(), after.getFonts().getFamilies());
        assertEquals(before.getMediaDevices().getUid(), after.getMediaDevices().getUid());
    }
}
