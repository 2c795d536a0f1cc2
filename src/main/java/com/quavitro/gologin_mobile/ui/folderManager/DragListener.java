/*
 * Callback interface that reports one row moving from an old list position to a new one.
 */
package com.quavitro.gologin_mobile.ui.folderManager;

public interface DragListener {
    void onSwipe(int oldPosition, int newPosition);
}
