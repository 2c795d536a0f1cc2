package com.quavitro.gologin_mobile.ui.profile.listFragment;

/**
 * ProfileViewModel declares a list of these that nothing fills or reads, so it has no members.
 */
public class UserModel {
}
