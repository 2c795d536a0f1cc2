/*
 * Holds the state of the profile screens: each load or action method gets an ApiService, starts
 * one network call on a background scheduler and posts the outcome into a LiveData the screen
 * observes. Results are handled on the main thread, so setValue can be used throughout. Most
 * LiveData have a paired clear method that resets them to null once the observer has handled a
 * value. Only the subscriptions kept in the Disposable fields are disposed in onCleared; the other
 * calls are left to finish. Outcomes of actions are posted as short status strings such as "1" and
 * "0".
 */
package com.quavitro.gologin_mobile.ui.profile;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiProxy;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.api.UploadFile;
import com.quavitro.gologin_mobile.pojo.FoldersListResponse;
import com.quavitro.gologin_mobile.pojo.ProxyGeo;
import com.quavitro.gologin_mobile.pojo.UserInfoResponse;
import com.quavitro.gologin_mobile.pojo.folderShare.FolderSharePojo;
import com.quavitro.gologin_mobile.pojo.fullProfile.ProfileResponse;
import com.quavitro.gologin_mobile.pojo.memberShare.MemberSharePojo;
import com.quavitro.gologin_mobile.pojo.profilesV2.GetProfilesPojo;
import com.quavitro.gologin_mobile.pojo.profilesV2.Profile;
import com.quavitro.gologin_mobile.ui.profile.listFragment.UserModel;
import com.quavitro.gologin_mobile.ui.folderShare.models.RoleModel;
import com.quavitro.gologin_mobile.ui.profileNotes.ProfileNoteModel;
import com.quavitro.gologin_mobile.ui.shareProfile.models.AddUserShareProfile;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a ViewModel, one instance outlives configuration changes of its owner, so posted values stay
 * in the LiveData across a rotation until they are cleared.
 */
public class ProfileViewModel extends ViewModel {

    /**
     * Created by the first loadFolders call and null until then, which is why onCleared checks it
     * first.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Holds the subscription of the latest loadProfileS3 call, so that onCleared can dispose it.
     */
    private Disposable profileS3Disposable;
    private Disposable disposableGeolocation;
    /**
     * Holds the latest loadProfiles subscription; loadProfiles disposes it before starting a new
     * request.
     */
    public Disposable profileDispose;

    private MutableLiveData<ArrayList<Profile>> profileList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FoldersListResponse>> foldersList = new MutableLiveData<>();
    private MutableLiveData<ProxyGeo> geolocation = new MutableLiveData<>();
    /**
     * Set to "1" on any proxy geolocation failure; the error message itself is not kept.
     */
    private MutableLiveData<String> geoError = new MutableLiveData<>();
    private MutableLiveData<UserInfoResponse> userModelInfo = new MutableLiveData<>();
    private MutableLiveData<ProfileResponse> profileS3 = new MutableLiveData<>();
    private MutableLiveData<ArrayList<String>> uploadLink = new MutableLiveData<>();
    /**
     * Receives the error message of a failed folders load, which may be null.
     */
    private MutableLiveData<String> loginError = new MutableLiveData<>();
    private MutableLiveData<String> oneTimeToken = new MutableLiveData<>();

    private ArrayList<UserModel> userModel = new ArrayList<>();
    private ArrayList<ProfileModel> profileModel = new ArrayList<>();
    /**
     * Set to "1" after deleteProfile completes.
     */
    public MutableLiveData<String> deleteSuccess = new MutableLiveData<>();
    public MutableLiveData<ArrayList<MemberSharePojo>> sharedMembers = new MutableLiveData<>();
    public MutableLiveData<String> profilesLoadError = new MutableLiveData<>();
    public MutableLiveData<String> restoreProfileResult = new MutableLiveData<>();
    public MutableLiveData<ArrayList<FolderSharePojo>> sharedUsers = new MutableLiveData<>();
    public MutableLiveData<String> shareResult = new MutableLiveData<>();

    public MutableLiveData<String> getLoginError() {
        return loginError;
    }

    /**
     * LiveData hands its last value again to each new observer, so clearing to null keeps a
     * re-attached screen from handling the same error twice; observers then get null and must
     * ignore it.
     */
    public void clearLoginError() {
        loginError.setValue(null);
    }

