/*
 * Callback the members list uses to request removal of a member by id.
 */
package com.quavitro.gologin_mobile.ui.personalArea.AddMembers;

public interface MemberDeleteClick {
    void deleteMember(String id);
}
