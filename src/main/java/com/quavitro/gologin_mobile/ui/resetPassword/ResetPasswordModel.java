package com.quavitro.gologin_mobile.ui.resetPassword;

/**
 * Request body that sets a new password for the reset id the emailed code was exchanged for.
 */
public class ResetPasswordModel {
    String resetId;
    String password;
    String passwordConfirm;

    /**
     * Values are stored as passed; a null resetId from a missing extra is kept as null.
     */
    public ResetPasswordModel(String resetId, String password, String passwordConfirm) {
        this.resetId = resetId;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }
}
