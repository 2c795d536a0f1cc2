/*
 * Shows the account's team members and lets the user invite a member by email or remove one, all
 * through PersonalAreaViewModel. onCreate takes the auth token, binds views, wires the back button
 * and the invite button, then attaches the observers and starts the first member fetch. A
 * delivered members list fills the adapter, updates the count label and hides the loading shimmer.
 * Invite and delete outcomes arrive as strings on a separate result stream, and each one triggers
 * a fresh fetch. The same cap of 10 members appears in the count label and in the invite check.
 */
package com.quavitro.gologin_mobile.ui.personalArea.AddMembers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.quavitro.gologin_mobile.pojo.addMembers.MyMembersModel;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaViewModel;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class AddMemberActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private TextInputEditText inviteEmailView;
    private View btnBack;
    private MaterialTextView toolbarText, membersAmount;
    private RecyclerView recyclerView;
    /**
     * Built with the activity so the invite button can read its list size before any data arrives;
     * until then that size is 0.
     */
    private AddMemberItemAdapter addMemberItemAdapter = new AddMemberItemAdapter();
    private TextView profileRole;
    private LinearLayout inviteRoleView;
    private MaterialButton btnInvite;
    private ShimmerFrameLayout shimmerItems;
    private PersonalAreaViewModel personalAreaViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // The token is read from a static field of ProfileActivity, so it is whatever that field
        // holds when this activity is created; it is passed unchanged to every request below.
        String authToken = ProfileActivity.currentToken;

        // init must run first, because the following calls use the views and view model it assigns
        // and would otherwise meet null fields.
        init();
        setToolbar();
        setBtnInvite(authToken);
        configureRecyclerView(authToken);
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
        membersAmount = findViewById(R.id.add_member_count);
        personalAreaViewModel = ViewModelProviders.of(this).get(PersonalAreaViewModel.class);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarText.setText("Add Members");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void configureRecyclerView(String authToken){

        // Null values are ignored. A delivered list sets the label, hands the list to the adapter,
        // hides the shimmer, and then calls removeMySharedMembersList on the view model.
        personalAreaViewModel.getMySharedMembersList().observe(this, new Observer<ArrayList<MyMembersModel>>() {
            @Override
            public void onChanged(ArrayList<MyMembersModel> myMembersModels) {
                if (myMembersModels != null){
                    // For example, 3 members gives "Team Members (3/10)"; the 10 matches the limit
                    // checked by the invite button.
                    membersAmount.setText("Team Members (" + myMembersModels.size() + "/10)");
                    addMemberItemAdapter.setData(myMembersModels, getApplicationContext());
                    // setData does not notify the adapter, so setting the adapter again is what
                    // makes RecyclerView rebind every row from the new list.
                    recyclerView.setAdapter(addMemberItemAdapter);
                    shimmerItems.stopShimmer();
                    shimmerItems.setVisibility(View.GONE);
                    personalAreaViewModel.removeMySharedMembersList();
                }
            }
        });

        // The first fetch is requested only after the list observer is attached, and its result
        // comes back through that observer.
        personalAreaViewModel.getMyMembers(authToken);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Member request outcomes arrive here. "1" shows the success toast and clears the email
        // field, "0" shows the error toast, and both refetch the list so rows and count follow the
        // server; any other string does nothing.
        personalAreaViewModel.getMyMemberResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null){
                    if (s.equals("1")) {
                        personalAreaViewModel.getMyMembers(authToken);
                        inviteEmailView.setText("");
                        Toast.makeText(AddMemberActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    } else if (s.equals("0")) {
                        personalAreaViewModel.getMyMembers(authToken);
                        Toast.makeText(AddMemberActivity.this, "Error, something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Must be assigned before the adapter creates view holders, because each holder copies
        // this reference when it is constructed. The adapter only reaches the RecyclerView in the
        // list observer above, which runs later.
        addMemberItemAdapter.memberDeleteClick = new MemberDeleteClick() {
            @Override
            public void deleteMember(String id) {
                personalAreaViewModel.deleteMember(authToken, id);
            }

        };

    }

    private void setBtnInvite(String authToken){
        // The role picker is hidden, so an invite from this screen carries only an email.
        inviteRoleView.setVisibility(View.GONE);
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input is ignored without feedback; the email is trimmed
                // before it is sent.
                if (!inviteEmailView.getText().toString().trim().equals("")) {
                    // Counts the last list delivered to the adapter: exactly 10 members blocks the
                    // invite, and any fewer sends it. Before the first list arrives the size is 0.
                    if (addMemberItemAdapter.getAddMemberModels().size() != 10) {
                        personalAreaViewModel.postMember(authToken, inviteEmailView.getText().toString().trim());
                    } else {
                            Toast.makeText(AddMemberActivity.this, "You added all members", Toast.LENGTH_SHORT).show();
                        }
                    }
            }
        });
    }

}
