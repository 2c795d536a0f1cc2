/*
 * Wraps three network calls for the create-profile screen and exposes their results as LiveData
 * that the screen observes. makeFingerprint and getProxyGeo each report success and failure on
 * separate LiveData pairs. postProfile reports both outcomes on postResult: "1" on completion,
 * otherwise the error message. Every call runs on the io scheduler and delivers on the main
 * thread, where LiveData.setValue must be called. The clear methods reset a LiveData to null so a
 * value already handled is not treated as new when observers are attached again, and onCleared
 * disposes any subscription still held.
 */
package com.quavitro.gologin_mobile.ui.createProfile;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiProxy;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.pojo.ProxyGeo;
import com.quavitro.gologin_mobile.pojo.createProfile.CreateProfilePojo;
import com.quavitro.gologin_mobile.pojo.createProfilePost.CreateProfilePost;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.Proxy;

public class CreateProfileViewModel extends ViewModel {
    private Disposable disposablePost;
    private Disposable disposableGeolocation;
    private Disposable disposableGet;

    /**
     * Each LiveData is created once in the constructor and never replaced, so observers registered
     * through the getters stay attached for the lifetime of this ViewModel.
     */
    private MutableLiveData<CreateProfilePojo> fingerprint;
    private MutableLiveData<String> fingerprintError;
    private MutableLiveData<String> geoError;
    private  MutableLiveData<ProxyGeo> geolocation;
    private  MutableLiveData<String> postResult;

    public  CreateProfileViewModel(){
        fingerprint = new MutableLiveData<>();
        fingerprintError = new MutableLiveData<>();
        geoError = new MutableLiveData<>();
        geolocation = new MutableLiveData<>();
        postResult = new MutableLiveData<>();
    }

    public MutableLiveData<CreateProfilePojo> getFingerprint() {
        return fingerprint;
    }
    /**
     * Setting null lets observers skip the cleared state with a null check, since LiveData hands
     * its latest value to every new observer.
     */
    public void clearFingerprint() { fingerprint.setValue(null); }
    public MutableLiveData<String> getFingerprintError() {
        return fingerprintError;
    }
    public void clearFingerprintError() { fingerprintError.setValue(null); }
    public MutableLiveData<String> getGeoError() {
        return geoError;
    }
    public void clearGeoError() { geoError.setValue(null); }
    public MutableLiveData<ProxyGeo> getGeolocation() { return geolocation; }
    public void clearGeolocation() { geolocation.setValue(null); }
    public MutableLiveData<String> getPostResult() {
        return postResult;
    }
    public void clearPostResult() { postResult.setValue(null); }

    /**
     * Fetches a generated fingerprint for the given os; success is posted to fingerprint, failure
     * to fingerprintError.
     */
    public void makeFingerprint(String token, String os, Boolean withInfo) {
        ApiService api = ApiFactory.getInstance(token).getApiService();
        // A later call overwrites disposableGet, so onCleared disposes only the most recent fetch.
        disposableGet = api.getFingerprint(os, withInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreateProfilePojo>() {
                    @Override
                    public void accept(CreateProfilePojo createProfilePojo) throws Exception {
                        fingerprint.setValue(createProfilePojo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("PROFILE", String.valueOf(throwable.getLocalizedMessage()));
                        // Failure is signalled with the fixed string "1"; the error detail goes
                        // only to the log under the tag PROFILE.
                        fingerprintError.setValue("1");
                    }
                });
    }

    public void postProfile(String token, CreateProfilePost post) {
        ApiService api = ApiFactory.getInstance(token).getApiService();
        // The subscription is stored, so onCleared cancels this request.
        api.postProfile(post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before the request starts, so the handle is saved
                        // before any result can arrive.
                        disposablePost = d;
                    }

                    @Override
                    public void onComplete() {
                        // Unlike the fingerprint call, success and failure share postResult: "1"
                        // means completed, and any other value is the throwable's message.
                        postResult.setValue("1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        postResult.setValue(e.getMessage());
                    }
                });
    }

    public void getProxyGeo(Proxy proxy, String proxyLogin, String proxyPassword) {
        // The geolocation request goes out through the given proxy with its login and password,
        // not through the token-based client used by the other two calls.
        ApiProxy apiProxy = ApiProxy.createApiProxy(proxy, proxyLogin, proxyPassword);
        ApiService api = apiProxy.getApiService();
        // The catch only sees exceptions thrown while building and subscribing the chain; errors
        // from the request itself reach the second Consumer and set geoError to "1".
        try {
            disposableGeolocation = api.getProxyGeo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ProxyGeo>() {
                        @Override
                        public void accept(ProxyGeo proxyGeo) {
                            geolocation.setValue(proxyGeo);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            geoError.setValue("1");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCleared() {
        // Each handle stays null until its call has been made at least once, hence the checks.
        if (disposablePost != null) {
            disposablePost.dispose();
        }
        if (disposableGeolocation != null) {
            disposableGeolocation.dispose();
        }
        if (disposableGet != null) {
            disposableGet.dispose();
        }
        super.onCleared();
    }
}
