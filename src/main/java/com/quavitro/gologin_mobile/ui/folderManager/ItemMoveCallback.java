/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper: a long press starts a drag
 * that moves only up or down, and swiping is off. While a row is dragged, each pass over another
 * row sends the source and target adapter positions to the contract's onRowMoved. Returning true
 * tells the helper the move was accepted. When a drag starts, the held row goes to onRowSelected,
 * and when it is released, clearView hands it to onRowClear. Both calls are forwarded only for
 * FolderItemAdapter.FolderViewHolder instances.
 */
package com.quavitro.gologin_mobile.ui.folderManager;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(FolderItemAdapter.FolderViewHolder viewHolder);

        void onRowClear(FolderItemAdapter.FolderViewHolder myViewHolder);
    }

    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() { return true; }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Up and down are the only drag directions; a swipe mask of 0 allows no swipe direction.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        mAdapter.onRowMoved(source.getAdapterPosition(),
                target.getAdapterPosition());
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {


    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A non-idle state means a drag has just begun; the idle transition at release is left to
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof FolderItemAdapter.FolderViewHolder) {
                FolderItemAdapter.FolderViewHolder myViewHolder = (FolderItemAdapter.FolderViewHolder) viewHolder;
                mAdapter.onRowSelected(myViewHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base class resets the row's drawn state first, and only then is the contract told
        // the row was released.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof FolderItemAdapter.FolderViewHolder) {
            FolderItemAdapter.FolderViewHolder myViewHolder = (FolderItemAdapter.FolderViewHolder) viewHolder;
            mAdapter.onRowClear(myViewHolder);
        }
    }
}
