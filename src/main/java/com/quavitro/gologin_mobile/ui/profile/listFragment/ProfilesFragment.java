/*
 * Each page reads its folder name from its arguments, loads that folder's profiles through its own
 * ProfileViewModel and turns them into ProfileModel rows in profiles, while shownProfiles holds
 * the rows that match the current search text and feeds the adapter. Run and stop go through
 * ProfileActivity: before each request the page registers itself as the activity's ProfileStatus
 * and ProfilePrepareUploadListener, so the callbacks onRun, onStop, onError and onProfilePrepared
 * update this page. Status changes are written both to these rows and to the shared
 * ProfileActivity.profilesList. Each view-model result is a one-shot LiveData value that its
 * observer handles and then clears.
 */
package com.quavitro.gologin_mobile.ui.profile.listFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.fullProfile.ProfileResponse;
import com.quavitro.gologin_mobile.pojo.profilesV2.Profile;
import com.quavitro.gologin_mobile.ui.editProfile.EditProfileActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileLongClick;
import com.quavitro.gologin_mobile.ui.profile.ProfileModel;
import com.quavitro.gologin_mobile.ui.profile.ProfilePrepareUploadListener;
import com.quavitro.gologin_mobile.ui.profile.ProfileStatus;
import com.quavitro.gologin_mobile.ui.profile.ProfileViewModel;
import com.quavitro.gologin_mobile.ui.shareProfile.ShareProfileActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One folder tab of ProfileActivity ("All" lists every profile): rows with run and stop, the
 * search filter, and the long-press actions.
 */
public class ProfilesFragment extends Fragment implements DateReturn, ProfileLongClick, ProfileStatus, ProfilePrepareUploadListener {

    private String folderName;
    // Kept past this page's detaching: a reload replaces the pages while a stop or a row's menu is under way.
    private ProfileActivity activity;
    private ProfileViewModel profileViewModel;
    private ArrayList<ProfileModel> profiles = new ArrayList<>();
    private ArrayList<ProfileModel> shownProfiles = new ArrayList<>();
    private ProfilesAdapter profilesAdapter = new ProfilesAdapter();

