/*
 * Lets a row ask its owner to start dragging a given view holder.
 */
package com.quavitro.gologin_mobile.ui.folderManager;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
