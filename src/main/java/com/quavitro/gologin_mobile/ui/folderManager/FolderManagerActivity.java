/*
 * Builds the folder screen. onCreate looks up the views and the ViewModel, creates the adapter,
 * attaches drag handling and starts a load, and onResume loads again each time the screen is
 * shown. The ViewModel's list reaches the adapter through one observer, which then clears the
 * LiveData so the same list is not applied twice. Menu choices either delete through both the
 * ViewModel and the adapter, or open the edit or share screen with the folder left in the static
 * folderForEdit. Drags change the adapter's list in place, and onPause sends that order to the
 * server.
 */
package com.quavitro.gologin_mobile.ui.folderManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.FoldersListResponse;
import com.quavitro.gologin_mobile.ui.folderCreate.FolderCreateActivity;
import com.quavitro.gologin_mobile.ui.folderEdit.FolderEditActivity;
import com.quavitro.gologin_mobile.ui.folderManager.models.CurrentFolderOrder;
import com.quavitro.gologin_mobile.ui.folderManager.models.FolderOrderModel;
import com.quavitro.gologin_mobile.ui.folderShare.FolderShareActivity;
import com.quavitro.gologin_mobile.ui.fontEdit.SaveClick;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

/**
 * Lists the user's folders, lets them be reordered by drag, and sends the resulting order back
 * when the screen is left.
 */
public class FolderManagerActivity extends AppCompatActivity implements StartDragListener {

    private FolderManagerViewModel folderManagerViewModel;

    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private View btnBack;
    private Toolbar toolbar;
    private TextInputEditText createFolderView;
    private MaterialTextView toolbarText;
    private MaterialButton btnSave;
    ItemTouchHelper itemTouchHelper;
    /**
     * Static, and set to the same list object the adapter holds, so it reflects the drags and
     * deletes made here.
     */
    public static ArrayList<FoldersListResponse> foldersList;
    public SaveClick saveClick;
    private FolderItemAdapter folderItemAdapter;

    private ShimmerFrameLayout shimmerItems;

    private LinearLayout emptyFolder;

