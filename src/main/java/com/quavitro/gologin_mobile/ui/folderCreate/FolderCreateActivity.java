/*
 * Screen for creating a folder: the user types a name and ticks profiles from a list built from
 * ProfileActivity.profilesList. The save button then sends the name and the selected profile ids
 * to FolderManagerViewModel.addFolder. The button stays disabled while a request is pending. The
 * observed create result either closes the screen on "success" or shows a toast and re-enables the
 * button. Touching anything outside a text field hides the keyboard.
 */
package com.quavitro.gologin_mobile.ui.folderCreate;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderCreateModel;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderProfileModel;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerActivity;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerViewModel;
import com.quavitro.gologin_mobile.ui.fontEdit.SaveClick;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class FolderCreateActivity extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private MaterialTextView toolbarText;
    private View btnBack;
    private MaterialButton btnSave;
    private TextInputEditText createFolderView;
    private LinearLayout expandableProfiles;
    private RelativeLayout profilesListView;

    private RecyclerView recyclerView;
    private RecyclerView recyclerViewChecked;
    public SaveClick saveClick;
    private FolderManagerViewModel folderManagerViewModel;

    /**
     * The adapter is created with the activity so configureRecyclerView can attach the selection
     * callback and data before the list is shown.
     */
    private FolderCreateItemAdapter folderItemAdapter = new FolderCreateItemAdapter();
    private TextView profilesQuantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_folder_create);

        // The token from ProfileActivity is passed along to the ViewModel calls.
        String token = ProfileActivity.currentToken;
        // init must run first because every later setup step uses the views and the ViewModel it
        // looks up.
        init();
        setToolbar();
        setBtnCreate(token);
        configureRecyclerView(token);
        // setupUI starts at the drawer layout and walks every view under it.
        setupUI(drawerLayout);
    }

    private void init() {
        drawerLayout = findViewById(R.id.create_folder_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar);
        recyclerView = findViewById(R.id.create_folder_recycler_view);
        createFolderView = findViewById(R.id.create_folder_name);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        expandableProfiles = findViewById(R.id.folder_create_profiles_card);
        profilesListView = findViewById(R.id.folder_create_expanded_view);
        profilesQuantity = findViewById(R.id.folder_create_profiles_quantity);
        btnSave = findViewById(R.id.create_folder_btn);
        // The button is enabled on start; setBtnCreate disables it for each request and re-enables
        // it only on failure.
        btnSave.setEnabled(true);
        // ViewModelProviders ties the ViewModel to this activity, so a pending addFolder result
        // survives a configuration change and reaches the new observer.
        folderManagerViewModel = ViewModelProviders.of(this).get(FolderManagerViewModel.class);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarText.setText("Create folder");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        createFolderView.setHint("Enter name for folder");
    }

    private void configureRecyclerView(final String token) {
        expandableProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel toggles between GONE and VISIBLE; an INVISIBLE panel stays unchanged
                // because neither branch matches.
                if (profilesListView.getVisibility() == View.GONE) {
                    profilesListView.setVisibility(View.VISIBLE);
                } else if (profilesListView.getVisibility() == View.VISIBLE){
                    profilesListView.setVisibility(View.GONE);
                }
            }
        });
        ArrayList<FolderProfileModel> folderProfileModels = new ArrayList<>();

        // With no loaded profiles the list stays empty and the folder is created with an empty
        // selection.
        if (ProfileActivity.profilesList != null) {
            for (int i=0; i < ProfileActivity.profilesList.size(); i++){
                folderProfileModels.add(new FolderProfileModel(ProfileActivity.profilesList.get(i).getProfileName(),
                        ProfileActivity.profilesList.get(i).getProfileId()));
            }
        }

        // Runs after every row click; for example 0 selected shows "No one profile selected", 1
        // shows "Selected 1 profile", 3 shows "Selected 3 profiles".
        folderItemAdapter.changeProfile = new FolderCreateItemAdapter.ChangeProfile() {
            @Override
            public void onProfileChange() {
                if (folderItemAdapter.getSelectedProfiles().size() == 0) {
                    profilesQuantity.setText("No one profile selected");
                }
                if (folderItemAdapter.getSelectedProfiles().size() == 1) {
                    profilesQuantity.setText("Selected "+folderItemAdapter.getSelectedProfiles().size() + " profile");
                }
                if (folderItemAdapter.getSelectedProfiles().size() > 1) {
                    profilesQuantity.setText("Selected "+folderItemAdapter.getSelectedProfiles().size() + " profiles");
                }
            }
        };

        // setData is called before setAdapter, so the adapter's first count already includes these
        // rows and no change notification is needed.
        folderItemAdapter.setData(folderProfileModels);
        recyclerView.setAdapter(folderItemAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.ic_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void setBtnCreate(final String token) {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed text is checked, but the untrimmed text is sent: "  " is
                // rejected with a toast, while " Work " is sent as " Work ".
                if (!createFolderView.getText().toString().trim().equals("")) {
                    btnSave.setEnabled(false);
                    folderManagerViewModel.addFolder(token, new FolderCreateModel(createFolderView.getText().toString(),
                            folderItemAdapter.getSelectedProfiles()));
                } else {
                    Toast.makeText(FolderCreateActivity.this, "Folder name cannot be empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Registered once with this activity as owner, so delivery stops on destroy and resumes
        // when the activity becomes active again.
        folderManagerViewModel.getCreateFolderResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s!=null) {
                    if (s.equals("success")) {
                        finish();
                    } else if (s.equals("HTTP 404 ")) {
                        Toast.makeText(FolderCreateActivity.this, "Folder name already exists", Toast.LENGTH_SHORT).show();
                        btnSave.setEnabled(true);
                    } else {
                        Toast.makeText(FolderCreateActivity.this, s, Toast.LENGTH_SHORT).show();
                        btnSave.setEnabled(true);
                    }
                    // Resetting to null keeps a re-delivered result from triggering finish or a
                    // toast again; the null check above skips that cleared value.
                    folderManagerViewModel.clearCreateFolderResult();
                }
            }
        });
    }

    /**
     * Returns true when the typed name exactly equals, including case and spacing, the name of any
     * folder in FolderManagerActivity.foldersList; a null list gives false.
     */
    private boolean checkName() {
        Boolean nameExists = false;
        if (FolderManagerActivity.foldersList != null) {
            for (int i = 0; i < FolderManagerActivity.foldersList.size(); i++) {
                if (createFolderView.getText().toString().equals(FolderManagerActivity.foldersList.get(i).getName())) {
                    nameExists = true;
                }
            }
        }
        return nameExists;
    }

    /**
     * Recurses depth first through the view tree, attaching a keyboard-hiding touch listener to
     * every view that is not an EditText, so tapping a field keeps the keyboard open.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(FolderCreateActivity.this);
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // scroll handling still runs.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Hides the keyboard only when some view has focus, since the window token comes from the
     * focused view; with no focus nothing happens.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
