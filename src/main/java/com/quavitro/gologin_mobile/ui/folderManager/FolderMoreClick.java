/*
 * Receives the three row-menu choices, edit, share and delete, each with the folder chosen.
 */
package com.quavitro.gologin_mobile.ui.folderManager;

import com.quavitro.gologin_mobile.pojo.FoldersListResponse;

public interface FolderMoreClick {
    void deleteFolder(FoldersListResponse folder);
    void editFolder(FoldersListResponse folder);
    void shareFolder(FoldersListResponse folder);
}
