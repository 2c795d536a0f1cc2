/*
 * Tests ProfileActivity, its drawer and the screens it opens against StubBackend. Before each
 * test, setUp signs up a fresh account, grants the storage-read permission and keeps the API
 * service. The tests seed profiles and folders through the API, then read the rows of the tab
 * shown through visibleList, shown and row. Row actions are chosen by index in the long-press
 * dialog, some across a screen restart whose reload replaces the pages. The last tests check where
 * logout, an ended session and an unpaid account send the user.
 */
package com.quavitro.gologin_mobile.profiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.pojo.createProfilePost.CreateProfilePost;
import com.quavitro.gologin_mobile.pojo.profilesV2.Profile;
import com.quavitro.gologin_mobile.ui.PaymentRequired.PaymentRequiredActivity;
import com.quavitro.gologin_mobile.ui.createProfile.CreateProfileActivity;
import com.quavitro.gologin_mobile.ui.editProfile.EditProfileActivity;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderCreateModel;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerActivity;
import com.quavitro.gologin_mobile.ui.login.LoginActivity;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.quavitro.gologin_mobile.ui.profile.TokenUtils;
import com.quavitro.gologin_mobile.ui.profile.listFragment.ProfilesFragment;
import com.quavitro.gologin_mobile.ui.shareProfile.ShareProfileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import stub.backend.StubBackend;