    /**
     * Static hand-off of the chosen folder to the edit or share screen; it is assigned just before
     * startActivity in both cases.
     */
    public static FoldersListResponse folderForEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_folder_manager);
        // Read from a static field on ProfileActivity and captured by the delete callback built in
        // configureRecyclerView.
        String token = ProfileActivity.currentToken;
        // init must run first, because the later steps use the views and the ViewModel it looks
        // up.
        init();
        setToolbar();
        setBtnCreate();
        configureRecyclerView(token);
    }

    private void init() {
        drawerLayout = findViewById(R.id.create_folder_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar);
        recyclerView = findViewById(R.id.create_folder_recycler_view);
        createFolderView = findViewById(R.id.create_folder_name);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
        shimmerItems = findViewById(R.id.folder_manager_shimmer);
        emptyFolder = findViewById(R.id.folder_manager_empty);
        btnSave = findViewById(R.id.create_folder_btn);

        // ViewModelProviders scopes the ViewModel to this activity, so it outlives configuration
        // changes.
        folderManagerViewModel = ViewModelProviders.of(this).get(FolderManagerViewModel.class);
    }

    private void setToolbar() {
        createFolderView.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        toolbarText.setText("Folders manager");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void configureRecyclerView(String token) {
        folderItemAdapter = new FolderItemAdapter(this);

        // LiveData delivers only while the activity is at least started, so this runs after
        // onCreate has set the adapter's listeners.
        folderManagerViewModel.getFoldersList().observe(this, new Observer<ArrayList<FoldersListResponse>>() {
            @Override
            public void onChanged(ArrayList<FoldersListResponse> foldersListResponses) {
                // Null arrives when clearFoldersList below resets the value, and is skipped.
                if (foldersListResponses != null) {
                    if (foldersListResponses.size() == 0) {
                        emptyFolder.setVisibility(View.VISIBLE);
                    } else emptyFolder.setVisibility(View.GONE);
                    // The same list object goes to the adapter and to the static foldersList.
                    folderItemAdapter.setData(foldersListResponses, getApplicationContext());
                    // Attaching the adapter again on each load makes the view rebind all rows from
                    // the new list.
                    recyclerView.setAdapter(folderItemAdapter);

                    foldersList = foldersListResponses;


                    shimmerItems.stopShimmer();
                    shimmerItems.setVisibility(View.GONE);
                    // The create button stays disabled from onResume until a list has been shown.
                    btnSave.setEnabled(true);

                    // Clearing after use stops LiveData from delivering this list again when the
                    // observer becomes active once more, for example on return from another
                    // screen, where onResume starts a fresh load instead.
                    folderManagerViewModel.clearFoldersList();
                }
            }
        });

        folderManagerViewModel.loadFolders(token);

        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The callback receives the adapter, which implements
        // ItemMoveCallback.ItemTouchHelperContract.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(folderItemAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The adapter calls onSwipe after every move, so a listener has to be set; this one does
        // nothing.
        folderItemAdapter.dragListener = new DragListener() {
            @Override
            public void onSwipe(int oldPosition, int newPosition) {

            }
        };

        folderItemAdapter.folderMoreClick = new FolderMoreClick() {
            @Override
            public void deleteFolder(FoldersListResponse folder) {
                // The server delete and the local removal are both started right away, so the row
                // disappears without waiting for the request; both match the folder by name.
                folderManagerViewModel.deleteFolder(token, folder.getName());
                folderItemAdapter.deleteFolder(folder);
            }

            @Override
            public void editFolder(FoldersListResponse folder) {
                Intent intent = new Intent(FolderManagerActivity.this, FolderEditActivity.class);
                // Assigned before startActivity so it holds this folder when the edit screen
                // starts.
                folderForEdit = folder;
                startActivity(intent);
            }

            @Override
            public void shareFolder(FoldersListResponse folder) {
                Intent intent = new Intent(FolderManagerActivity.this, FolderShareActivity.class);
                folderForEdit = folder;
                startActivity(intent);
            }
        };
    }

    private void setBtnCreate() {
        // This button opens the create screen; onResume reloads the list when this screen comes
        // back.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FolderManagerActivity.this, FolderCreateActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = ProfileActivity.currentToken;
        // The create button is disabled and the shimmer shown until the observer receives the
        // reloaded list.
        btnSave.setEnabled(false);
        shimmerItems.startShimmer();
        shimmerItems.setVisibility(View.VISIBLE);
        // Runs on every resume, including right after onCreate, so the list is fetched again
        // whenever the screen comes back into view.
        folderManagerViewModel.loadFolders(token);
    }

    /**
     * Sends the order of every row in its current position; it runs each time the screen is left,
     * even if nothing was moved, before the screen behind it restarts and reloads its folders.
     */
    @Override
    protected void onPause() {
        super.onPause();
        String token = ProfileActivity.currentToken;
        ArrayList<CurrentFolderOrder> currentFolderOrders = new ArrayList<>();

        // Each entry pairs a folder's name with its stored order. onRowMoved keeps that order
        // equal to the row's index within any dragged range; rows outside every drag keep the
        // order they were loaded with.
        for (int i = 0; i < folderItemAdapter.getFoldersListResponses().size(); i++) {
            currentFolderOrders.add(new CurrentFolderOrder(folderItemAdapter.getFoldersListResponses().get(i).getName(),
                    folderItemAdapter.getFoldersListResponses().get(i).getOrder()));
        }

        FolderOrderModel folderOrderModel = new FolderOrderModel(currentFolderOrders);
        folderManagerViewModel.changeFolderOrder(token, folderOrderModel);
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter when a drag handle is pressed; startDrag begins dragging that
        // holder's row.
        itemTouchHelper.startDrag(viewHolder);
    }
}
