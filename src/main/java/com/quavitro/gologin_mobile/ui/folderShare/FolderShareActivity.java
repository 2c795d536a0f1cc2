/*
 * Screen for sharing the folder in FolderManagerActivity.folderForEdit with other users, using the
 * token in ProfileActivity.currentToken. onCreate binds the views and the FolderManagerViewModel,
 * wires the toolbar, the invite controls and the list, and then adds touch listeners that hide the
 * keyboard. The list arrives through the view model's shared-profiles LiveData: a load request is
 * sent, and each non-null result fills the adapter and hides the shimmer placeholder. Inviting
 * reads the email and the chosen role and sends either a role change or a new share. On success it
 * reloads the list through the same LiveData path.
 */
package com.quavitro.gologin_mobile.ui.folderShare;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.folderShare.FolderSharePojo;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerActivity;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerViewModel;
import com.quavitro.gologin_mobile.ui.folderShare.models.AddShareProfile;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class FolderShareActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Created with the activity because configureRecyclerView attaches its delete callback before
     * the first list arrives; the same instance is reused on every reload.
     */
    private FolderShareItemAdapter folderItemAdapter = new FolderShareItemAdapter();
    private TextInputEditText inviteEmailView;
    private View btnBack;
    private MaterialTextView toolbarText;
    private TextView profileRole;
    private LinearLayout inviteRoleView;
    private MaterialButton btnInvite;
    private ShimmerFrameLayout shimmerItems;

    private FolderManagerViewModel folderManagerViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_share);
        // Read once here; every listener below captures this value, so a later change to the
        // static field is not seen by this screen.
        String authToken = ProfileActivity.currentToken;
        init();
        setToolbar();
        setBtnCreate(authToken);
        configureRecyclerView(authToken);
        // Walks the view tree as it exists now, so views added later, such as list rows, get no
        // keyboard-hiding listener.
        setupUI(drawerLayout);
    }

    private void init() {
        drawerLayout = findViewById(R.id.share_folder_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar);
        recyclerView = findViewById(R.id.share_folder_recycler_view);
        inviteEmailView = findViewById(R.id.folder_share_invite);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        profileRole = findViewById(R.id.share_folder_role);
        inviteRoleView = findViewById(R.id.folder_share_role);
        btnInvite = findViewById(R.id.share_folder_btn);
        shimmerItems = findViewById(R.id.folder_share_shimmer);
        // Scoped to this activity, so the view model and its LiveData values outlive a rotation.
        folderManagerViewModel = ViewModelProviders.of(this).get(FolderManagerViewModel.class);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);

        // Names longer than 8 characters are cut to their first 8 plus an ellipsis; for example,
        // "Marketing team" gives Share "Marketin..." Folder.
        if (FolderManagerActivity.folderForEdit.getName().length() > 8) {
            toolbarText.setText("Share \""+FolderManagerActivity.folderForEdit.getName().substring(0, 8)+"...\" Folder");
        } else {
            toolbarText.setText( "Share \""+ FolderManagerActivity.folderForEdit.getName()+"\" Folder");
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void configureRecyclerView(final String authToken) {
        folderManagerViewModel.getFolderSharedProfilesList().observe(this, new Observer<ArrayList<FolderSharePojo>>() {
            @Override
            public void onChanged( ArrayList<FolderSharePojo> foldersListResult) {
                // A null value is skipped, which leaves the current list and the shimmer as they
                // are.
                if (foldersListResult != null) {
                    // setData swaps the list without notifying; setting the adapter again right
                    // after makes the RecyclerView rebind all rows.
                    folderItemAdapter.setData(foldersListResult, getApplicationContext());
                    recyclerView.setAdapter(folderItemAdapter);
                    shimmerItems.stopShimmer();
                    shimmerItems.setVisibility(View.GONE);
                    folderManagerViewModel.clearFolderSharedProfiles();
                }
            }
        });
        // Starts the first load for the edited folder's id; the result comes back through the
        // observer above.
        this.folderManagerViewModel.loadFolderSharedProfiles(authToken, FolderManagerActivity.folderForEdit.getId());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The share id must be read before deleteUser removes and shifts the list. The row is then
        // removed locally without waiting for the request's outcome.
        folderItemAdapter.folderRoleClick = new FolderRoleClick() {
            @Override
            public void deleteShare(int position) {
                folderManagerViewModel.deleteFolderSharedProfile(authToken, folderItemAdapter.getFolderSharePojos().get(position).getId());
                folderItemAdapter.deleteUser(position);
            }
        };
    }

    private void setBtnCreate(final String authToken) {
        inviteRoleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(FolderShareActivity.this, profileRole);
                popupMenu.inflate(R.menu.role_drop_menu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The chosen menu title becomes the role label that getRole maps when the
                        // invite button is pressed.
                        profileRole.setText(item.getTitle());
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input gets a toast and sends no request.
                if (!inviteEmailView.getText().toString().trim().equals("")){

                    ArrayList<String> foldersIds = new ArrayList<>();
                    // The lookup uses the trimmed, lower-cased email, so a match also needs the
                    // stored email to be lower-case.
                    FolderSharePojo folder = folderItemAdapter.getFolder(inviteEmailView.getText().toString().trim().toLowerCase());

                    // Holds only the edited folder's id, and it is used only on the new-invite
                    // path.
                    foldersIds.add(FolderManagerActivity.folderForEdit.getId());
                    // The observer of an earlier press is removed, so each result is seen once.
                    folderManagerViewModel.getShareFolderResult().removeObservers(FolderShareActivity.this);
                    folderManagerViewModel.getShareFolderResult().observe(FolderShareActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            // Result codes: "1" means the invite was done, "2" means the role was
                            // changed, and any other non-null value counts as an error.
                            if (s != null) {
                                // Both success branches reset the role label to View, empty the
                                // email field, show the shimmer and reload the list, whose result
                                // reaches the list observer.
                                if (s.equals("1")) {
                                    Toast.makeText(FolderShareActivity.this, "User invited", Toast.LENGTH_SHORT).show();
                                    profileRole.setText("View");
                                    inviteEmailView.setText("");
                                    shimmerItems.startShimmer();
                                    shimmerItems.setVisibility(View.VISIBLE);
                                    folderManagerViewModel.loadFolderSharedProfiles(authToken, FolderManagerActivity.folderForEdit.getId());
                                } else if (s.equals("2")) {
                                    Toast.makeText(FolderShareActivity.this, "User role changed", Toast.LENGTH_SHORT).show();
                                    profileRole.setText("View");
                                    inviteEmailView.setText("");
                                    shimmerItems.startShimmer();
                                    shimmerItems.setVisibility(View.VISIBLE);
                                    folderManagerViewModel.loadFolderSharedProfiles(authToken, FolderManagerActivity.folderForEdit.getId());
                                } else {
                                    Toast.makeText(FolderShareActivity.this, "Error, check user email", Toast.LENGTH_SHORT).show();
                                }
                                // Reached for every non-null code, including errors.
                                folderManagerViewModel.clearShareFolderResult();
                            }
                        }
                    });

                    // An already shared user gets a role change, anyone else a new invite
                    if (folder != null) {
                        // A role change targets the existing share's id and ignores the folder id
                        // list.
                        folderManagerViewModel.changeFolderSharedProfileRole(authToken, folder.getId(), getRole(profileRole.getText().toString()));
                    } else {
                        // The email is sent trimmed but with its original case, unlike the
                        // lower-cased lookup above.
                        folderManagerViewModel.addFolderSharedProfile(authToken, new AddShareProfile(foldersIds, getRole(profileRole.getText().toString()), inviteEmailView.getText().toString().trim()));
                    }
                } else {
                    Toast.makeText(FolderShareActivity.this, "Insert user email", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Maps a role label in any case to the request role: View gives guest, Edit gives redactor and
     * Admin gives administrator. Any other text, such as "Owner", gives null.
     */
    public static String getRole(String text) {
        if (text.toLowerCase().equals("view")) {
            return "guest";
        } else if (text.toLowerCase().equals("edit")) {
            return "redactor";
        } else if (text.toLowerCase().equals("admin")) {
            return "administrator";
        } else {
            return null;
        }
    }

    /**
     * Recursively gives each view except an EditText a listener that hides the keyboard, so
     * tapping an input does not close it. Returning false leaves the touch to the view's own
     * handling, so clicks still work. ViewGroups get the listener too and their children are
     * visited depth-first.
     */
    public void setupUI(View view) {
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(FolderShareActivity.this);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Hiding needs the focused view's window token, so with nothing focused this does nothing.
     * HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
            );
        }
    }
}