/** The profiles screen against the stand-in backend: folder tabs, search, row actions, drawer and session ends. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    /**
     * Address of the account signed up in setUp; the sharing test reuses it as the address to
     * share with.
     */
    private String email;
    /**
     * Service for the signed-in account; the sharing test fetches it again after its second
     * sign-up.
     */
    private ApiService api;

    @Before
    public void setUp() {
        email = TestSession.signUp();
        // Granted before any activity is built, so the screen starts with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        api = ApiFactory.getInstance("").getApiService();
    }

    /** Creates the named profiles; returns their ids in the same order. */
    private List<String> createProfiles(String... names) {
        // Each post blocks until done, so every profile exists before the list is fetched.
        for (String name : names) {
            api.postProfile(new CreateProfilePost(name, false, null, false, null, false, false, null, null, null, "win", null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, 1, null, false)).blockingAwait();
        }
        List<String> ids = new ArrayList<>();
        // Ids are collected by name in the order given, with one fetch per name; a name matching
        // several profiles adds several ids and a missing name adds none.
        for (String name : names) {
            for (Profile p : api.getProfiles().blockingGet().getProfiles()) {
                if (p.getName().equals(name)) {
                    ids.add(p.getId());
                }
            }
        }
        return ids;
    }

    private ProfileActivity start() {
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    /** The names in the list of the tab shown. */
    private static List<String> shown(ProfileActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = visibleList(activity);
        // Only bound child views are read, so rows not laid out are absent; with no resumed list
        // the result is empty.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.profiles_item_name)).getText().toString());
        }
        return names;
    }

    public static RecyclerView visibleList(ProfileActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only the resumed ProfilesFragment is the tab on screen; the manager can also hold
            // other pages.
            if (f instanceof ProfilesFragment && f.isResumed()) {
                return f.getView().findViewById(R.id.profiles_list);
            }
        }
        return null;
    }

    public static View row(ProfileActivity activity, String name) {
        RecyclerView list = visibleList(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.profiles_item_name);
            if (text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Thrown when no bound row has that name; a screen with no visible list fails earlier with
        // a NullPointerException.
        throw new AssertionError("no row " + name);
    }

    private static void longPressAction(ProfileActivity activity, String name, int action) {
        row(activity, name).performLongClick();
        // In these tests index 0 opens the note dialog, 1 starts sharing, 2 starts editing and 3
        // deletes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
    }

    /** Long-presses the row, comes back to the screen (whose reload replaces the pages) and only then chooses the action. */
    private static void longPressActionAcrossReload(ActivityController<ProfileActivity> controller, String name, int action) {
        row(controller.get(), name).performLongClick();
        // The dialog and the current page are captured before the restart.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView page = visibleList(controller.get());
        controller.pause().stop().restart().start().resume();
        // Passes only once the reload has put in a new page and the row is back, so the old
        // dialog's action is then applied after the pages were replaced.
        TestSession.await(() -> visibleList(controller.get()) != page && shown(controller.get()).contains(name));
        shadowOf(menu).clickOnItem(action);
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call sees the next start, or null if
        // there is none.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The drawer's items open their screens and the support chat; no store answers, so no update is offered. */
    @Test
    public void drawerOpensItsScreensAndSupport() {
        ProfileActivity activity = start();
        Menu menu = ((NavigationView) activity.findViewById(R.id.profile_navigation)).getMenu();
        // Fires the drawer's selection handling for that item as a tap would.
        menu.performIdentifierAction(R.id.menu_add_profile, 0);
        assertEquals(CreateProfileActivity.class.getName(), nextStarted(activity));
        menu.performIdentifierAction(R.id.menu_add_folder, 0);
        assertEquals(FolderManagerActivity.class.getName(), nextStarted(activity));
        menu.performIdentifierAction(R.id.menu_settings, 0);
        assertEquals(PersonalAreaActivity.class.getName(), nextStarted(activity));
        menu.performIdentifierAction(R.id.menu_support, 0);
        // Reads the last message logged under that tag, which the support item writes when it
        // opens the chat.
        assertEquals("displayMessenger", ShadowLog.getLogsForTag("Intercom").get(ShadowLog.getLogsForTag("Intercom").size() - 1).msg);
        TestSession.await(() -> ProfileActivity.currentUserModel != null);
        // After the user model has loaded, nothing more has been started, so no update screen was
        // offered.
        assertEquals(null, nextStarted(activity));
    }

    /** Coming back from another screen shows what it changed: here a new profile and a new folder tab. */
    @Test
    public void returningToTheScreenReloadsTabsAndList() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity activity = controller.get();
        TestSession.await(() -> visibleList(activity) != null);
        // While the screen is stopped, a profile and a folder are created on the server; resuming
        // it must show both.
        controller.pause().stop();
        List<String> ids = createProfiles("Delta");
        api.postFolder(new FolderCreateModel("Trips", new ArrayList<>(ids))).blockingAwait();
        controller.restart().start().resume();
        TabLayout tabs = activity.findViewById(R.id.profiles_tabs);
        // Two tabs means the "All" tab plus the new "Trips" tab.
        TestSession.await(() -> shown(activity).contains("Delta") && tabs.getTabCount() == 2);
    }

    @Test
    public void listsProfilesByFolderTabAndFiltersBySearch() {
        List<String> ids = createProfiles("Alpha", "Beta", "Gamma");
        // "Work" gets Alpha and Beta, and "Home" gets Gamma.
        api.postFolder(new FolderCreateModel("Work", new ArrayList<>(ids.subList(0, 2)))).blockingAwait();
        api.postFolder(new FolderCreateModel("Home", new ArrayList<>(ids.subList(2, 3)))).blockingAwait();
        ProfileActivity activity = start();

        TestSession.await(() -> shown(activity).size() == 3);
        TabLayout tabs = activity.findViewById(R.id.profiles_tabs);
        assertEquals(Arrays.asList("All", "Work", "Home"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        assertEquals(3, ProfileActivity.profilesList.size());
        assertEquals(email, ((TextView) activity.findViewById(R.id.menu_header_name)).getText().toString());
        // The header shows the plan with used and allowed counts, here 3 of 3.
        assertEquals("Free 3/3", ((TextView) activity.findViewById(R.id.menu_header_planCurrent)).getText().toString());

        tabs.getTabAt(1).select();
        TestSession.await(() -> shown(activity).equals(Arrays.asList("Alpha", "Beta")));
        EditText search = activity.findViewById(R.id.profiles_search);
        // The search ignores case and applies within the selected tab: "BET" finds Beta, while
        // "gam" finds nothing in Work even though Gamma exists in Home.
        search.setText("BET");
        TestSession.await(() -> shown(activity).equals(Arrays.asList("Beta")));
        search.setText("gam");
        TestSession.await(() -> shown(activity).isEmpty());
        tabs.getTabAt(2).select();
        TestSession.await(() -> shown(activity).equals(Arrays.asList("Gamma")));
    }

    @Test
    public void notesEditsAndDeletesAProfile() {
        createProfiles("Alpha", "Beta");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity activity = controller.get();
        TestSession.await(() -> shown(activity).size() == 2);

        longPressActionAcrossReload(controller, "Alpha", 0);
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(note).getView()).setText("work account");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSession.await(() -> "work account".equals(api.getProfiles().blockingGet().getProfiles().get(0).getNotes()));
        assertEquals("work account", ((TextView) row(activity, "Alpha").findViewById(R.id.profiles_item_note)).getText().toString());

        longPressAction(activity, "Alpha", 2);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the profile's id as the "profileId" extra.
        assertEquals(api.getProfiles().blockingGet().getProfiles().get(0).getId(), edit.getStringExtra("profileId"));

        // Deleting across a reload must still remove the row and the profile on the server.
        longPressActionAcrossReload(controller, "Beta", 3);
        TestSession.await(() -> shown(activity).equals(Arrays.asList("Alpha")));
        assertEquals(1, api.getProfiles().blockingGet().getProfiles().size());
    }

    @Test
    public void sharesAProfileChangesTheRoleAndRemovesTheUser() {
        String friend = email;
        TestSession.signUp();
        // Fetched again after the second sign-up, so calls go out as the new account, which owns
        // the profile.
        api = ApiFactory.getInstance("").getApiService();
        String id = createProfiles("Alpha").get(0);
        ProfileActivity activity = start();
        TestSession.await(() -> shown(activity).size() == 1);
        longPressAction(activity, "Alpha", 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(id, intent.getStringExtra("profileId"));
        ShareProfileActivity share = Robolectric.buildActivity(ShareProfileActivity.class, intent).setup().get();

        shareWith(share, friend, "Edit");
        // Choosing "Edit" shows up as the role "redactor", and "Admin" as "administrator"; sharing
        // the same address again changes the single row's role rather than adding a row.
        TestSession.await(() -> "redactor".equals(sharedRole(share)));
        shareWith(share, friend, "Admin");
        TestSession.await(() -> "administrator".equals(sharedRole(share)));
        assertEquals("administrator", api.getUsersSharedProfiles(id).blockingGet().get(0).getRole());

        RecyclerView users = share.findViewById(R.id.profiles_share_list);
        users.getChildAt(0).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's first item removes the user; the server list and the adapter must both end
        // up empty.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        TestSession.await(() -> api.getUsersSharedProfiles(id).blockingGet().isEmpty());
        assertEquals(0, users.getAdapter().getItemCount());
    }

    private static void shareWith(ShareProfileActivity share, String email, String role) {
        ((EditText) share.findViewById(R.id.profiles_share_email)).setText(email);
        share.findViewById(R.id.profiles_share_role).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Clicks every item whose title equals the role; if none matches, no role is chosen before
        // sharing.
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(role)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
        share.findViewById(R.id.profiles_share_btn).performClick();
    }

    /** The role in the share screen's only row, or null. */
    private static String sharedRole(ShareProfileActivity share) {
        RecyclerView users = share.findViewById(R.id.profiles_share_list);
        // Returns null for zero or several rows, so an await keeps waiting until exactly one row
        // shows.
        return users.getChildCount() != 1 ? null
                : ((TextView) users.getChildAt(0).findViewById(R.id.folder_user_role_text)).getText().toString();
    }

    @Test
    public void logsOutFromTheMenuAndEndsTheSession() {
        ProfileActivity activity = start();
        ((View) findByText(activity.findViewById(R.id.profile_navigation), "Log out").getParent()).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent in place, so nextStarted can still read it.
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        // After logout, the old token must be refused by the server.
        TestSession.await(() -> unauthorized(api));
    }

    @Test
    public void anEndedSessionGoesBackToLogIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String token = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");
        // Ends the saved session on the server first, so the screen starts with a token that no
        // longer works.
        api.logout(TokenUtils.decoded(token)).blockingAwait();
        ProfileActivity activity = start();
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void anUnpaidAccountGoesToThePaymentRequiredScreen() {
        // Marks the account as needing payment, so loading the screen sends the user to the
        // payment screen.
        StubBackend.requirePayment(email);
        ProfileActivity activity = start();
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PaymentRequiredActivity.class.getName(), nextStarted(activity));
    }

    private static boolean unauthorized(ApiService api) {
        try {
            api.getUserInfo().blockingGet();
            return false;
        } catch (RuntimeException e) {
            // Retrofit's HTTP errors carry "HTTP <code>" in their message, so only a 401 counts as
            // unauthorized; other runtime errors return false.
            return e.getMessage().contains("HTTP 401");
        }
    }

    private static View findByText(View view, String text) {
        // Depth-first search that returns the first text view in child order whose text matches
        // exactly, or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
