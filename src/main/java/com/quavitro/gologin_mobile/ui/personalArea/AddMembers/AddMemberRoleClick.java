/*
 * Callback contract for changing a folder share's role or deleting a share by its list position.
 */
package com.quavitro.gologin_mobile.ui.personalArea.AddMembers;

import com.quavitro.gologin_mobile.pojo.folderShare.FolderSharePojo;

public interface AddMemberRoleClick {
    void changeRole(FolderSharePojo profile);
    void deleteShare(int position);
}
