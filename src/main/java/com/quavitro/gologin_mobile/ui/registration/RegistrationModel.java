package com.quavitro.gologin_mobile.ui.registration;

/**
 * Request body for a new account, sent as given.
 */
public class RegistrationModel {
    /**
     * Values are stored unchecked; a confirmation that differs from the password is passed on as
     * it is.
     */
    String email;
    String password;
    String passwordConfirm;

    public RegistrationModel(String email, String password, String passwordConfirm) {
        this.email = email;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }
}
