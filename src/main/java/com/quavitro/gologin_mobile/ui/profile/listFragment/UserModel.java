package com.quavitro.gologin_mobile.ui.profile.listFragment;

// SKELETON: to be written.
public class UserModel {
}
