/*
 * Pager adapter that makes one ProfilesFragment per folder from the folder's name, with a built-in
 * entry named "All" at position 0. The constructor puts that entry into the caller's own list, so
 * the list is shared and grows by one.
 */
package com.quavitro.gologin_mobile.ui.profile;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quavitro.gologin_mobile.pojo.FoldersListResponse;
import com.quavitro.gologin_mobile.ui.profile.listFragment.ProfilesFragment;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStateAdapter {

    private ArrayList<FoldersListResponse> foldersList = new ArrayList<>();
    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<FoldersListResponse> foldersList1) {
        super(fragmentActivity);
        this.foldersList = foldersList1;
        // The entry goes into the passed list, not a copy: building the adapter twice with the
        // same list adds two "All" entries.
        foldersList1.add(0, new FoldersListResponse());
        foldersList1.get(0).setName("All");
    }

    /**
     * The new list gets no "All" entry, and the pager shows it only after the caller notifies the
     * adapter of the change.
     */
    public void setFoldersList(ArrayList<FoldersListResponse> foldersListNew) {
        foldersList = foldersListNew;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ProfilesFragment.newInstance(foldersList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return foldersList.size();
    }
}
