/*
 * Shows each profile as a row with a name and a checkbox, backed by a list of FolderProfileModel.
 * Tapping a row flips both the checkbox and the model's check flag, then rebinds the list.
 * getSelectedProfiles derives the selection from those flags. The list passed to setData is held
 * by reference, so the toggles write into the caller's models.
 */
package com.quavitro.gologin_mobile.ui.folderEdit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderProfileModel;
import com.quavitro.gologin_mobile.ui.fontEdit.AddFontClick;

import java.util.ArrayList;

public class FolderEditItemAdapter extends RecyclerView.Adapter<FolderEditItemAdapter.ProfileViewHolder> {

    private ArrayList<FolderProfileModel> profileModels = new ArrayList<>();
    AddFontClick addFontClick;

    /**
     * Stores the reference without notifying observers, so call it before attaching the adapter or
     * refresh afterwards.
     */
    public void setData(ArrayList<FolderProfileModel> profileModels) {
        this.profileModels = profileModels;
    }

    /**
     * Builds a new list of checked profile ids in display order on each call; it is empty when
     * nothing is checked.
     */
    public ArrayList<String> getSelectedProfiles() {
        ArrayList<String> profiles = new ArrayList<>();
        for (int i = 0; i < profileModels.size(); i++) {
            if (profileModels.get(i).getCheck()) {
                profiles.add(profileModels.get(i).getProfileId());
            }
        }
        return profiles;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ProfileViewHolder(layoutView, addFontClick);
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        holder.bind(profileModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return profileModels.size();
    }

    public class ProfileViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName;
        private AppCompatCheckBox checkBox;
        private AddFontClick addFontClick;


        public ProfileViewHolder(View itemView, AddFontClick addFontClick) {
            super(itemView);
            itemName = itemView.findViewById(R.id.language_item_name);
            checkBox = itemView.findViewById(R.id.language_item_checkbox);
            this.addFontClick = addFontClick;

        }


        void bind(FolderProfileModel profileModel, int position) {
            itemName.setText(profileModel.getProfileName());
            // Both states are set explicitly because recycled rows keep the checkbox state of
            // whatever row they showed before.
            if (profileModel.getCheck()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        // position is the one captured at bind time. This is valid because
                        // notifyDataSetChanged rebinds every row after each toggle.
                        profileModels.get(position).setCheck(false);
                    } else {
                        checkBox.setChecked(true);
                        profileModels.get(position).setCheck(true);

                    }
                    // Rebinding every row keeps each checkbox consistent with its model after the
                    // toggle.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
