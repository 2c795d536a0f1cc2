/*
 * Runs the folder network calls through ApiService and hands their results to screens through
 * LiveData. Each method gets an ApiService from ApiFactory.refreshToken with the given token, runs
 * the request off the main thread and sets any LiveData on the main thread. The four LiveData
 * fields are read through getters and reset to null by the matching clear methods, so an observer
 * that skips null handles each result once. shareFolderResult is shared by the add and role-change
 * calls, which are told apart by their string codes.
 */
package com.quavitro.gologin_mobile.ui.folderManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.pojo.FoldersListResponse;
import com.quavitro.gologin_mobile.pojo.folderShare.FolderSharePojo;
import com.quavitro.gologin_mobile.ui.editProfile.EditFolderProfilesModel;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderCreateModel;
import com.quavitro.gologin_mobile.ui.folderEdit.RenameFolderProfilesModel;
import com.quavitro.gologin_mobile.ui.folderManager.models.FolderOrderModel;
import com.quavitro.gologin_mobile.ui.folderShare.models.AddShareProfile;
import com.quavitro.gologin_mobile.ui.folderShare.models.RoleModel;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FolderManagerViewModel extends ViewModel {
    /**
     * Holds the sorted folder list for the folder screen; the activity clears it to null after
     * each delivery.
     */
    private MutableLiveData<ArrayList<FoldersListResponse>> foldersList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FolderSharePojo>> folderSharedProfilesList = new MutableLiveData<>();
    /**
     * Holds "1" after an add, "2" after a role change, "0" on failure, or "HTTP 409" from a failed
     * add.
     */
    private MutableLiveData<String> shareFolderResult = new MutableLiveData<>();
    /**
     * Holds "success" after a create, or the error's message on failure.
     */
    private MutableLiveData<String> createFolderResult = new MutableLiveData<>();

    public MutableLiveData<ArrayList<FoldersListResponse>> getFoldersList() {
        return foldersList;
    }

    /**
     * Null marks the value as used; observers of this field must skip null.
     */
    public void clearFoldersList() {
        foldersList.setValue(null);
    }

    public MutableLiveData<ArrayList<FolderSharePojo>> getFolderSharedProfilesList() {
        return folderSharedProfilesList;
    }

    public void clearFolderSharedProfiles() {
        folderSharedProfilesList.setValue(null);
    }

    public MutableLiveData<String> getShareFolderResult() {
        return shareFolderResult;
    }

    public void clearShareFolderResult() {
        shareFolderResult.setValue(null);
    }

    public MutableLiveData<String> getCreateFolderResult() {
        return createFolderResult;
    }

    public void clearCreateFolderResult() {
        createFolderResult.setValue(null);
    }

    public void loadFolders(String token) {
        // subscribeOn runs the request on the io pool, and observeOn brings the result back to the
        // main thread, where setValue must be called.
        ApiFactory.refreshToken(token).getApiService().getFoldersList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<FoldersListResponse>>() {
                               @Override
                               public void accept(ArrayList<FoldersListResponse> foldersListResponses) throws Exception {
                                   // The response is copied into a new list and the copy is sorted
                                   // by order, ascending. Collections.sort is stable, so folders
                                   // with equal order keep the server's sequence.
                                   ArrayList<FoldersListResponse> foldersSortedList = new ArrayList<>();
                                   foldersSortedList.addAll(foldersListResponses);
                                   for (int i = 0; i < foldersListResponses.size(); i++) {


                                       Collections.sort(foldersSortedList, new Comparator<FoldersListResponse>() {
                                           @Override
                                           public int compare(FoldersListResponse o1, FoldersListResponse o2) {
                                               return Integer.compare(o1.getOrder(), o2.getOrder());
                                           }
                                       });

                                   }
                                   // An empty response posts an empty list, which the activity
                                   // shows as the empty-folder view.
                                   foldersList.setValue(foldersSortedList);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }

                );
    }

    public void deleteFolder(String token, String name) {
        // Deletes by folder name and posts no result.
        ApiFactory.refreshToken(token).getApiService().deleteFolder(name)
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

    public void addFolder(String token, FolderCreateModel folderModel) {
        ApiFactory.refreshToken(token).getApiService().postFolder(folderModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Observers tell success from failure only by comparing with "success".
                        createFolderResult.setValue("success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may return null, which posts the same value that
                        // clearCreateFolderResult sets.
                        createFolderResult.setValue(e.getMessage());
                    }
                });
    }

    /**
     * Runs on the single scheduler, as ProfileViewModel.loadFolders does, so a folders load started
     * after it gets the new order.
     */
    public void changeFolderOrder(String token, FolderOrderModel folderOrderModel) {
        // The body lists each folder's name with its order, as built in the activity's onPause.
        ApiFactory.refreshToken(token).getApiService().changeFolderOrder(folderOrderModel)
                .subscribeOn(Schedulers.single())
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

    public void editFolder(String token,
                           RenameFolderProfilesModel renameFolderProfilesModel,
                           EditFolderProfilesModel addProfilesModel,
                           EditFolderProfilesModel removeProfilesModel) {
        // One ApiService serves all three requests, which are subscribed back to back and run in
        // parallel on the io pool. Their arrival order at the server is not fixed, and each can
        // fail on its own.
        ApiService apiService = ApiFactory.refreshToken(token).getApiService();

        apiService
                .renameFolder(renameFolderProfilesModel)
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

        // The same endpoint is called twice, once with the profiles to add and once with those to
        // remove.
        apiService
                .changeFolderProfiles(addProfilesModel)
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

        apiService
                .changeFolderProfiles(removeProfilesModel)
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

    public void loadFolderSharedProfiles(String token, String folderId) {
        ApiFactory.refreshToken(token).getApiService().getFolderSharedProfiles(folderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<FolderSharePojo>>() {
                    @Override
                    public void accept(ArrayList<FolderSharePojo> pojoArrayList) throws Exception {
                        // Posts the list as received, without sorting.
                        folderSharedProfilesList.setValue(pojoArrayList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void addFolderSharedProfile(String token, AddShareProfile addShareProfile) {
        ApiFactory.refreshToken(token).getApiService().addFolderSharedProfile(addShareProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        shareFolderResult.setValue("1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an error whose message is exactly "HTTP 409" is passed on as-is;
                        // any other error posts "0".
                        if ("HTTP 409".equals(e.getMessage())) {
                            shareFolderResult.setValue(e.getMessage());
                        } else {
                            shareFolderResult.setValue("0");
                        }
                    }
                });
    }

    /**
     * Posts "2" into the same field used by the add call, so an observer can tell the two results
     * apart; on failure it posts "0", as the add call does.
     */
    public void changeFolderSharedProfileRole(String token, String id, String role) {
        ApiFactory.refreshToken(token).getApiService().changeSharedProfileRole(id, new RoleModel(role))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        shareFolderResult.setValue("2");
                    }

                    @Override
                    public void onError(Throwable e) {
                        shareFolderResult.setValue("0");
                    }
                });
    }

    public void deleteFolderSharedProfile(String token, String id) {
        // Removes one shared profile by its id and posts no result.
        ApiFactory.refreshToken(token).getApiService().deleteSharedFolderProfile(id)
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
}
