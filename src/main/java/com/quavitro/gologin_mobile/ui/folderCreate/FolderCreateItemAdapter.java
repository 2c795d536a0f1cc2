/*
 * Lists profiles as rows with a checkbox and keeps each row's checked state in its
 * FolderProfileModel rather than in the view. A row click flips both the checkbox and the model
 * and calls changeProfile so the owner can update its count. It then rebinds all rows.
 * getSelectedProfiles reads the models to produce the ids of checked profiles, in list order.
 */
package com.quavitro.gologin_mobile.ui.folderCreate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderProfileModel;
import com.quavitro.gologin_mobile.ui.fontEdit.AddFontClick;

import java.util.ArrayList;

public class FolderCreateItemAdapter extends RecyclerView.Adapter<FolderCreateItemAdapter.ProfileViewHolder> {
    AddFontClick addFontClick;
    /**
     * Must be set before any view holder is created, since each holder copies it at construction
     * and calls it on every row click.
     */
    public ChangeProfile changeProfile;
    private ArrayList<FolderProfileModel> profileModels = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so selection flags set by row clicks are written into the
     * caller's model objects; no change notification is sent.
     */
    public void setData(ArrayList<FolderProfileModel> arrayList) {
        profileModels = arrayList;
    }

    /**
     * For example, with rows A, B, C where A and C are checked, returns the ids of A and C in that
     * order; with none checked, an empty list.
     */
    public ArrayList<String> getSelectedProfiles() {
        ArrayList<String> checkedProfileId = new ArrayList<>();
        for (int i = 0; i < profileModels.size(); i++){
            if (profileModels.get(i).getCheck()) {
                checkedProfileId.add(profileModels.get(i).getProfileId());
            }
        }
        return checkedProfileId;
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Rows use the item_language layout, whose name and checkbox views the holder looks up by
        // id.
        View v = inflater.inflate(R.layout.item_language, parent, false);
        return new ProfileViewHolder(v, addFontClick, changeProfile);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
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
        private ChangeProfile changeProfile;
        public ProfileViewHolder(@NonNull View itemView, AddFontClick addFontClick, ChangeProfile changeProfile) {
            super(itemView);
            itemName = itemView.findViewById(R.id.language_item_name);
            checkBox = itemView.findViewById(R.id.language_item_checkbox);
            this.addFontClick = addFontClick;
            this.changeProfile = changeProfile;
        }

        void bind(FolderProfileModel profileModel, final int position) {
            itemName.setText(profileModel.getProfileName());
            // The state is always set from the model because holders are recycled, and a reused
            // checkbox would otherwise keep the previous row's tick.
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
                        profileModels.get(position).setCheck(false);
                    } else {
                        checkBox.setChecked(true);
                        profileModels.get(position).setCheck(true);
                    }
                    changeProfile.onProfileChange();
                    // Rebinding every row after the change keeps each holder's captured position
                    // and checkbox in line with the model.
                    notifyDataSetChanged();
                }
            });
        }
    }
    public interface ChangeProfile {
        void onProfileChange();
    }
}
