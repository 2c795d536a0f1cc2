/*
 * Fetches the plan list through the API client on an I/O thread and posts it to plansList on the
 * main thread, where observers pick it up. onCleared disposes the request.
 */
package com.quavitro.gologin_mobile.ui.changePlan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Loads the plans the account can change to; failures post nothing.
 */
public class ChangePlanViewModel extends ViewModel {
    private Disposable disposablePlans;
    private MutableLiveData<ArrayList<ChangePlanModel>> plansList = new MutableLiveData<>();

    public MutableLiveData<ArrayList<ChangePlanModel>> getPlansList() {
        return plansList;
    }

    public void getPlans(String token) {
        // Each call overwrites the stored Disposable, so onCleared disposes only the latest
        // request.
        disposablePlans = ApiFactory.getInstance(token).getApiService().getPlanListModels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ChangePlanModel>>() {
                    @Override
                    public void accept(ArrayList<ChangePlanModel> plans) throws Exception {
                        // setValue is allowed here because observeOn moved delivery to the main
                        // thread.
                        plansList.setValue(plans);
                    }
                }, new Consumer<Throwable>() {
                    // Giving an error consumer, even an empty one, keeps RxJava from sending the
                    // error to its global handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    protected void onCleared() {
        if (disposablePlans != null) {
            disposablePlans.dispose();
        }
        super.onCleared();
    }
}
