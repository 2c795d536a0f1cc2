/*
 * Lists the users a folder is shared with, one row each, showing the email and the role text. The
 * list is held by reference: setData stores the caller's list and getFolderSharePojos returns that
 * same object, which the activity indexes by position to read share ids. Tapping a row whose role
 * is not "owner" opens a delete menu that reports the row's position to folderRoleClick. The
 * activity then sends the delete and calls deleteUser. getFolder finds an existing share by its
 * exact email.
 */
package com.quavitro.gologin_mobile.ui.folderShare;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.folderShare.FolderSharePojo;

import java.util.ArrayList;

public  class FolderShareItemAdapter extends RecyclerView.Adapter<FolderShareItemAdapter.ShareViewHolder>{

    /**
     * Starts empty, so getItemCount and getFolder work before the first setData.
     */
    private ArrayList<FolderSharePojo> folderList = new ArrayList<>();
    private Context context;

    /**
     * Does not notify; the caller must trigger a redraw, and the activity does this by setting the
     * adapter again.
     */
    public void setData(ArrayList<FolderSharePojo> folderList, Context context) {
        this.folderList = folderList;
        this.context = context;
    }

    public void addProfile(FolderSharePojo folder) {
        folderList.add(folder);
        notifyDataSetChanged();
    }

    /**
     * The position must be in range or ArrayList throws. The full notifyDataSetChanged rebinds
     * every row, so each click listener gets its new position.
     */
    public void deleteUser(int position) {
        folderList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Linear scan with case-sensitive equals; the first match wins, and null means no share has
     * that email.
     */
    public FolderSharePojo getFolder(String email) {
        for (int i = 0; i < folderList.size(); i++) {
            if (folderList.get(i).getTo().getEmail().equals(email)) {
                return folderList.get(i);
            }
        }
        return null;
    }

    /**
     * Must be set before rows are created, because each holder copies this reference in its
     * constructor.
     */
    public FolderRoleClick folderRoleClick;

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_shared_users, viewGroup, false);
        return new ShareViewHolder(view, folderRoleClick);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder shareViewHolder, int i) {
        // The row's click listener captures this position at bind time and keeps it until the next
        // rebind.
        shareViewHolder.bind(folderList.get(i), i);
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {

        private TextView itemName;
        private LinearLayout roleBtn;
        private TextView roleText;
        private ImageView arrow;
        private FolderRoleClick folderRoleClick;

        public ShareViewHolder(@NonNull View itemView, FolderRoleClick folderRoleClick) {
            super(itemView);
            this.folderRoleClick = folderRoleClick;
            itemName = itemView.findViewById(R.id.folder_user_name);
            roleBtn = itemView.findViewById(R.id.folder_user_role);
            roleText = itemView.findViewById(R.id.folder_user_role_text);
            arrow = itemView.findViewById(R.id.folder_user_arrow);
        }

        void bind(FolderSharePojo folder, final int position) {
            itemName.setText(folder.getTo().getEmail());
            roleText.setText(folder.getRole());
            arrow.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compares the displayed role text, so only a row showing exactly "owner"
                    // opens no menu.
                    if (!roleText.getText().toString().equals("owner")) {
                        PopupMenu dropDownMenu = new PopupMenu(context, roleBtn);

                        dropDownMenu.inflate(R.menu.share_delete);

                        // setForceShowIcon exists only from API 29, hence the version check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            dropDownMenu.setForceShowIcon(true);
                        }

                        dropDownMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // Any item in this menu triggers the delete for the captured
                                // position.
                                folderRoleClick.deleteShare(position);
                                return false;
                            }
                        });
                        dropDownMenu.show();
                    }
                }
            });
        }
    }

    public ArrayList<FolderSharePojo> getFolderSharePojos() {
        return folderList;
    }
}
