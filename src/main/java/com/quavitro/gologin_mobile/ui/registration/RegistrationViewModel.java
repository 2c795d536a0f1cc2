package com.quavitro.gologin_mobile.ui.registration;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.ui.login.LoginViewModel;

/**
 * Holds the token of a new account on success, or an error marker, as a log in does.
 */
public class RegistrationViewModel extends LoginViewModel {

    public void pushData(String email, String password, String passwordConfirm) {
        // The outcome goes through the inherited send, so observers of the log in results see a
        // registration the same way.
        send(ApiFactory.getInstance("").getApiService().accountRegistration(new RegistrationModel(email, password, passwordConfirm), true));
    }
}
