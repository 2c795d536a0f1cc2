package com.quavitro.gologin_mobile.ui.login;

/**
 * Request body for a log in, sent as given.
 */
public class LoginModel {
    /**
     * Sent as the request body, so these field names are part of what goes out.
     */
    String email;
    String password;

    public LoginModel(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
