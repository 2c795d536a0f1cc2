/*
 * Runs the personal-area network requests and publishes each outcome through its own
 * MutableLiveData. Each request method gets a service from ApiFactory, subscribes on the io
 * scheduler and observes on the main thread. Because of that, the callbacks can call setValue,
 * which LiveData allows only on the main thread. Results are either the response itself or marker
 * strings: "1" for success and, for member changes, "0" for failure. Screens observe through the
 * getters and call the matching remove or clear method after handling a value, so the latest value
 * is not redelivered to an observer that attaches later.
 */
package com.quavitro.gologin_mobile.ui.personalArea;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.pojo.UserInfoResponse;
import com.quavitro.gologin_mobile.pojo.addMembers.MyMembersModel;
import com.quavitro.gologin_mobile.pojo.addMembers.PostMembersModel;
import com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions.ActiveSessionsPojo;
import com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions.TerminateBody;
import com.quavitro.gologin_mobile.ui.personalArea.BillingPlans.BillingModel;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PersonalAreaViewModel extends ViewModel {
    /**
     * Holds the latest user info response until removePlan resets it.
     */
    private MutableLiveData<UserInfoResponse> userPlan = new MutableLiveData<>();
    private MutableLiveData<String> changeEmailComplete = new MutableLiveData<>();
    /**
     * Each list field holds the last list fetched until its remove method resets it to null; a
     * failed fetch never overwrites it.
     */
    private MutableLiveData<ArrayList<ActiveSessionsPojo>> activeSessionsList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<BillingModel>> paymentsList = new MutableLiveData<>();
    /**
     * Shared by terminateAll and terminateSession, so an observer sees "1" without knowing which
     * of the two succeeded; failures of either are not reported.
     */
    private MutableLiveData<String> terminateComplete = new MutableLiveData<>();
    /**
     * Promo results are split: promoComplete gets "1" on success and promoError gets "1" on
     * failure, and each is cleared on its own.
     */
    private MutableLiveData<String> promoComplete = new MutableLiveData<>();
    private MutableLiveData<String> promoError = new MutableLiveData<>();
    /**
     * Holds the token trimmed out of the raw getOneTimeToken response.
     */
    private MutableLiveData<String> oneTimeToken = new MutableLiveData<>();
    private MutableLiveData<ArrayList<MyMembersModel>> mySharedMembersList = new MutableLiveData<>();
    /**
     * Shared by deleteMember and postMember: "1" when the call completes, "0" when it fails.
     */
    private MutableLiveData<String> myMemberResult = new MutableLiveData<>();
    private MutableLiveData<String> requestError = new MutableLiveData<>();

    /**
     * Null serves as the consumed state; observers that skip null then ignore the reset.
     */
    public void removePlan(){
        userPlan.setValue(null);
    }
    public MutableLiveData<UserInfoResponse> getPlan(){
        return userPlan;
    }

    public void removeChangeEmailComplete(){
        changeEmailComplete.setValue(null);
    }
    public MutableLiveData<String> getChangeEmailComplete(){
        return changeEmailComplete;
    }

    public void removeActiveSessionsList(){
        activeSessionsList.setValue(null);
    }
    public MutableLiveData<ArrayList<ActiveSessionsPojo>> getActiveSessionsList(){
        return activeSessionsList;
    }

    public void removePaymentsList(){
        paymentsList.setValue(null);
    }
    public MutableLiveData<ArrayList<BillingModel>> getPaymentsList(){
        return paymentsList;
    }

    public void removeTerminateComplete(){
        terminateComplete.setValue(null);
    }
    public MutableLiveData<String> getTerminateComplete(){
        return terminateComplete;
    }

    public void removePromoComplete(){
        promoComplete.setValue(null);
    }
    public MutableLiveData<String> getPromoComplete(){
        return promoComplete;
    }

    public void removePromoError(){
        promoError.setValue(null);
    }
    public MutableLiveData<String> getPromoError(){
        return promoError;
    }

    public MutableLiveData<String> getToken(){
        return oneTimeToken;
    }
    public void clearOneTimeToken(){
        oneTimeToken.setValue(null);
    }

    public void removeMySharedMembersList(){
        mySharedMembersList.setValue(null);
    }
    public MutableLiveData<ArrayList<MyMembersModel>> getMySharedMembersList(){
        return mySharedMembersList;
    }

    public void clearMyMemberResult(){
        myMemberResult.setValue(null);
    }
    public MutableLiveData<String> getMyMemberResult(){
        return myMemberResult;
    }

    /**
     * "1" when the user info, an email change or a one-time token request fails.
     */
    public void removeRequestError(){
        requestError.setValue(null);
    }
    public MutableLiveData<String> getRequestError(){
        return requestError;
    }

    /**
     * This is the only call that goes through refreshToken and not getInstance. A failure sets
     * requestError.
     */
    public void getUserPlan(String authToken){
        ApiFactory.refreshToken(authToken).getApiService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse userInfoResponse) throws Exception {
                        // Replaces any response not yet consumed; the activity's observer clears
                        // it after display.
                        userPlan.setValue(userInfoResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestError.setValue("1");
                    }
                });
    }

    public void logout(String sessionToken){
        // None of the three callbacks touches state, so callers get no result from logout either
        // way. The session token goes to the API call rather than to ApiFactory.
        ApiFactory.getInstance("").getApiService().logout(sessionToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * On success changeEmailComplete is set to "1"; a failure sets requestError.
     */
    public void changeEmail(String authToken,ChangeEmailModel changeEmailModel){
        // The auth token goes to ApiFactory, and the new email and password are passed as the
        // ChangeEmailModel.
        ApiFactory.getInstance(authToken).getApiService().changeUserEmail(changeEmailModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                changeEmailComplete.setValue("1");
            }

            @Override
            public void onError(Throwable e) {
                requestError.setValue("1");
            }
        });
    }

    public void getActiveSessions(String authToken){
        ApiFactory.getInstance(authToken).getApiService().getActiveSessions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ActiveSessionsPojo>>() {
                    @Override
                    public void accept(ArrayList<ActiveSessionsPojo> activeSessionsPojos) throws Exception {
                        activeSessionsList.setValue(activeSessionsPojos);
                    }
                }, new Consumer<Throwable>() {
                    // Even an empty error consumer has an effect: without one, RxJava would send
                    // the failure to its global error handler. After a failure, activeSessionsList
                    // keeps whatever it held before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
    public void terminateAll(String sessionToken){
        // Wraps the session token in TerminateBody; only success is reported, as "1" in
        // terminateComplete.
        ApiFactory.getInstance("").getApiService().terminateAll(new TerminateBody(sessionToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        terminateComplete.setValue("1");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void terminateSession(String sessionToken){
        // Calls the same logout endpoint as logout but, unlike it, reports success through
        // terminateComplete.
        ApiFactory.getInstance("").getApiService().logout(sessionToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        terminateComplete.setValue("1");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void getPaymentHistory(String authToken){
        ApiFactory.getInstance(authToken).getApiService().getPaymentHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<BillingModel>>() {
                    @Override
                    public void accept(ArrayList<BillingModel> billingModels) throws Exception {
                        // Published as received; an empty list is stored like any other.
                        paymentsList.setValue(billingModels);
                    }
                }, new Consumer<Throwable>() {
                    // Failures leave paymentsList unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void sendPromo(String authToken,String code){
        ApiFactory.getInstance(authToken).getApiService().sendPromo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        promoComplete.setValue("1");
                    }

                    // This failure goes to promoError, not requestError, so the error toast that
                    // PersonalAreaActivity shows for requestError is not triggered by a rejected
                    // code.
                    @Override
                    public void onError(Throwable e) {
                        promoError.setValue("1");
                    }
                });
    }

    public void sendEmailConfirm(String authToken){
        // None of the callbacks acts, so nothing signals whether the confirmation email was sent.
        ApiFactory.getInstance(authToken).getApiService().confirmEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void getOneTimeToken(String token){
        // The response is taken as a plain String and trimmed by position below, not parsed.
        ApiFactory.getInstance(token).getApiService().getOneTimeToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Removes a fixed 21-character prefix and the last 2 characters of the raw
                        // response. A response shorter than 23 characters throws, and that
                        // exception goes to the error consumer, which sets requestError.
                        oneTimeToken.setValue(s.substring(21,s.length()-2));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestError.setValue("1");
                    }
                });
    }

    public void getMyMembers(String authToken){
        ApiFactory.getInstance(authToken).getApiService()
                .getMySharedMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<MyMembersModel>>() {
                    @Override
                    public void accept(ArrayList<MyMembersModel> myMembersModels) throws Exception {
                        // Stored as received; a failure leaves the previous list in place.
                        mySharedMembersList.setValue(myMembersModels);
                    }
                }, new Consumer<Throwable>() {
                    // A failed fetch is dropped here, whereas deleteMember and postMember report
                    // failures as "0".
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void deleteMember(String authToken,String email){
        ApiFactory.getInstance(authToken).getApiService()
                .deleteUserSharedProfile(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Success and failure both write to myMemberResult, so an observer that
                        // does not call clearMyMemberResult after handling one outcome will see it
                        // again when it attaches later.
                        myMemberResult.setValue("1");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // "0" marks any failure; the throwable is not kept, so the observer cannot
                        // see the cause.
                        myMemberResult.setValue("0");
                    }
                });
    }

    public void postMember(String authToken,String memberEmail){
        // Wraps the member email in PostMembersModel for the call.
        ApiFactory.getInstance(authToken).getApiService()
                .addMySharedMember(new PostMembersModel(memberEmail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        myMemberResult.setValue("1");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        myMemberResult.setValue("0");
                    }
                });
    }

}