    public MutableLiveData<String> getGeoError() {
        return geoError;
    }

    public void clearGeoError() {
        geoError.setValue(null);
    }

    public MutableLiveData<ArrayList<Profile>> getProfileList() {
        return profileList;
    }

    public void clearProfiles() {
        profileList.setValue(null);
    }

    public MutableLiveData<ProxyGeo> getGeolocation() {
        return geolocation;
    }

    public void clearGeolocation(){
        geolocation.setValue(null);
    }

    public MutableLiveData<UserInfoResponse> getUserInfo() {
        return userModelInfo;
    }

    public MutableLiveData<ProfileResponse> getProfileS3() {
        return profileS3;
    }

    public MutableLiveData<ArrayList<String>> getUploadLink() {
        return uploadLink;
    }

    public void clearUploadLink() {
        uploadLink.setValue(null);
    }

    public void clearS3() {
        profileS3.setValue(null);
    }

    public void clearUserInfo() {
        userModelInfo.setValue(null);
    }

    public MutableLiveData<ArrayList<FoldersListResponse>> getFoldersList() {
        return foldersList;
    }

    public void clearFoldersList() {
        foldersList.setValue(null);
    }

    public MutableLiveData<String> getToken() {
        return oneTimeToken;
    }

    public void clearOneTimeToken() {
        oneTimeToken.setValue(null);
    }

    public MutableLiveData<String> getDeleteSuccess() {
        return deleteSuccess;
    }

    public void clearDeleteSuccess() {
        deleteSuccess.setValue(null);
    }

    public MutableLiveData<ArrayList<MemberSharePojo>> returnSharedMembers() {
        return sharedMembers;
    }

    public void clearSharedMembers() {
        sharedMembers.setValue(null);
    }

    public MutableLiveData<String> returnProfilesLoadError() {
        return profilesLoadError;
    }

    public void clearProfilesLoadError() {
        profilesLoadError.setValue(null);
    }

    public MutableLiveData<String> getRestoreProfileResult() {
        return restoreProfileResult;
    }

    public void clearRestoreProfileResult() {
        restoreProfileResult.setValue(null);
    }

