/*
 * Tests creating browser profiles on CreateProfileActivity against the backend, then reads the
 * saved result back through ApiService to compare it with the form. The shared helpers do several
 * jobs: they fill and read form fields, open the screen only once its first fingerprint has
 * loaded, save and wait for the screen to finish, and find a saved profile by name.
 * EditProfileTest reuses them through static imports. The cases cover the OS choice, HTTP and
 * SOCKS5 proxies, a failed fingerprint, a refused save, and the WebGL parameter and font pickers.
 */
package com.quavitro.gologin_mobile.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.pojo.editProfile.EditProfile;
import com.quavitro.gologin_mobile.pojo.profilesV2.Profile;
import com.quavitro.gologin_mobile.ui.createProfile.CreateProfileActivity;
import com.quavitro.gologin_mobile.ui.otherWebGl.OtherWebGlActivity;
import com.quavitro.gologin_mobile.ui.otherWebGl.WebGlModel;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CreateProfileTest {

    /**
     * Runs before every test, so each one works under a newly signed-up user's token.
     */
    @Before
    public void signUp() {
        TestSession.signUp();
    }

    /**
     * setText fires any TextWatcher on the field, just as typing would.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The create screen once the first fingerprint has filled it. */
    static CreateProfileActivity open() {
        CreateProfileActivity activity = Robolectric.buildActivity(CreateProfileActivity.class).setup().get();
        // Tests that expect the fingerprint to fail build the activity themselves, because this
        // wait needs save to be enabled.
        TestSession.await(() -> activity.findViewById(R.id.create_profile_save).isEnabled());
        return activity;
    }

    static void save(Activity activity) {
        activity.findViewById(R.id.create_profile_save).performClick();
        // Only a successful save finishes the activity. Tests that expect a refusal click save
        // directly instead of calling this.
        TestSession.await(activity::isFinishing);
    }

    static ApiService api() {
        return ApiFactory.getInstance("").getApiService();
    }

    /** The saved profile with this name, as the backend gives it for editing. */
    static EditProfile saved(String name) {
        // Lists every profile, then fetches the matching one's fingerprint by id. If two profiles
        // share a name, the first one listed wins.
        for (Profile profile : api().getProfiles().blockingGet().getProfiles()) {
            if (profile.getName().equals(name)) {
                return api().getProfileFingerprint(profile.getId()).blockingGet();
            }
        }
        // Thrown as AssertionError, so a missing profile reports as a test failure.
        throw new AssertionError("no profile " + name);
    }

    /**
     * Same lookup as saved, but it returns only the id, which tests pass as the edit screen's
     * intent extra.
     */
    static String id(String name) {
        for (Profile profile : api().getProfiles().blockingGet().getProfiles()) {
            if (profile.getName().equals(name)) {
                return profile.getId();
            }
        }
        throw new AssertionError("no profile " + name);
    }

    @Test
    public void createsAProfileFromTheChosenOsFingerprint() {
        CreateProfileActivity activity = open();
        activity.findViewById(R.id.create_profile_os_mac).performClick();
        // Choosing an OS loads a new fingerprint. Waiting for Macintosh in the user agent ensures
        // it is in the form before saving.
        TestSession.await(() -> text(activity, R.id.create_profile_user_agent).contains("Macintosh"));
        type(activity, R.id.create_profile_name, "Mac one");
        type(activity, R.id.create_profile_language, "de-DE");
        save(activity);

        EditProfile profile = saved("Mac one");
        assertEquals("mac", profile.getOs());
        assertEquals("de-DE", profile.getNavigator().getLanguage());
        // The WebGL vendor shown in the form is the one stored, so the fingerprint fields go
        // through to the save unchanged.
        assertEquals(text(activity, R.id.create_profile_webgl_vendor), profile.getWebGLMetadata().getVendor());
        assertFalse(profile.isProxyEnabled());
        // With no proxy, the saved time zone is the device's default zone.
        assertEquals(TimeZone.getDefault().getID(), profile.getTimezone().getTimezone());
    }

    @Test
    public void aProxyIsCheckedForItsTimeZoneThroughItself() {
        // Each row pairs a proxy-type button with the port of a StubBackend proxy of that type.
        int[][] proxies = {{R.id.create_profile_proxy_http, StubBackend.httpProxyPort(true)},
                {R.id.create_profile_proxy_socks5, StubBackend.socksProxyPort(true)}};
        for (int[] proxy : proxies) {
            // Tunnel counters are read before each pass, so the check after saving counts only
            // this pass's tunnels.
            int http = StubBackend.httpProxyTunnels(true);
            int socks = StubBackend.socksProxyTunnels(true);
            CreateProfileActivity activity = open();
            // The port goes into the name to keep the two passes' profiles apart for saved().
            type(activity, R.id.create_profile_name, "Proxied " + proxy[1]);
            activity.findViewById(proxy[0]).performClick();
            type(activity, R.id.create_profile_proxy_host, "127.0.0.1");
            type(activity, R.id.create_profile_proxy_port, String.valueOf(proxy[1]));
            type(activity, R.id.create_profile_proxy_login, StubBackend.proxyUsername());
            type(activity, R.id.create_profile_proxy_password, StubBackend.proxyPassword());
            save(activity);

            EditProfile profile = saved("Proxied " + proxy[1]);
            assertTrue(profile.isProxyEnabled());
            // The mode string is derived from which button this pass pressed.
            assertEquals(proxy[0] == R.id.create_profile_proxy_http ? "http" : "socks5", profile.getProxy().getMode());
            assertEquals(proxy[1], profile.getProxy().getPort());
            assertEquals(StubBackend.proxyUsername(), profile.getProxy().getUsername());
            // The time-zone label shown before saving matches the stored zone, so the zone looked
            // up through the proxy is the one saved.
            assertEquals(text(activity, R.id.create_profile_timezone), "Time zone: " + profile.getTimezone().getTimezone());
            // Exactly one tunnel was opened across both proxy kinds. For the HTTP pass, the http
            // counter rises by 1 and the socks counter by 0, giving a sum of 1.
            assertEquals(1, StubBackend.httpProxyTunnels(true) - http + StubBackend.socksProxyTunnels(true) - socks);
        }
    }

    @Test
    public void aFailedFingerprintIsShown() {
        // The token is swapped before the screen opens, so its fingerprint request fails.
        ApiFactory.refreshToken("expired");
        CreateProfileActivity activity = Robolectric.buildActivity(CreateProfileActivity.class).setup().get();
        TestSession.await(() -> "Error, try again".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed fingerprint, save stays disabled, which is why this test cannot use
        // open().
        assertFalse(activity.findViewById(R.id.create_profile_save).isEnabled());
    }

    @Test
    public void aRefusedSaveOrADeadProxyShowsWhyAndKeepsTheForm() throws Exception {
        CreateProfileActivity activity = open();
        // Saving the untouched form is refused with HTTP 400, and the toast shows that text as is.
        activity.findViewById(R.id.create_profile_save).performClick();
        TestSession.await(() -> "HTTP 400 ".equals(ShadowToast.getTextOfLatestToast()));
        // Save is enabled again after a refusal, so the same form can be sent again.
        assertTrue(activity.findViewById(R.id.create_profile_save).isEnabled());

        int deadPort;
        // Port 0 lets the OS pick a free port. Closing the socket leaves nothing listening there,
        // so a proxy connection to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        type(activity, R.id.create_profile_name, "Behind a dead proxy");
        activity.findViewById(R.id.create_profile_proxy_http).performClick();
        type(activity, R.id.create_profile_proxy_host, "127.0.0.1");
        type(activity, R.id.create_profile_proxy_port, String.valueOf(deadPort));
        activity.findViewById(R.id.create_profile_save).performClick();
        TestSession.await(() -> "Failed to connect to server with proxy".equals(ShadowToast.getTextOfLatestToast()));
        // A proxy failure keeps the screen open with the form filled.
        assertFalse(activity.isFinishing());
        // Neither failed attempt left a profile on the backend.
        assertTrue(api().getProfiles().blockingGet().getProfiles().isEmpty());
    }

    @Test
    public void webGlParametersListFiltersByNameAndReopensWhole() {
        CreateProfileActivity activity = open();
        activity.findViewById(R.id.create_profile_webgl_params).performClick();
        // Copied now, before the WebGL screen can narrow it, so the sizes can be compared later.
        List<WebGlModel> all = new ArrayList<>(CreateProfileActivity.webGlModels);
        // Built from the intent the create screen fired, so the WebGL screen gets whatever extras
        // that intent carries.
        OtherWebGlActivity webGl = Robolectric.buildActivity(OtherWebGlActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = webGl.findViewById(R.id.webgl_recycler_view);
        // Before any search, the label's count equals the full list length.
        assertEquals(text(activity, R.id.create_profile_webgl_params), "WebGL parameters: " + list.getAdapter().getItemCount());

        // The expected hits contain TEXTURE in upper case, while the search below is typed as "
        // Texture". The equality check therefore needs the filter to trim the search and ignore
        // case.
        long textures = all.stream().filter(m -> m.getName().contains("TEXTURE")).count();
        type(webGl, R.id.webgl_search, " Texture");
        TestSession.await(() -> list.getAdapter().getItemCount() == textures);
        // Guards that the search really narrows: at least one hit, but not all of them.
        assertTrue(textures > 0 && textures < all.size());
        webGl.findViewById(R.id.btn_back_create_profile).performClick();

        activity.findViewById(R.id.create_profile_webgl_params).performClick();
        // Reopening after a search sees the whole static list again, so filtering did not shrink
        // it.
        assertEquals(all.size(), CreateProfileActivity.webGlModels.size());
    }

    @Test
    public void fontsUncheckedUnderASearchAreLeftOutAndTheRestKept() {
        CreateProfileActivity activity = open();
        activity.findViewById(R.id.create_profile_fonts).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.create_font_recycler_view);
        // Rows appear only once the font list has loaded and been laid out.
        TestSession.await(() -> list.getChildCount() > 0);
        int all = list.getAdapter().getItemCount();
        // The second row's name becomes the search, so the filtered list holds at least that font.
        String search = ((TextView) list.getChildAt(1).findViewById(R.id.language_item_name)).getText().toString();

        ((TextView) dialog.findViewById(R.id.create_font_search)).setText(search);
        TestSession.await(() -> list.getAdapter().getItemCount() < all && list.getChildCount() > 0);
        String font = ((TextView) list.getChildAt(0).findViewById(R.id.language_item_name)).getText().toString();
        // Clicking the first filtered row unchecks that font. The label after confirming shows
        // every other font still checked.
        list.getChildAt(0).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.await(() -> !dialog.isShowing());
        // Fonts hidden by the search keep their checks. For example, with 200 fonts and one
        // unchecked, the label reads "Fonts: 199 of 200".
        assertEquals("Fonts: " + (all - 1) + " of " + all, text(activity, R.id.create_profile_fonts));

        type(activity, R.id.create_profile_name, "Fewer fonts");
        save(activity);
        List<String> families = saved("Fewer fonts").getFonts().getFamilies();
        assertEquals(all - 1, families.size());
        // The unchecked font is the only one dropped from the saved families.
        assertFalse(families.contains(font));
    }
}
