/*
 * Callback a row uses to ask for removal of the share at a position.
 */
package com.quavitro.gologin_mobile.ui.folderShare;

public interface FolderRoleClick {
    void deleteShare(int position);
}
