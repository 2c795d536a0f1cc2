/*
 * Lets the user edit an existing folder's name and profile membership, starting from the static
 * folderForEdit, foldersList and profilesList held by FolderManagerActivity and ProfileActivity.
 * The checklist is pre-checked from the folder's current associations, and a label tracks how many
 * profiles are selected. On save, the name is checked for emptiness and clashes with other
 * folders. Three requests then go to the view model: a rename, an add list and a remove list. init
 * must run before the other setup steps because they use the views it looks up, and folderForEdit
 * must be set before this screen opens.
 */
package com.quavitro.gologin_mobile.ui.folderEdit;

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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.editProfile.EditFolderProfilesModel;
import com.quavitro.gologin_mobile.ui.folderCreate.FolderCreateItemAdapter;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderProfileModel;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerActivity;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerViewModel;
import com.quavitro.gologin_mobile.ui.fontEdit.SaveClick;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class FolderEditActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private TextInputEditText createFolderView;
    private MaterialTextView toolbarText;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private View btnBack;
    public SaveClick saveClick;
    private MaterialButton btnSave;
    private LinearLayout expandableProfiles;
    private RelativeLayout profilesListView;
    private TextView profilesQuantity;
    private RecyclerView recyclerViewChecked;
    private FolderManagerViewModel folderManagerViewModel;


    /**
     * The one adapter instance that the list setup fills and that the save handler later reads the
     * selection from.
     */
    private FolderCreateItemAdapter folderItemAdapter = new FolderCreateItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_folder_create);

        // Read once from the static field and passed to both the save handler and the list setup.
        String token = ProfileActivity.currentToken;
        // Must come first: the toolbar, button and list setup all dereference the views assigned
        // here.
        init();
        setToolbar();
        setBtnCreate(token);
        configureRecyclerView(token);
        // The field is prefilled with the current name, so saving without edits sends the same
        // name, which checkName accepts.
        createFolderView.setText(FolderManagerActivity.folderForEdit.getName());
        // Starting at the root layout means every non-text view in the screen gets the
        // keyboard-dismissing touch listener.
        setupUI(drawerLayout);
    }

    private void init(){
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
        // Enabled from the start; validation happens inside the click handler rather than by
        // disabling the button.
        btnSave.setEnabled(true);
        // Scoped to this activity, so the view model lives as long as this screen.
        folderManagerViewModel = ViewModelProviders.of(this).get(FolderManagerViewModel.class);

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        // The layout is shared with folder creation, so the title and button text are overridden
        // here.
        toolbarText.setText("Edit folder");
        btnSave.setText("done");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FolderEditActivity.this.finish();
            }
        });
    }

    private void configureRecyclerView(String token) {

        // Toggles only between GONE and VISIBLE; if the panel were INVISIBLE, a tap would leave it
        // unchanged.
        expandableProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profilesListView.getVisibility() == View.GONE) {
                    profilesListView.setVisibility(View.VISIBLE);
                }else if(profilesListView.getVisibility() == View.VISIBLE){
                    profilesListView.setVisibility(View.GONE);
                }
            }
        });

        // One model is appended per entry in profilesList in the same order, so index i here
        // always matches profile i. That is why get(i) below is valid inside the loop.
        ArrayList<FolderProfileModel> folderProfileModel = new ArrayList<>();
        if(!FolderManagerActivity.folderForEdit.getAssociatedProfiles().isEmpty()){
            for(int i = 0; i < ProfileActivity.profilesList.size(); i++){
                folderProfileModel.add(new FolderProfileModel(ProfileActivity.profilesList.get(i).getProfileName(), ProfileActivity.profilesList.get(i).getProfileId()));

                // Marks the profile checked if its id appears anywhere in the folder's
                // associations. For example, profiles A, B, C with associations [C] yield only C
                // checked.
                for(int q = 0; q < FolderManagerActivity.folderForEdit.getAssociatedProfiles().size(); q++){
                    if(FolderManagerActivity.folderForEdit.getAssociatedProfiles().get(q).equals(ProfileActivity.profilesList.get(i).getProfileId())){
                        folderProfileModel.get(i).setCheck(true);
                    }
                }
            }
        }else{
            // The folder has no associations, so no check flags are set here.
            for(int i = 0; i < ProfileActivity.profilesList.size(); i++){
                folderProfileModel.add(new FolderProfileModel(ProfileActivity.profilesList.get(i).getProfileName(), ProfileActivity.profilesList.get(i).getProfileId()));
            }
        }

        // Called by the adapter when a selection changes. The three branches cover a count of
        // zero, exactly one and more than one, so exactly one label text applies.
        folderItemAdapter.changeProfile = new FolderCreateItemAdapter.ChangeProfile() {
            @Override
            public void onProfileChange() {
                if (folderItemAdapter.getSelectedProfiles().size() == 0) {
                    profilesQuantity.setText("No one profile selected");
                }

                if (folderItemAdapter.getSelectedProfiles().size() == 1) {
                    profilesQuantity.setText("Selected " + folderItemAdapter.getSelectedProfiles().size() + " profile");
                }

                if(folderItemAdapter.getSelectedProfiles().size() > 1){
                    profilesQuantity.setText("Selected " + folderItemAdapter.getSelectedProfiles().size() + " profiles");
                }
            }
        };


        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getResources().getDrawable(R.drawable.ic_divider));
        recyclerView.addItemDecoration(itemDecorator);

        // Data is handed over before the adapter is attached, so the first layout already shows
        // the pre-checked rows.
        folderItemAdapter.setData(folderProfileModel);
        recyclerView.setAdapter(folderItemAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The initial label comes from the pre-checked state, using the same thresholds as the
        // callback; two matched associations give "Selected 2 profiles".
        if(folderItemAdapter.getSelectedProfiles().size() == 0){
            profilesQuantity.setText("No one profile selected");
        }

        if(folderItemAdapter.getSelectedProfiles().size() == 1){
            profilesQuantity.setText("Selected " + folderItemAdapter.getSelectedProfiles().size() + " profile");
        }

        if(folderItemAdapter.getSelectedProfiles().size() > 1){
            profilesQuantity.setText("Selected " + folderItemAdapter.getSelectedProfiles().size() + " profiles");
        }

    }

    private void setBtnCreate(String token) {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness test uses trimmed text, but the models below receive the raw text,
                // including any surrounding spaces.
                if (!createFolderView.getText().toString().trim().equals("")) {
                    // checkName returns true on a clash with another folder's name.
                    if (!checkName()) {
                        // Renames from the folder's stored name to the typed text.
                        RenameFolderProfilesModel renameFolderProfilesModel = new RenameFolderProfilesModel(FolderManagerActivity.folderForEdit.getName(), createFolderView.getText().toString());
                        // The add list is every currently checked profile, including ones that
                        // were already associated.
                        EditFolderProfilesModel editFolderProfilesModel = new EditFolderProfilesModel(createFolderView.getText().toString(), folderItemAdapter.getSelectedProfiles(), "add");
                        // Holds associations that are no longer checked; both lists are keyed by
                        // the new name.
                        EditFolderProfilesModel editFolderProfilesModelRemove = new EditFolderProfilesModel(createFolderView.getText().toString(), checkRemovedProfiles(), "remove");
                        folderManagerViewModel.editFolder(token, renameFolderProfilesModel, editFolderProfilesModel, editFolderProfilesModelRemove);
                        // The screen closes right after the request is handed to the view model,
                        // without waiting for any outcome in the code shown.
                        FolderEditActivity.this.finish();
                    }else {
                        Toast.makeText(FolderEditActivity.this,"Folder name already exists", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FolderEditActivity.this, "Folder name cannot be empty", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Scans all folders and flags an exact, case-sensitive match. The second test resets the flag
     * whenever the text equals the edited folder's own name, so keeping the current name never
     * counts as a clash. An empty foldersList returns false.
     */
    private boolean checkName() {
        Boolean checkValue = false;
        for (int i = 0; i < FolderManagerActivity.foldersList.size(); i++) {
            if (createFolderView.getText().toString().equals(FolderManagerActivity.foldersList.get(i).getName())) {
                checkValue = true;
            }
            if (createFolderView.getText().toString().equals(FolderManagerActivity.folderForEdit.getName())) {
                checkValue = false;
            }
        }
        return checkValue;
    }

    /**
     * Returns the ids that are associated with the folder but are not selected. For example,
     * associations [A, B] with selection [B, D] give [A]; D is not included because it is added,
     * not removed.
     */
    private ArrayList<String> checkRemovedProfiles(){
        ArrayList<String> removedItems = new ArrayList();
        Boolean checkValue = false;

        // With nothing selected, every current association is removed and the nested comparison is
        // skipped.
        if(folderItemAdapter.getSelectedProfiles().size() == 0){
            removedItems.addAll(FolderManagerActivity.folderForEdit.getAssociatedProfiles());
        }else{
            for(int i = 0; i < FolderManagerActivity.folderForEdit.getAssociatedProfiles().size(); i++){
                // an associated profile is removed only if it is no longer selected
                checkValue = true;
                for(int q = 0; q < folderItemAdapter.getSelectedProfiles().size(); q++){
                    if(FolderManagerActivity.folderForEdit.getAssociatedProfiles().get(i).equals(folderItemAdapter.getSelectedProfiles().get(q))){
                        checkValue = false;
                    }
                }
                if(checkValue){
                    removedItems.add(FolderManagerActivity.folderForEdit.getAssociatedProfiles().get(i));
                }
             }

        }
        return removedItems;
    }

    /**
     * Walks the view tree recursively and installs a listener on each view that is not an
     * EditText. Touching anywhere outside a text field therefore hides the keyboard.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    FolderEditActivity.this.hideSoftKeyboard(FolderEditActivity.this);

                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // reach the view.
                    return false;
                }
            });
        }
        // Recurses into each child so nested layouts are covered at every depth.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Asks the input method service to hide the keyboard for whichever view currently has focus.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is done.
        if (currentFocusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
