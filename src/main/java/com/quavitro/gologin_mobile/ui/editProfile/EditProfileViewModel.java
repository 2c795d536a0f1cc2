/*
 * Loads one profile's editable data and sends edits back, exposing both through LiveData.
 * getProfileFingerprint puts the fetched EditProfile on profileFingerprint. updateProfile reports
 * "1" on completion or the error message on postResult. Both calls run on the io scheduler and
 * deliver on the main thread so setValue may be called. The clear methods reset values to null so
 * a result already handled is not acted on again by a newly attached observer.
 */
package com.quavitro.gologin_mobile.ui.editProfile;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.pojo.editProfile.EditProfile;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EditProfileViewModel extends ViewModel {
    private Disposable disposablePost;
    private Disposable disposableGet;

    private MutableLiveData<EditProfile> profileFingerprint;
    private  MutableLiveData<String> postResult;

    public  EditProfileViewModel() {
        profileFingerprint = new MutableLiveData<>();
        postResult = new MutableLiveData<>();
    }

    /**
     * The getter name differs from the field: it returns profileFingerprint, which
     * getProfileFingerprint fills.
     */
    public MutableLiveData<EditProfile> getFingerprint() {
        return profileFingerprint;
    }
    public void clearProfileFingerprint() { profileFingerprint.setValue(null); }
    public MutableLiveData<String> getPostResult() {
        return postResult;
    }
    public void clearPostResult() { postResult.setValue(null); }

    /**
     * The subscription is kept in disposableGet, so onCleared cancels it. Failures are only
     * logged.
     */
    public void getProfileFingerprint(String token, String profileId) {
        ApiService api = ApiFactory.getInstance(token).getApiService();
        disposableGet = api.getProfileFingerprint(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditProfile>() {
                    @Override
                    public void accept(EditProfile editProfile) throws Exception {
                        profileFingerprint.setValue(editProfile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("PROFILE", String.valueOf(throwable.getLocalizedMessage()));
                    }
                });
    }

    /**
     * The edited profile is sent for profileId through the token's API client; the caller learns
     * the outcome only through postResult.
     */
    public void updateProfile(String token, EditProfile profile, String profileId) {
        ApiService api = ApiFactory.getInstance(token).getApiService();
        api.updateProfile(profileId, profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saving the handle in onSubscribe, before the request runs, lets
                        // onCleared cancel an update still in flight.
                        disposablePost = d;
                    }

                    @Override
                    public void onComplete() {
                        postResult.setValue("1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is passed on as the throwable's message text, so observers
                        // must treat every value other than "1" as an error.
                        postResult.setValue(e.getMessage());
                    }
                });
    }

    /**
     * Cancels the profile fetch and the update, if they were started.
     */
    @Override
    protected void onCleared() {
        if (disposableGet != null) {
            disposableGet.dispose();
        }
        if (disposablePost != null) {
            disposablePost.dispose();
        }
        super.onCleared();
    }
}