    /**
     * Fetches user info with the given token. On success userModelInfo gets the response; on
     * failure it keeps its previous value.
     */
    public void loadData(String token) {//load User Info
        ApiService apiService = ApiFactory.refreshToken(token).getApiService();

        // The request runs on the IO scheduler and both consumers run on the main thread, where
        // LiveData.setValue must be called, or it throws.
        apiService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse userInfoResponse) throws Exception {
                        userModelInfo.setValue(userInfoResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    /**
     * Posts the member list into sharedMembers on success; on failure the LiveData keeps whatever
     * it held.
     */
    public void loadSharedMembers(String token) {
        ApiService apiService = ApiFactory.getInstance(token).getApiService();
        apiService.getSharedMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<MemberSharePojo>>() {
                    @Override
                    public void accept(ArrayList<MemberSharePojo> arrayList) throws Exception {
                        sharedMembers.setValue(arrayList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Loads the folders and posts them sorted by their order value; on failure the error message
     * goes to loginError.
     */
    public void loadFolders(String token) {//Load Folders List
        ApiService apiService = ApiFactory.refreshToken(token).getApiService();
        // One CompositeDisposable holds every folders request, so onCleared disposes them all.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        // After a folder order the manager has just sent (FolderManagerViewModel.changeFolderOrder).
        compositeDisposable.add(apiService.getFoldersList()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<FoldersListResponse>>() {
                    @Override
                    public void accept(ArrayList<FoldersListResponse> foldersList1) throws Exception {

                        // Sorting a copy leaves the response list as it arrived and gives
                        // observers a new list object.
                        ArrayList<FoldersListResponse> tempList = new ArrayList<>();
                        tempList.addAll(foldersList1);

                        for (int i = 0; i < foldersList1.size(); i++) {
                            // Sorts in ascending order and keeps equal orders in server order,
                            // since Collections.sort is stable; orders 3, 1, 2 come out as 1, 2,
                            // 3.
                            Collections.sort(tempList, new Comparator<FoldersListResponse>() {
                                @Override
                                public int compare(FoldersListResponse folder1, FoldersListResponse folder2) {
                                    // Integer.compare cannot overflow the way a subtraction of two
                                    // large order values could.
                                    return Integer.compare(folder1.getOrder(), folder2.getOrder());
                                }
                            });
                        }
                        foldersList.setValue(tempList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loginError.setValue(throwable.getMessage());
                    }
                }));
    }


    /**
     * Fetches the stored profile data for one id and posts it into profileS3.
     */
    public void loadProfileS3(String token, String profileId) {//load S3 url
        ApiService apiService = ApiFactory.getInstance(token).getApiService();

        profileS3Disposable = apiService.getProfileS3(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProfileResponse>() {
                    @Override
                    public void accept(ProfileResponse profileResponse) throws Exception {
                        // The requested id is written onto the response before posting, so an
                        // observer can tell which profile it belongs to.
                        profileResponse.setId(profileId);
                        profileS3.setValue(profileResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Asks for an upload link for the profile and posts it as a one-element list into uploadLink.
     */
    public void loadUploadLink(String token, String profileId) {//Load upload link
        ApiService apiService = ApiFactory.getInstance(token).getApiService();


        // On Android, Retrofit runs enqueue in the background and calls the Callback on the main
        // thread, so setValue can be called from here.
        apiService.getLink(profileId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A response with a non-2xx status posts nothing, so uploadLink keeps its previous
                // value.
                if (response.isSuccessful()) {
                    ArrayList<String> uploadString = new ArrayList<>();
                    uploadString.add(response.body().toString());
                    uploadLink.setValue(uploadString);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.getLocalizedMessage();
            }
        });

    }

    /**
     * The session token goes to the logout call as its argument, not to the factory.
     */
    public void logout(String token) {
        ApiService apiService = ApiFactory.getInstance("").getApiService();

        apiService.logout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Looks up geolocation data through the given proxy and credentials, posting the result into
     * geolocation or "1" into geoError.
     */
    public void getProxyGeo(Proxy proxy, String proxyUsername, String proxyPassword) {
        ApiService apiService = ApiProxy.createApiProxy(proxy, proxyUsername, proxyPassword).getApiService();
        // The catch only sees exceptions thrown while the chain is built; network failures reach
        // the error consumer instead.
        try {
            disposableGeolocation = apiService.getProxyGeo()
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

    /**
     * Uploads "<second argument>.zip" as the raw body to the target given by the third; the first
     * argument and the context are unused.
     */
    public void uploadProfile(String firsElementDescription, String profilePath, String uploadUrl, Context context) {
        // The upload goes through the UploadFile service, not through ApiFactory.
        ApiService apiService = UploadFile.getInstance().getApiService();

        // For profilePath "/data/p1" the file read is "/data/p1.zip".
        File file = new File(profilePath + ".zip");
        // The file is read only when the request body is written, so a missing file shows up in
        // onError, not here.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/zip"));

        apiService.uploadProfile(uploadUrl, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onComplete() {
                        // Either outcome is only logged; no LiveData is set, so screens learn
                        // nothing of the result.
                        Log.v("Upload", "success");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("Upload error:", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Deletes a profile and posts "1" into deleteSuccess on completion; a failure posts nothing.
     */
    public void deleteProfile(String profileId) {
        ApiService apiService = ApiFactory.getInstance("").getApiService();

        apiService.deleteProfile(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        deleteSuccess.setValue("1");
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Fetches a one-time token and posts a trimmed part of the response into oneTimeToken.
     */
    public void getOneTimeToken(String token) {
        ApiService apiService= ApiFactory.getInstance("").getApiService();

        apiService.getOneTimeToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String resp) throws Exception {
                        // Keeps the characters from index 21 up to two before the end: a
                        // 40-character response gives indices 21 to 37, 17 characters. With fewer
                        // than 23 characters substring throws, RxJava passes that to the error
                        // consumer, and oneTimeToken keeps its previous value.
                        String result = resp.substring(21,(resp.length() -2));
                        oneTimeToken.setValue(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * Sends the new note text for a profile; no LiveData is set on success or failure.
     */
    public void sendNewNotes(String profileId, String newNote) {
        ApiService apiService = ApiFactory.getInstance("").getApiService();
        // The note text is wrapped in ProfileNoteModel, which is sent as the request body.
        ProfileNoteModel profileNoteModel = new ProfileNoteModel(newNote);

        apiService.changeProfileNote(profileId, profileNoteModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Profile sharing (ShareProfileActivity): shareResult gets "1" for a new share, "2" for a
     * changed role, "0" for a failure.
     */
    public void loadUsersSharedProfile(String profileId) {
        ApiService apiService = ApiFactory.getInstance("").getApiService();

        apiService.getUsersSharedProfiles(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<FolderSharePojo>>() {
                    @Override
                    public void accept(ArrayList<FolderSharePojo> shares) throws Exception {
                        sharedUsers.setValue(shares);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Creates a share from the given request; the outcome goes to shareResult as the status
     * strings listed above.
     */
    public void addUserSharedProfile(AddUserShareProfile addUserShareProfile) {
        ApiService apiService = ApiFactory.getInstance("").getApiService();

        apiService.addUserSharedProfile(addUserShareProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        shareResult.setValue("1");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        shareResult.setValue("0");
                    }
                });
    }

    /**
     * The new role is wrapped in a RoleModel and sent for the share with that id.
     */
    public void changeUserSharedRole(String shareId, String role) {
        ApiService apiService = ApiFactory.getInstance("").getApiService();

        apiService.changeUserSharedRole(shareId, new RoleModel(role))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        shareResult.setValue("2");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        shareResult.setValue("0");
                    }
                });
    }

    /**
     * Removes a share and posts no result, so sharedUsers changes only when loadUsersSharedProfile
     * runs again.
     */
    public void deleteUserSharedProfile(String shareId) {
        ApiService apiService = ApiFactory.getInstance("").getApiService();

        apiService.deleteUserSharedProfile(shareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Handle Profiles UI
     **/

    public void loadProfiles(String token, String folderId, Boolean withShared) {

        // withShared is unboxed by the if below, so a null value throws NullPointerException
        // before any request is made.
        ApiService apiService = ApiFactory.getInstance(token).getApiService();
        // A second call disposes the earlier request, so only the latest list is posted.
        if (profileDispose != null) {
            profileDispose.dispose();
        }
        if (withShared) {
            // With withShared true, the request is scoped to folderId and asks for shared profiles
            // as well.
            profileDispose = apiService.getFolderProfiles(folderId, withShared)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetProfilesPojo>() {
                        @Override
                        public void accept(GetProfilesPojo getProfilesPojo) throws Exception {
                            profileList.setValue(getProfilesPojo.getProfiles());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            profilesLoadError.setValue(throwable.getMessage());
                        }
                    });
        } else {
            // Otherwise folderId is ignored and the plain profile list is fetched; both branches
            // post into the same profileList and profilesLoadError.
            profileDispose = apiService.getProfiles()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetProfilesPojo>() {
                        @Override
                        public void accept(GetProfilesPojo getProfilesPojo) throws Exception {
                            profileList.setValue(getProfilesPojo.getProfiles());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            profilesLoadError.setValue(throwable.getMessage());
                        }
                    });
        }

    }

    /**
     * Restores a profile and posts "1" on success or "0" on failure into restoreProfileResult.
     */
    public void restoreProfile(String profileId) {
        ApiService apiService = ApiFactory.getInstance("").getApiService();

        apiService.restoreProfile(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The response text is not used; success alone decides the value.
                        restoreProfileResult.setValue("1");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        restoreProfileResult.setValue("0");
                    }
                });
    }

    @Override
    protected void onCleared() {
        // clear disposes every folders request it holds and leaves the container open for reuse,
        // while dispose on the other fields ends just that subscription.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }

        if (profileS3Disposable != null) {
            profileS3Disposable.dispose();
        }

        if (disposableGeolocation != null) {
            disposableGeolocation.dispose();
        }

        if (profileDispose != null) {
            profileDispose.dispose();
        }
        // Called when the owner is finished for good, so LiveData set after this point has no
        // observer left.
        super.onCleared();
    }
}
