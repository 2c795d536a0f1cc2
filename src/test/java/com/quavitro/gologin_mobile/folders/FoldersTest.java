/*
 * Tests the folder screens (manager, create, edit and share) against the backend, comparing what
 * each screen shows with what the server lists through the user's own ApiService. Before each test
 * a user signs up, and the profiles screen's static token and profile list are reset, because the
 * folder screens read those statics. Clicking a row opens a PopupMenu, and the chosen item is then
 * fired through the shadow. A screen started by a row action is built from the recorded intent.
 * The helpers idle the main looper before reading RecyclerView rows, so pending layout and adapter
 * work has run.
 */
package com.quavitro.gologin_mobile.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.pojo.FoldersListResponse;
import com.quavitro.gologin_mobile.pojo.createProfilePost.CreateProfilePost;
import com.quavitro.gologin_mobile.pojo.folderShare.FolderSharePojo;
import com.quavitro.gologin_mobile.pojo.profilesV2.Profile;
import com.quavitro.gologin_mobile.ui.folderCreate.FolderCreateActivity;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderCreateModel;
import com.quavitro.gologin_mobile.ui.folderEdit.FolderEditActivity;
import com.quavitro.gologin_mobile.ui.folderManager.FolderItemAdapter;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerActivity;
import com.quavitro.gologin_mobile.ui.folderShare.FolderShareActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

    /**
     * Built with the signed-up user's token. It seeds folders and profiles and reads the server's
     * side for the checks.
     */
    private ApiService api;

    /**
     * Also called in the middle of the share test, where it signs up a further user and makes that
     * user current.
     */
    @Before
    public void signIn() {
        TestSession.signUp();
        Context app = RuntimeEnvironment.getApplication();
        // As ProfileActivity.onCreate does.
        ProfileActivity.currentToken = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("authToken", "");
        // refreshToken rebuilds the client with the new token, so api acts as the user who just
        // signed up.
        api = ApiFactory.refreshToken(ProfileActivity.currentToken).getApiService();
        // Cleared so profiles from an earlier test never reach the folder screens through this
        // static list.
        ProfileActivity.profilesList.clear();
    }

    @Test
    public void managerShowsEmptyStateThenListsReordersAndDeletes() {
        ActivityController<ProfileActivity> profiles = Robolectric.buildActivity(ProfileActivity.class).setup();
        TabLayout tabs = profiles.get().findViewById(R.id.profiles_tabs);
        // A single tab means the profiles screen has loaded with only its All tab, since no folder
        // exists yet.
        TestSession.await(() -> tabs.getTabCount() == 1);
        // Paused and stopped as if the manager had been opened on top of it.
        profiles.pause().stop();
        ActivityController<FolderManagerActivity> controller = Robolectric.buildActivity(FolderManagerActivity.class).setup();
        FolderManagerActivity manager = controller.get();
        TestSession.await(() -> manager.findViewById(R.id.create_folder_btn).isEnabled());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.folder_manager_empty).getVisibility());

        for (String name : new String[]{"A", "B", "C"}) {
            // Folders are made through the API while the manager is open, so the screen only
            // learns of them when it reloads.
            api.postFolder(new FolderCreateModel(name, new ArrayList<>())).blockingAwait();
        }
        // Pausing and resuming makes the manager fetch its list again.
        controller.pause().resume();
        RecyclerView list = manager.findViewById(R.id.create_folder_recycler_view);
        TestSession.await(() -> rowNames(list).size() == 3);
        assertEquals(View.GONE, manager.findViewById(R.id.folder_manager_empty).getVisibility());
        assertEquals(Arrays.asList("A", "B", "C"), rowNames(list));

        // A real touch drag moves A down by one place.
        dragFirstRowBelowSecond(list);
        assertEquals(Arrays.asList("B", "A", "C"), rowNames(list));
        // A fast drag reports one move over two rows: the rows in between shift too.
        ((FolderItemAdapter) list.getAdapter()).onRowMoved(2, 0);
        assertEquals(Arrays.asList("C", "B", "A"), rowNames(list));
        // Back: the manager pauses, the profiles screen behind it restarts (and reloads), then the manager stops.
        controller.pause();
        profiles.restart().start().resume();
        controller.stop();
        // By the time the profiles screen has reloaded its tabs, the new order is on the server:
        // All first, then the folders in saved order.
        TestSession.await(() -> tabNames(tabs).equals(Arrays.asList("All", "C", "B", "A")));
        assertEquals(Arrays.asList("C", "B", "A"), serverNames());
        profiles.pause().stop();
        // Reopening the manager reloads from the server and still shows the saved order.
        controller.restart().resume();
        TestSession.await(() -> manager.findViewById(R.id.create_folder_btn).isEnabled());
        assertEquals(Arrays.asList("C", "B", "A"), rowNames(list));

        // Deletes row 2 (A) through its menu. The row leaves the screen at once, and the server is
        // awaited because it follows afterwards.
        rowMenu(list, 2, R.id.folder_delete);
        assertEquals(Arrays.asList("C", "B"), rowNames(list));
        TestSession.await(() -> serverNames().equals(Arrays.asList("C", "B")));
    }

    @Test
    public void createsAFolderWithTheChosenProfiles() {
        // Each call rebuilds the static profile list from the server, so both profiles are listed
        // for the folder picker.
        String first = profile("First");
        String second = profile("Second");
        FolderCreateActivity create = Robolectric.buildActivity(FolderCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_folder_name)).setText("Work");
        create.findViewById(R.id.folder_create_profiles_card).performClick();
        RecyclerView rows = create.findViewById(R.id.create_folder_recycler_view);
        // Row 1 is Second in the server's order, which the final check relies on.
        clickRow(rows, 1);
        assertEquals("Selected 1 profile", text(create, R.id.folder_create_profiles_quantity));

        create.findViewById(R.id.create_folder_btn).performClick();
        TestSession.await(create::isFinishing);
        // Only one folder exists, so index 0 is the one just created.
        FoldersListResponse folder = api.getFoldersList().blockingGet().get(0);
        assertEquals("Work", folder.getName());
        assertEquals(Arrays.asList(second), folder.getAssociatedProfiles());
        assertTrue(!folder.getAssociatedProfiles().contains(first));
    }

    @Test
    public void editRenamesTheFolderAndChangesItsProfiles() {
        String first = profile("First");
        String second = profile("Second");
        // The create model takes an ArrayList, so the Arrays.asList result is copied into one.
        ArrayList<String> inFolder = new ArrayList<>(Arrays.asList(first));
        api.postFolder(new FolderCreateModel("Work", inFolder)).blockingAwait();
        FolderEditActivity edit = openFromManager(R.id.folder_edit, FolderEditActivity.class);
        assertEquals("Work", text(edit, R.id.create_folder_name));
        assertEquals("Selected 1 profile", text(edit, R.id.folder_create_profiles_quantity));

        ((EditText) edit.findViewById(R.id.create_folder_name)).setText("Team");
        edit.findViewById(R.id.folder_create_profiles_card).performClick();
        RecyclerView rows = edit.findViewById(R.id.create_folder_recycler_view);
        // Each click toggles a profile: First, already in the folder, is removed and Second is
        // added.
        clickRow(rows, 0);
        clickRow(rows, 1);
        edit.findViewById(R.id.create_folder_btn).performClick();
        // Edit finishes as soon as save is pressed, and the server change is awaited afterwards.
        assertTrue(edit.isFinishing());
        TestSession.await(() -> {
            FoldersListResponse f = api.getFoldersList().blockingGet().get(0);
            return f.getName().equals("Team") && f.getAssociatedProfiles().equals(Arrays.asList(second));
        });
    }

    @Test
    public void shareInvitesChangesTheRoleAndRemoves() {
        // The value returned by signUp is what the invite field takes. signIn then signs up
        // another user, so the one sharing and the guest are different accounts.
        String guest = TestSession.signUp();
        signIn();
        api.postFolder(new FolderCreateModel("Work", new ArrayList<>())).blockingAwait();
        String folderId = api.getFoldersList().blockingGet().get(0).getId();
        FolderShareActivity share = openFromManager(R.id.folder_share, FolderShareActivity.class);
        assertEquals("Share \"Work\" Folder", text(share, R.id.toolbar_text));
        RecyclerView users = share.findViewById(R.id.share_folder_recycler_view);
        // The shimmer hides once the shared-user list has loaded, so the count below starts from a
        // loaded list.
        TestSession.await(() -> share.findViewById(R.id.folder_share_shimmer).getVisibility() == View.GONE);

        invite(share, guest, "Edit");
        TestSession.await(() -> "User invited".equals(ShadowToast.getTextOfLatestToast()));
        TestSession.await(() -> users.getAdapter().getItemCount() == 1);
        // The server stores the Edit role as "redactor".
        assertEquals("redactor", sharedRoles(folderId).get(0));

        // Inviting the same user again changes the role instead of adding a second entry, so one
        // role is listed.
        invite(share, guest, "Admin");
        TestSession.await(() -> "User role changed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("administrator"), sharedRoles(folderId));

        // Clicking a shared user's row opens its menu. Delete removes the row from the screen at
        // once.
        clickRow(users, 0);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.share_delete_item, 0);
        assertEquals(0, users.getAdapter().getItemCount());
        TestSession.await(() -> sharedRoles(folderId).isEmpty());
    }

    @Test
    public void anEmptyOrTakenNameIsRefused() {
        // A second folder gives the edit screen another folder's name to try.
        api.postFolder(new FolderCreateModel("Work", new ArrayList<>())).blockingAwait();
        api.postFolder(new FolderCreateModel("Home", new ArrayList<>())).blockingAwait();
        FolderCreateActivity create = Robolectric.buildActivity(FolderCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_folder_name)).setText("  ");
        // A name made only of spaces counts as empty. The toast is read without waiting, so this
        // refusal happens on the screen before any request.
        create.findViewById(R.id.create_folder_btn).performClick();
        assertEquals("Folder name cannot be empty", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.create_folder_name)).setText("Work");
        create.findViewById(R.id.create_folder_btn).performClick();
        // A taken name is only known once the server answers, so this toast is awaited.
        TestSession.await(() -> "Folder name already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(create.findViewById(R.id.create_folder_btn).isEnabled());
        assertTrue(!create.isFinishing());
        // The refused name created no third folder.
        assertEquals(2, api.getFoldersList().blockingGet().size());

        // The first folder in the manager list is opened for editing.
        FolderEditActivity edit = openFromManager(R.id.folder_edit, FolderEditActivity.class);
        ((EditText) edit.findViewById(R.id.create_folder_name)).setText("");
        edit.findViewById(R.id.create_folder_btn).performClick();
        assertEquals("Folder name cannot be empty", ShadowToast.getTextOfLatestToast());
        // Another folder's name is refused once, however many folders there are.
        ((EditText) edit.findViewById(R.id.create_folder_name)).setText("Home");
        // Counted just before the click. The refusal toast is read without waiting, so it appears
        // during the click.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(R.id.create_folder_btn).performClick();
        assertEquals("Folder name already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(!edit.isFinishing());
    }

    // ---- helpers ----

    /** Opens the manager, picks the first folder's menu item and starts the screen it asks for. */
    private <T extends android.app.Activity> T openFromManager(int menuItem, Class<T> screen) {
        // A fresh manager each call, so its recorded intents are only the ones its own row menu
        // starts.
        FolderManagerActivity manager = Robolectric.buildActivity(FolderManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.create_folder_recycler_view);
        TestSession.await(() -> manager.findViewById(R.id.create_folder_btn).isEnabled());
        rowMenu(list, 0, menuItem);
        // Taking the intent from the shadow also removes it from the recorded queue.
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so the new screen receives that intent's extras.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so pending
        // layout runs first.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void rowMenu(RecyclerView list, int position, int menuItem) {
        clickRow(list, position);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(menuItem, 0);
    }

    /** Presses the first row's drag handle, moves the finger down past the second row, then lifts it. */
    private static void dragFirstRowBelowSecond(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        View handle = row.findViewById(R.id.language_item_drag);
        // Coordinates are in the RecyclerView's space: the row's offset plus the handle's offset
        // inside the row, aimed at the handle's centre.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The finger travels the distance from row 0's bottom to row 1's bottom, plus 10. With 100
        // px rows and y = 50, that is 50 + 200 - 100 + 10 = 160.
        float end = y + list.findViewHolderForAdapterPosition(1).itemView.getBottom() - row.getBottom() + 10;
        // Every event of the gesture shares this down time.
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Moves in 10 px steps so the drag is seen gradually. The extra move below lands exactly
        // on end.
        for (float to = y; to < end; to += 10) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, to);
        }
        touch(list, down, MotionEvent.ACTION_MOVE, x, end);
        touch(list, down, MotionEvent.ACTION_UP, x, end);
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        // metaState is 0, so no modifier keys are held.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        // obtain takes events from a pool, so each one is handed back once dispatched.
        event.recycle();
        // Idling 20 ms lets posted touch, scroll and drag work run between events.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static void invite(FolderShareActivity share, String email, String role) {
        ((EditText) share.findViewById(R.id.folder_share_invite)).setText(email);
        share.findViewById(R.id.folder_share_role).performClick();
        PopupMenu roles = ShadowPopupMenu.getLatestPopupMenu();
        // The role is found by menu title, and the listener is called directly as if that item had
        // been tapped.
        for (int i = 0; i < roles.getMenu().size(); i++) {
            if (roles.getMenu().getItem(i).getTitle().toString().equals(role)) {
                shadowOf(roles).getOnMenuItemClickListener().onMenuItemClick(roles.getMenu().getItem(i));
            }
        }
        // The screen's role label must already show the choice before the invite is sent.
        assertEquals(role, text(share, R.id.share_folder_role));
        share.findViewById(R.id.share_folder_btn).performClick();
    }

    private List<String> rowNames(RecyclerView list) {
        // Idles first so that every row has a bound view holder before it is read.
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        // A missing adapter yields an empty list instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.language_item_name)).getText().toString());
        }
        return names;
    }

    private static List<String> tabNames(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString());
        return names;
    }

    private List<String> serverNames() {
        List<String> names = new ArrayList<>();
        // Names in the server's order, which the reorder test compares with the screen.
        for (FoldersListResponse f : api.getFoldersList().blockingGet()) names.add(f.getName());
        return names;
    }

    private List<String> sharedRoles(String folderId) {
        List<String> roles = new ArrayList<>();
        // One role per user the folder is shared with, in server order.
        for (FolderSharePojo s : api.getFolderSharedProfiles(folderId).blockingGet()) roles.add(s.getRole());
        return roles;
    }

    /** Makes a profile on the server and lists it as the profile list does; returns its id. */
    private String profile(String name) {
        // Makes a Windows profile with every other field left null, false or 0.
        api.postProfile(new CreateProfilePost(name, false, null, false, null, false, false, null, null, null, "win",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null)).blockingAwait();
        // Rebuilt from the server on every call, so after two calls it holds both profiles.
        ProfileActivity.profilesList.clear();
        String id = null;
        for (Profile p : api.getProfiles().blockingGet().getProfiles()) {
            // getCanBeRunning may be null, and Boolean.TRUE.equals treats null as false.
            ProfileActivity.profilesList.add(new ProfileModel(p.getName(), p.getOs(), p.getId(),
                    Boolean.TRUE.equals(p.getCanBeRunning()), p.getProxyType(), p.getNotes()));
            if (p.getName().equals(name)) id = p.getId();
        }
        // Null if no listed profile has that name.
        return id;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