    /**
     * The folder goes in the arguments bundle rather than a field because the system recreates
     * fragments with the empty constructor and restores only the arguments.
     */
    public static ProfilesFragment newInstance(String folderName) {
        ProfilesFragment fragment = new ProfilesFragment();
        Bundle args = new Bundle();
        args.putString("folderName", folderName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profiles_fragment, container, false);
        // requireActivity throws when the page is not attached, and the cast fails if any activity
        // other than ProfileActivity hosts it.
        activity = (ProfileActivity) requireActivity();
        RecyclerView recyclerView = view.findViewById(R.id.profiles_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(profilesAdapter);
        // getArguments() is null for a page made without newInstance, which would throw here.
        folderName = getArguments().getString("folderName");
        // of(this) gives every page its own ProfileViewModel, so the loads and results of two tabs
        // never mix; only errors are passed on to the activity's instance.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);

        profileViewModel.getProfileList().observe(getViewLifecycleOwner(), new Observer<ArrayList<Profile>>() {
            @Override
            public void onChanged(ArrayList<Profile> profileList) {
                if (profileList != null) {
                    // The started profile's id is read on every reload, so a rebuilt list still
                    // marks that profile as running, while every other row keeps the status
                    // ProfileModel starts with.
                    String startedProfileId = activity.startedProfileId;
                    profiles.clear();
                    for (Profile profile : profileList) {
                        ProfileModel model = new ProfileModel(profile.getName(), profile.getOs(), profile.getId(),
                                Boolean.TRUE.equals(profile.getCanBeRunning()), profile.getProxyType(), profile.getNotes());
                        // startedProfileId may be null, and equals then returns false, so no row
                        // is marked.
                        if (model.getProfileId().equals(startedProfileId)) {
                            model.setProfileStatus("running");
                        }
                        profiles.add(model);
                    }
                    // The other screens read every profile from the "All" tab's rows.
                    if (isAllTab()) {
                        ProfileActivity.profilesList.clear();
                        // The shared list gets these same ProfileModel objects, so a status set
                        // through either list is seen by both.
                        ProfileActivity.profilesList.addAll(profiles);
                    }
                    // Re-applies the search text already typed, so a load that finishes after
                    // typing still shows only matching rows.
                    searchData(activity.getSearchString());
                    // Cleared so a recreated view does not rebuild the rows from the old result.
                    profileViewModel.clearProfiles();
                }
            }
        });
        // ProfileActivity's loginError observer handles an ended session (401) and an unpaid account (402).
        profileViewModel.returnProfilesLoadError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // of(activity) returns the activity-scoped instance, not this page's, so the
                    // value reaches ProfileActivity's observer.
                    ViewModelProviders.of(activity).get(ProfileViewModel.class).getLoginError().setValue(s);
                    profileViewModel.clearProfilesLoadError();
                }
            }
        });
        profileViewModel.getDeleteSuccess().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // A successful delete reloads everything through the activity, which replaces
                    // the pages instead of removing the row here.
                    activity.refreshData(ProfileActivity.currentToken);
                    profileViewModel.clearDeleteSuccess();
                }
            }
        });
        profileViewModel.getProfileS3().observe(getViewLifecycleOwner(), new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileResponse) {
                if (profileResponse != null) {
                    // Cleared before launching, so a re-delivered response cannot start the
                    // profile twice, whatever startOrbita does.
                    profileViewModel.clearS3();
                    try {
                        activity.startOrbita(profileResponse, profileResponse.getId());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (isAllTab()) {
            // Loading starts in onCreateView, so every recreation of the page's view sends a new
            // request whose result arrives through the getProfileList observer.
            profileViewModel.loadProfiles(ProfileActivity.currentToken, null, false);
        } else {
            profileViewModel.loadProfiles(ProfileActivity.currentToken, folderName, true);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab shown is resumed, so the search box always filters the visible list.
        activity.setDateReturn(this);
        // Re-filters on resume so text typed while another tab was shown also applies here.
        searchData(activity.getSearchString());
    }

    private boolean isAllTab() {
        // The constant is the receiver, so a null folderName gives false instead of throwing.
        return "All".equals(folderName);
    }

    /**
     * Keeps the rows whose name contains the search text, ignoring case: "lab" matches "My Lab 2",
     * and an empty search matches every row because contains("") is true. The search text and
     * every profile name must be non-null.
     */
    @Override
    public void searchData(String search) {
        shownProfiles.clear();
        for (ProfileModel profile : profiles) {
            if (profile.getProfileName().toLowerCase().contains(search.toLowerCase())) {
                shownProfiles.add(profile);
            }
        }
        // The whole shown list may change, so the adapter redraws every row.
        profilesAdapter.notifyDataSetChanged();
    }

    /**
     * Registers this page before the request, so the activity's callbacks reach the page that
     * started the run; the progress dialog stays open until onProfilePrepared, and the
     * getProfileS3 observer starts the profile once its data arrives.
     */
    private void runProfile(ProfileModel profile) {
        activity.profileStatus = this;
        activity.profilePrepareUploadListener = this;
        activity.createProgressDialog();
        profileViewModel.loadProfileS3(ProfileActivity.currentToken, profile.getProfileId());
    }

    /**
     * Same registration as runProfile, then the activity prepares the profile with the two extra
     * arguments left null; the outcome comes back through onStop or onError.
     */
    private void stopProfile(ProfileModel profile) {
        activity.profileStatus = this;
        activity.profilePrepareUploadListener = this;
        activity.createProgressDialog();
        activity.prepareProfileForUpload(profile.getProfileId(), null, null);
    }

    /**
     * Every row with a matching id is updated in both lists, then the adapter redraws; on the
     * "All" tab both lists hold the same objects, so they are simply set twice.
     */
    private void setStatus(String profileId, String status) {
        for (ProfileModel profile : profiles) {
            if (profile.getProfileId().equals(profileId)) {
                profile.setProfileStatus(status);
            }
        }
        for (ProfileModel profile : ProfileActivity.profilesList) {
            if (profile.getProfileId().equals(profileId)) {
                profile.setProfileStatus(status);
            }
        }
        profilesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRun(String profileId) {
        setStatus(profileId, "running");
    }

    @Override
    public void onStop(String profileId) {
        setStatus(profileId, "ready");
    }

    @Override
    public void onError(String profileId) {
        // A failure resets the row to "ready", as a stop does, so the Run button shows again.
        setStatus(profileId, "ready");
    }

    @Override
    public void onProfilePrepared() {
        // Closes the dialog opened by runProfile or stopProfile; the null check skips it when none
        // exists.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void noteProfile(final ProfileModel profile) {
        final EditText noteView = new EditText(getContext());
        noteView.setText(profile.getProfileNote());
        new AlertDialog.Builder(getContext())
                .setTitle("Note")
                .setView(noteView)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String note = noteView.getText().toString();
                        // The note is sent to the server and changed only in this page's rows;
                        // other tabs show the old note until their next reload.
                        profileViewModel.sendNewNotes(profile.getProfileId(), note);
                        for (ProfileModel shown : profiles) {
                            if (shown.getProfileId().equals(profile.getProfileId())) {
                                shown.setProfileNote(note);
                            }
                        }
                        profilesAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    @Override
    public void shareProfile(ProfileModel profile) {
        Intent intent = new Intent(getContext(), ShareProfileActivity.class);
        intent.putExtra("profileId", profile.getProfileId());
        intent.putExtra("profileName", profile.getProfileName());
        startActivity(intent);
    }

    @Override
    public void editProfile(ProfileModel profile) {
        Intent intent = new Intent(getContext(), EditProfileActivity.class);
        intent.putExtra("profileId", profile.getProfileId());
        startActivity(intent);
    }

    @Override
    public void deleteProfile(ProfileModel profile) {
        // The row is not removed here; the getDeleteSuccess observer reloads the data once the
        // delete succeeds.
        profileViewModel.deleteProfile(profile.getProfileId());
    }

    /**
     * The adapter reads shownProfiles directly, so every change to that list must be followed by a
     * notify call, as searchData and setStatus do.
     */
    class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder> {

        @NonNull
        @Override
        public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ProfileViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.profiles_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProfileViewHolder holder, int i) {
            holder.bind(shownProfiles.get(i));
        }

        @Override
        public int getItemCount() {
            return shownProfiles.size();
        }

        class ProfileViewHolder extends RecyclerView.ViewHolder {

            private TextView name;
            private TextView details;
            private TextView status;
            private TextView note;
            private Button runBtn;
            private Button stopBtn;

            ProfileViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.profiles_item_name);
                details = itemView.findViewById(R.id.profiles_item_details);
                status = itemView.findViewById(R.id.profiles_item_status);
                note = itemView.findViewById(R.id.profiles_item_note);
                runBtn = itemView.findViewById(R.id.profiles_item_run);
                stopBtn = itemView.findViewById(R.id.profiles_item_stop);
            }

            void bind(final ProfileModel profile) {
                // Only the exact status "running" counts; "ready" or any other value shows Run
                // instead of Stop.
                boolean running = profile.getProfileStatus().equals("running");
                name.setText(profile.getProfileName());
                // A profile with OS "android" and a null proxy type shows "android · none".
                details.setText(profile.getProfileOS() + " · " + (profile.getProxyType() != null ? profile.getProxyType() : "none"));
                status.setText(profile.getProfileStatus());
                status.setTextColor(ContextCompat.getColor(itemView.getContext(), running ? R.color.colorAccent : R.color.text_secondary));
                note.setText(profile.getProfileNote());
                // The note line is hidden when the note is null or empty, so rows without notes
                // take no extra space.
                note.setVisibility(profile.getProfileNote() == null || profile.getProfileNote().isEmpty() ? View.GONE : View.VISIBLE);
                runBtn.setVisibility(running ? View.GONE : View.VISIBLE);
                // Run stays visible but disabled when canBeRunning is false, as the loader's
                // null-to-false mapping also gives.
                runBtn.setEnabled(profile.isCanBeRunning());
                stopBtn.setVisibility(running ? View.VISIBLE : View.GONE);
                // Listeners are set on every bind because holders are recycled, so each click must
                // capture the profile now bound.
                runBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        runProfile(profile);
                    }
                });
                stopBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stopProfile(profile);
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        new AlertDialog.Builder(getContext())
                                .setTitle(profile.getProfileName())
                                .setItems(new String[]{"Note", "Share", "Edit", "Delete"}, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        // The page shown now does it: a reload may have replaced this one meanwhile.
                                        ProfileLongClick longClick = (ProfileLongClick) activity.dateReturn;
                                        // which is the index into the item array: 0 Note, 1 Share,
                                        // 2 Edit, and any other index Delete.
                                        if (which == 0) {
                                            longClick.noteProfile(profile);
                                        } else if (which == 1) {
                                            longClick.shareProfile(profile);
                                        } else if (which == 2) {
                                            longClick.editProfile(profile);
                                        } else {
                                            longClick.deleteProfile(profile);
                                        }
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        }
    }
}
