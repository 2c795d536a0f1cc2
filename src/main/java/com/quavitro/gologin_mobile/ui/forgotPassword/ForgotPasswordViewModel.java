/*
 * Sends the reset-code request for an email and reports the outcome through two LiveData holders.
 * pushData runs the call on an IO thread and switches back to the main thread, where setValue must
 * be called. Success sets the marker "success", and any failure sets error to "error" and drops
 * the Throwable. The clear methods set null, which the activity treats as nothing pending.
 */
package com.quavitro.gologin_mobile.ui.forgotPassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordViewModel extends ViewModel {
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

    public void pushData(String email){
        // The Completable carries no response body; only completion or failure is reported.
        Completable completable = ApiFactory.getInstance("").getApiService().getCode(email);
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
