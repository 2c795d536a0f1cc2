/*
 * Sends a reset id with the new password and its confirmation to the backend, then turns the
 * outcome into one of two LiveData signals. The success field gets "success" when the call
 * completes; the error field gets "error" on any failure, and the failure's details are dropped.
 * The clear methods put a field back to null, which lets an observer act once per outcome.
 */
package com.quavitro.gologin_mobile.ui.resetPassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports the outcome of setting a new password; null means no outcome is pending.
 */
public class ResetPasswordViewModel extends ViewModel {
    private MutableLiveData<String> success = new MutableLiveData<>();
    private MutableLiveData<String> error = new MutableLiveData<>();

    public MutableLiveData<String> getSuccess() {
        return success;
    }
    public MutableLiveData<String> getError() { return error; }

    public void clearSuccess() {
        success.setValue(null);
    }
    public void clearError() { error.setValue(null); }

    /**
     * A new request is built on each call, with an empty token argument to getInstance. It runs on
     * the io scheduler and delivers its callbacks on the main thread, which setValue requires.
     */
    public void pushData(String resetId, String password, String passwordConfirm) {
        Completable completable = ApiFactory.getInstance("").getApiService().resetPassword(new ResetPasswordModel(resetId, password, passwordConfirm));
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        success.setValue("success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        error.setValue("error");
                    }
                });
    }
}
