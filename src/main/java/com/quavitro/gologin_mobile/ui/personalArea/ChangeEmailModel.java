/*
 * Carries the email and password that PersonalAreaViewModel.changeEmail passes to changeUserEmail.
 */
package com.quavitro.gologin_mobile.ui.personalArea;

public class ChangeEmailModel {
    String email;
    String password;

    public ChangeEmailModel(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
