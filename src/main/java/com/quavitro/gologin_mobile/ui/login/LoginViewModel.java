package com.quavitro.gologin_mobile.ui.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.pojo.SuccessfulResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the token of a log in on success, or an error marker; null in either means nothing is
 * pending. Registration answers the same way, so its view model extends this one.
 */
public class LoginViewModel extends ViewModel {
    private MutableLiveData<String> success = new MutableLiveData<>();
    private MutableLiveData<String> error = new MutableLiveData<>();

    public MutableLiveData<String> getSuccess() {
        return success;
    }
    public MutableLiveData<String> getError() { return error; }

    /**
     * Observers act on any non-null value, so clearing after handling keeps a re-subscribing
     * screen from acting twice on the same token.
     */
    public void clearSuccess() {
        success.setValue(null);
    }
    public void clearError() { error.setValue(null); }

    public void pushData(String email, String password) {
        send(ApiFactory.getInstance("").getApiService().accountLogin(new LoginModel(email, password)));
    }

    /** Sends a call that answers with a token (log in, registration). */
    protected void send(Call<SuccessfulResponse> call) {
        // The callback may run off the main thread, so the values are posted.
        call.enqueue(new Callback<SuccessfulResponse>() {
            @Override
            public void onResponse(Call<SuccessfulResponse> call, Response<SuccessfulResponse> response) {
                // A 2xx with an empty body counts as an error, so success never carries null from
                // here.
                if (response.isSuccessful() && response.body() != null) {
                    success.postValue(response.body().getToken());
                } else {
                    // Every failure posts the same marker, and observers only test for non-null,
                    // so the reason is not kept.
                    error.postValue("error");
                }
            }

            @Override
            public void onFailure(Call<SuccessfulResponse> call, Throwable throwable) {
                error.postValue("error");
            }
        });
    }
}
