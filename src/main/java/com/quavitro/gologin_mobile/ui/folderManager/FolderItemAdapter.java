/*
 * Displays folder names in a RecyclerView and keeps both the list order and each folder's stored
 * order in step as rows are dragged. Pressing a row's drag handle asks the StartDragListener to
 * start a drag. Each move then reaches onRowMoved, which renumbers the affected folders, shifts
 * the row in the list, notifies the view and reports to the DragListener. Tapping a row opens a
 * popup menu whose choices go to FolderMoreClick. setData must be called before rows bind, and
 * both listeners must be set before holders are created.
 */
package com.quavitro.gologin_mobile.ui.folderManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.FoldersListResponse;

import java.util.ArrayList;
import java.util.Collections;

public class FolderItemAdapter extends RecyclerView.Adapter<FolderItemAdapter.FolderViewHolder>
        implements ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Set by setData and used by bind for the drawable and the popup menu, so setData must come
     * before any row binds.
     */
    private Context context;
    /**
     * Held by reference rather than copied: setData puts the caller's own list here, so moves and
     * deletes made in this adapter change that same list.
     */
    private ArrayList<FoldersListResponse> folderList = new ArrayList<>();
    private final StartDragListener mStartDragListener;
    /**
     * Read in onCreateViewHolder and copied into each holder, so it must be set before the adapter
     * is attached; holders created earlier keep the old value.
     */
    FolderMoreClick folderMoreClick;
    /**
     * Called without a null check at the end of onRowMoved, so it must be set before the first
     * drag.
     */
    DragListener dragListener;


    public FolderItemAdapter(StartDragListener startDragListener) {
        mStartDragListener = startDragListener;
    }
    public void setData(ArrayList<FoldersListResponse> folderList, Context context) {
        this.folderList = folderList;
        this.context = context;
    }

    /**
     * Appends at the end without setting an order and redraws every row.
     */
    public void addFolder(FoldersListResponse addResponse) {
        folderList.add(addResponse);
        notifyDataSetChanged();
    }

    /**
     * Removes every folder whose name matches; after a removal the next item, shifted into index
     * i, is checked too.
     */
    public void deleteFolder(FoldersListResponse deleteResponse) {
        // getItemCount is read again on each pass, so the bound shrinks as rows are removed.
        for (int i = 0; i < getItemCount(); i++) {
            if (folderList.get(i).getName().equals(deleteResponse.getName())) {
                folderList.remove(i);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gives the moved row its new place as its order and shifts the rows in between by one; with a
     * drag from 0 to 3, row 0 gets order 3 and rows 1, 2 and 3 get orders 0, 1 and 2.
     */
    public void replaceFolder(int oldPosition, int newPosition) {
        folderList.get(oldPosition).setOrder(newPosition);
        int step = oldPosition < newPosition ? 1 : -1;
        // The loop runs from the row next to the moved one up to and including newPosition, in
        // either direction; for a drag from 3 to 1, step is -1, so row 3 gets order 1 and rows 2
        // and 1 get orders 3 and 2. When both positions are equal, step is -1 and the loop runs
        // zero times.
        for (int i = oldPosition + step; i != newPosition + step; i += step) {
            folderList.get(i).setOrder(i - step);
        }
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_checked, parent, false);
        return new FolderViewHolder(view, folderMoreClick, dragListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final FolderViewHolder holder, int position) {
        holder.bind(folderList.get(position), holder);
        // Set again on every bind; it captures this holder, so the drag starts for the row whose
        // handle was touched.
        holder.dragBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press starts a drag, so the handle needs no long press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mStartDragListener.requestDrag(holder);
                }
                // Returning false leaves the event unconsumed, so the view's other handling still
                // receives it.
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return folderList.size();
    }

    /**
     * Returns the live list, not a copy; the activity reads it in onPause to collect each row's
     * current order.
     */
    public ArrayList<FoldersListResponse> getFoldersListResponses() {
        return folderList;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName;
        private ImageView moreBtn;
        ImageView dragBtn;
        private FolderMoreClick folderMoreClick;
        private DragListener dragListener;

        public FolderViewHolder(View itemView, FolderMoreClick folderMoreClick, DragListener dragListener) {
            super(itemView);
            this.folderMoreClick = folderMoreClick;
            this.dragListener = dragListener;
            itemName = itemView.findViewById(R.id.language_item_name);
            moreBtn = itemView.findViewById(R.id.language_item_delete);
            dragBtn = itemView.findViewById(R.id.language_item_drag);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        void bind(FoldersListResponse folderModel, RecyclerView.ViewHolder viewHolder) {
            itemName.setText(folderModel.getName());
            moreBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_menu));
            // INVISIBLE, unlike GONE, keeps the icon laid out, so it still has a place for the
            // popup to open at.
            moreBtn.setVisibility(View.INVISIBLE);
            // A tap anywhere on the row opens the menu for that row's folder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onClick(View v) {
                    PopupMenu popup;
                    popup = new PopupMenu(context, moreBtn);
                    popup.inflate(R.menu.folder_drop_menu);
                    // setForceShowIcon exists only from API 29, so on older versions the menu
                    // shows without forced icons.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        popup.setForceShowIcon(true);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.folder_edit:
                                    folderMoreClick.editFolder(folderModel);
                                    break;
                                case R.id.folder_share:
                                    folderMoreClick.shareFolder(folderModel);
                                    break;
                                case R.id.folder_delete:
                                    folderMoreClick.deleteFolder(folderModel);
                                    break;
                            }
                            return false;
                        }
                    });
                    popup.show();
                }
            });
        }
    }

    @Override
    public void onRowMoved(int oldPosition, int newPosition) {
        // Orders are renumbered first, while the rows still sit at their old indices, because
        // replaceFolder addresses them by index. After the swaps below, each row in the dragged
        // range has an order equal to its new index.
        replaceFolder(oldPosition, newPosition);
        // Adjacent swaps carry the dragged row one step at a time; from 0 to 3 this swaps (0,1),
        // (1,2) and (2,3), which leaves it at 3 and shifts the others up by one.
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(folderList, i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(folderList, i, i - 1);
            }
        }
        // A single move notification lets RecyclerView animate the row instead of rebinding the
        // whole list.
        notifyItemMoved(oldPosition, newPosition);
        dragListener.onSwipe(oldPosition, newPosition);
    }

    @Override
    public void onRowSelected(FolderViewHolder viewHolder) {
        // Tints the row while it is dragged; onRowClear puts the normal background back.
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.drag_green));
    }
    @Override
    public void onRowClear(FolderViewHolder viewHolder) {
        viewHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.personal_area_field));
    }
}
