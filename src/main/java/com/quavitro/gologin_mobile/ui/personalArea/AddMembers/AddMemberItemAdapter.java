/*
 * Lists team members by email. Tapping a row opens a popup menu, and choosing an item there
 * reports that member's id through MemberDeleteClick. The activity supplies the list and context
 * through setData and assigns the delete callback. setData swaps the list without notifying, while
 * addMember and deleteUser change the list in place and refresh every row.
 */
package com.quavitro.gologin_mobile.ui.personalArea.AddMembers;

import android.annotation.SuppressLint;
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
import com.quavitro.gologin_mobile.pojo.addMembers.MyMembersModel;

import java.util.ArrayList;

public class AddMemberItemAdapter extends RecyclerView.Adapter<AddMemberItemAdapter.MemberViewHolder> {

    private ArrayList<MyMembersModel> addMemberList =  new ArrayList<>();
    /**
     * Comes only from setData and is used to build popup menus, so setData must run before any row
     * is tapped.
     */
    private Context context;
    /**
     * Package-visible so the activity can assign it directly; each view holder copies it when
     * created.
     */
    MemberDeleteClick memberDeleteClick;

    public void setData(ArrayList<MyMembersModel> addMemberList, Context context) {
        // Keeps the caller's list itself, not a copy, and sends no notification; the caller must
        // re-attach or notify the adapter.
        this.addMemberList = addMemberList;
        this.context = context;
    }

    public void addMember(MyMembersModel myMembersModel){
        this.addMemberList.add(myMembersModel);
        notifyDataSetChanged();
    }

    /**
     * position must be between 0 and size-1, or ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void deleteUser(int position) {
        addMemberList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Linear search on the recipient's email that returns the first match, or null when no member
     * has that email.
     */
    public MyMembersModel getMember(String email){
        for (int i=0; i< addMemberList.size(); i++){
            if (addMemberList.get(i).getTo().getEmail().equals(email))
                return addMemberList.get(i);
        }

        return null;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemsType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_shared_users, parent, false);
        return new MemberViewHolder(view, memberDeleteClick);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        MyMembersModel member = this.addMemberList.get(position);
        holder.bind(member, position);
    }

    @Override
    public int getItemCount() {
        return addMemberList.size();
    }

    /**
     * Returns the live backing list, so a change made through it alters the rows without notifying
     * the adapter.
     */
    public ArrayList<MyMembersModel> getAddMemberModels(){
        return this.addMemberList;
    }

    class MemberViewHolder extends RecyclerView.ViewHolder
    {

        private MemberDeleteClick memberDeleteClick;
        private TextView itemName, roleText;
        private LinearLayout roleBtn;
        private ImageView arrow;

        public MemberViewHolder(View itemView, MemberDeleteClick memberDeleteClick) {

            super(itemView);
            this.memberDeleteClick = memberDeleteClick;
            itemName = itemView.findViewById(R.id.folder_user_name);
            roleBtn = itemView.findViewById(R.id.folder_user_role);
            roleText = itemView.findViewById(R.id.folder_user_role_text);
            arrow = itemView.findViewById(R.id.folder_user_arrow);

        }

        @SuppressLint("SetTextI18n")
        void bind(MyMembersModel member, int position) {
            itemName.setText(member.getTo().getEmail());
            // The role text and arrow are hidden, so each row shows only the email; roleBtn stays
            // in place as the popup's anchor.
            roleText.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(context, roleBtn);
                    popupMenu.inflate(R.menu.share_delete);

                    // setForceShowIcon exists only from API 29 (Q), so older devices show the menu
                    // without forced icons.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        popupMenu.setForceShowIcon(true);
                    }

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Any menu item requests deletion of the member at the position
                            // captured when the row was bound. Returning false leaves the click
                            // unmarked as handled.
                            memberDeleteClick.deleteMember(addMemberList.get(position).getId());
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            });
        }

    }
}
