/*
 * Exchanges a reset code for a reset id through the API and exposes the result through LiveData.
 * pushData subscribes on an IO thread and observes on the main thread so both callbacks can call
 * setValue. Success carries the response's reset id, and any failure, from the network or the
 * server, sets error to the marker "error" without the Throwable. clearSuccess and clearError
 * reset the values to null, which the activity treats as nothing to show.
 */
package com.quavitro.gologin_mobile.ui.forgotPasswordCode;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.pojo.ResetIdResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordCodeViewModel extends ViewModel {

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

    public void pushData(String code){
        Single<ResetIdResponse> single = ApiFactory.getInstance("").getApiService().getResetId(code);
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResetIdResponse>() {
                    @Override
                    public void accept(ResetIdResponse resetIdResponse) throws Exception {
                        // A null reset id from the response would look to observers the same as a
                        // cleared value, so no navigation would follow.
                        success.setValue(resetIdResponse.getResetId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        error.setValue("error");

                    }
                });
    }
}
