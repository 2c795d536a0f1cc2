/*
 * Builds the sharing screen around ProfileViewModel. Before asking the view model for the
 * profile's shared users, onCreate wires two observers: one for the user list and one for the
 * share result. Each observer skips null, handles a value, then writes null back, so each delivery
 * is handled once. A successful share resets the form and reloads the list. The share button
 * either changes the role of a user already in the adapter's list or sends a new invite. Tapping a
 * row deletes the share through the view model and drops the row locally without waiting for the
 * server.
 */
package com.quavitro.gologin_mobile.ui.shareProfile;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.folderShare.FolderSharePojo;
import com.quavitro.gologin_mobile.ui.folderShare.FolderRoleClick;
import com.quavitro.gologin_mobile.ui.folderShare.FolderShareActivity;
import com.quavitro.gologin_mobile.ui.folderShare.FolderShareItemAdapter;
import com.quavitro.gologin_mobile.ui.profile.ProfileViewModel;
import com.quavitro.gologin_mobile.ui.shareProfile.models.AddUserShareProfile;

import java.util.ArrayList;

/**
 * Shares one profile (Intent extras "profileId", "profileName"): lists who has it, invites a user
 * with a role, changes the role of a user who has it, and removes a user (tap the row).
 */
public class ShareProfileActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * The adapter exists from construction; onCreate sets its folderRoleClick before any list is
     * delivered to it.
     */
    private FolderShareItemAdapter shareItemAdapter = new FolderShareItemAdapter();
    private EditText inviteView;
    private TextView profileRole;
    private ProfileViewModel profileViewModel;
    private String profileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profiles_share);
        // getStringExtra gives null when the extra is absent, and that null would then be passed
        // to both the list load and new invites.
        profileId = getIntent().getStringExtra("profileId");
        recyclerView = findViewById(R.id.profiles_share_list);
        inviteView = findViewById(R.id.profiles_share_email);
        profileRole = findViewById(R.id.profiles_share_role);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);

        setSupportActionBar(findViewById(R.id.profiles_toolbar));
        ((TextView) findViewById(R.id.toolbar_text)).setText("Share \"" + getIntent().getStringExtra("profileName") + "\"");
        findViewById(R.id.btn_back_create_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The position indexes the adapter's current list, so the share id is read before
        // deleteUser removes that row; swapping the two calls would delete the next user's share
        // instead.
        shareItemAdapter.folderRoleClick = new FolderRoleClick() {
            @Override
            public void deleteShare(int position) {
                profileViewModel.deleteUserSharedProfile(shareItemAdapter.getFolderSharePojos().get(position).getId());
                shareItemAdapter.deleteUser(position);
            }
        };
        profileViewModel.sharedUsers.observe(this, new Observer<ArrayList<FolderSharePojo>>() {
            @Override
            public void onChanged(ArrayList<FolderSharePojo> shares) {
                // Null is the value this observer writes back below, and writing it calls the
                // observer again; skipping null stops a second setData and a loop.
                if (shares != null) {
                    shareItemAdapter.setData(shares, ShareProfileActivity.this);
                    recyclerView.setAdapter(shareItemAdapter);
                    profileViewModel.sharedUsers.setValue(null);
                }
            }
        });
        profileViewModel.shareResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // "0" is treated as failure, "1" as a new invite, and any other string as a
                    // changed role. Only non-failure results clear the form and reload the list,
                    // so after an error the typed email stays for correction.
                    if (s.equals("0")) {
                        Toast.makeText(ShareProfileActivity.this, "Error, check user email", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ShareProfileActivity.this, s.equals("1") ? "User invited" : "User role changed", Toast.LENGTH_SHORT).show();
                        // After a success the role label goes back to "View", and that text is
                        // what the next share reads as its role.
                        profileRole.setText("View");
                        inviteView.setText("");
                        profileViewModel.loadUsersSharedProfile(profileId);
                    }
                    profileViewModel.shareResult.setValue(null);
                }
            }
        });
        profileViewModel.loadUsersSharedProfile(profileId);

        // The label's text is the only place the chosen role is kept; the share button maps it to
        // the server's value through FolderShareActivity.getRole.
        profileRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(ShareProfileActivity.this, profileRole);
                popupMenu.inflate(R.menu.role_drop_menu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        profileRole.setText(item.getTitle());
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
        findViewById(R.id.profiles_share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = inviteView.getText().toString().trim();
                // Input is trimmed first, so an entry of only spaces counts as empty and sends
                // nothing.
                if (email.equals("")) {
                    Toast.makeText(ShareProfileActivity.this, "Insert user email", Toast.LENGTH_SHORT).show();
                    return;
                }
                String role = FolderShareActivity.getRole(profileRole.getText().toString());
                // A user who has the profile already gets the new role.
                FolderSharePojo share = shareItemAdapter.getFolder(email.toLowerCase());
                if (share != null) {
                    profileViewModel.changeUserSharedRole(share.getId(), role);
                } else {
                    profileViewModel.addUserSharedProfile(new AddUserShareProfile(profileId, role, email));
                }
            }
        });
    }
}
