/*
 * Declares the HTTP endpoints as a Retrofit interface; each Retrofit that builds it supplies the
 * base URL and client. Call results run through execute or enqueue, Single emits one parsed body,
 * and Completable reports only success or failure. By Retrofit's resolution rules, paths starting
 * with "/" resolve against the host root, while relative ones such as "user" or
 * "browser/fingerprint" are appended to the base URL's path. Gson converts typed bodies and
 * responses, while String results are returned as raw text by the scalars converter of the clients
 * that build this interface.
 */
package com.quavitro.gologin_mobile.api;

import com.quavitro.gologin_mobile.pojo.FoldersListResponse;
import com.quavitro.gologin_mobile.pojo.ProfilesListResponse;
import com.quavitro.gologin_mobile.pojo.ProxyGeo;
import com.quavitro.gologin_mobile.pojo.ResetIdResponse;
import com.quavitro.gologin_mobile.pojo.SuccessfulResponse;
import com.quavitro.gologin_mobile.pojo.UserInfoResponse;
import com.quavitro.gologin_mobile.pojo.addMembers.MyMembersModel;
import com.quavitro.gologin_mobile.pojo.addMembers.PostMembersModel;
import com.quavitro.gologin_mobile.pojo.createProfile.CreateProfilePojo;
import com.quavitro.gologin_mobile.pojo.createProfilePost.CreateProfilePost;
import com.quavitro.gologin_mobile.pojo.editProfile.EditProfile;
import com.quavitro.gologin_mobile.pojo.folderShare.FolderSharePojo;
import com.quavitro.gologin_mobile.pojo.fullProfile.ProfileResponse;
import com.quavitro.gologin_mobile.pojo.memberShare.MemberSharePojo;
import com.quavitro.gologin_mobile.pojo.profilesV2.GetProfilesPojo;
import com.quavitro.gologin_mobile.ui.changePlan.ChangePlanModel;
import com.quavitro.gologin_mobile.ui.checkout.CheckPaymentModel;
import com.quavitro.gologin_mobile.ui.editProfile.EditFolderProfilesModel;
import com.quavitro.gologin_mobile.ui.folderCreate.models.FolderCreateModel;
import com.quavitro.gologin_mobile.ui.folderEdit.RenameFolderProfilesModel;
import com.quavitro.gologin_mobile.ui.folderManager.models.FolderOrderModel;
import com.quavitro.gologin_mobile.ui.folderShare.models.AddShareProfile;
import com.quavitro.gologin_mobile.ui.folderShare.models.RoleModel;
import com.quavitro.gologin_mobile.ui.login.LoginModel;
import com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions.ActiveSessionsPojo;
import com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions.TerminateBody;
import com.quavitro.gologin_mobile.ui.personalArea.BillingPlans.BillingModel;
import com.quavitro.gologin_mobile.ui.personalArea.ChangeEmailModel;
import com.quavitro.gologin_mobile.ui.profileNotes.ProfileNoteModel;
import com.quavitro.gologin_mobile.ui.registration.RegistrationModel;
import com.quavitro.gologin_mobile.ui.resetPassword.ResetPasswordModel;
import com.quavitro.gologin_mobile.ui.shareProfile.models.AddUserShareProfile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Through ApiProxy this request goes out via the configured proxy, so its answer reflects the
     * proxy's exit location.
     */
    @GET("/timezone")
    Single<ProxyGeo> getProxyGeo();

    /**
     * freePlan becomes the free-plan query parameter; Retrofit leaves out a query parameter whose
     * value is null.
     */
    @POST("user")
    Call<SuccessfulResponse> accountRegistration(@Body RegistrationModel registrationModel, @Query("free-plan") Boolean freePlan);

    @POST("user/login")
    Call<SuccessfulResponse> accountLogin(@Body LoginModel loginModel);

    /**
     * The id is URL-encoded and substituted for {id} in the path.
     */
    @DELETE("/user/token/{id}")
    Completable logout(@Path("id") String id);

    @POST("/user/email/confirm")
    Completable confirmEmail();

    @PATCH("/user/password")
    Completable resetPassword(@Body ResetPasswordModel passwordModel);

    @GET("/user/reset/{code}")
    Single<ResetIdResponse> getResetId(@Path("code") String code);

    /**
     * FormUrlEncoded sends email as an application/x-www-form-urlencoded body field instead of
     * JSON.
     */
    @FormUrlEncoded
    @POST("/user/reset")
    Completable getCode(@Field("email") String email);

    @GET("/user/active-sessions")
    Single<ArrayList<ActiveSessionsPojo>> getActiveSessions();

    @HTTP(method = "DELETE", path = "/user/token", hasBody = true)
    Completable terminateAll(@Body TerminateBody terminateBody);

    @GET("user")
    Single<UserInfoResponse> getUserInfo();

    @PATCH("/user/email")
    Completable changeUserEmail(@Body ChangeEmailModel emailModel);

    @FormUrlEncoded
    @POST("/user/promo")
    Completable sendPromo(@Field("code") String promo);

    @GET("/billing/plans")
    Single<ArrayList<ChangePlanModel>> getPlanListModels();

    @GET("/billing/payments")
    Single<ArrayList<BillingModel>> getPaymentHistory();

    /**
     * Call<String> returns the response body as raw text, here the storage signature, without JSON
     * parsing.
     */
    @GET("/browser/{id}/storage-signature")
    Call<String> getLink(@Path("id") String id);

    @Headers("Content-Type: application/zip")
    @PUT
    Completable uploadProfile(@Url String url, @Body RequestBody file);

    @GET("/browser")
    Single<ArrayList<ProfilesListResponse>> getProfileList();

    /**
     * The same path is also declared by getProfileFingerprint, which parses the response into
     * EditProfile instead of ProfileResponse.
     */
    @GET("/browser/{id}")
    Single<ProfileResponse> getProfileS3(@Path("id") String id);

    /**
     * The body is returned as a raw string, not parsed JSON.
     */
    @GET("/browser/{id}/restore")
    Single<String> restoreProfile(@Path("id") String id);

    /**
     * os and isM1 are sent as query parameters; a null isM1 is left out.
     */
    @GET("browser/fingerprint")
    Single<CreateProfilePojo> getFingerprint(@Query("os") String os, @Query("isM1") Boolean isM1);

    @POST("/browser")
    Completable postProfile(@Body CreateProfilePost profile);

    @GET("/folders")
    Single<ArrayList<FoldersListResponse>> getFoldersList();

    @GET("/browser/v2")
    Single<GetProfilesPojo> getProfiles();

    /**
     * Same endpoint as getProfiles, narrowed by the folder and getfolder query parameters.
     */
    @GET("/browser/v2")
    Single<GetProfilesPojo> getFolderProfiles(@Query("folder") String filter, @Query("getfolder") Boolean getfolder);

    /**
     * The whole EditProfile is serialized by Gson into the PUT body for the given id.
     */
    @PUT("/browser/{id}")
    Completable updateProfile(@Path("id") String id, @Body EditProfile profile);

    @PATCH("/folders/folder")
    Completable changeFolderProfiles(@Body EditFolderProfilesModel editFolderProfilesModel);

    /**
     * The folder is identified by its name as a query parameter because this DELETE carries no
     * body.
     */
    @DELETE("/folders/folder")
    Completable deleteFolder(@Query("name") String name);

    @POST("/folders/folder")
    Completable postFolder(@Body FolderCreateModel folderCreateModel);

    @PATCH("/folders/order")
    Completable changeFolderOrder(@Body FolderOrderModel folderOrderModel);

    @GET("/browser/{id}")
    Single<EditProfile> getProfileFingerprint(@Path("id") String id);

    @DELETE("/browser/{id}")
    Completable deleteProfile(@Path("id") String id);

    @GET("/share/profile/{id}")
    Single<ArrayList<FolderSharePojo>> getUsersSharedProfiles(@Path("id") String id);

    @POST("/share")
    Completable addUserSharedProfile(@Body AddUserShareProfile addUserShareProfile);

    @POST("/share/folder")
    Completable addFolderSharedProfile(@Body AddShareProfile addShareProfile);

    @GET("/share/folder/{id}")
    Single<ArrayList<FolderSharePojo>> getFolderSharedProfiles(@Path("id") String id);

    @DELETE("/share/folder/{id}")
    Completable deleteSharedFolderProfile(@Path("id") String id);

    @DELETE("/share/{id}")
    Completable deleteUserSharedProfile(@Path("id") String id);

    /**
     * Changes the role for a user share, while changeSharedProfileRole targets a folder share
     * under /share/folder.
     */
    @PATCH("/share/{id}/role")
    Completable changeUserSharedRole(@Path("id") String id, @Body RoleModel roleModel);

    @PATCH("/share/folder/{id}/role")
    Completable changeSharedProfileRole(@Path("id") String id, @Body RoleModel roleModel);

    @PATCH("/folders/folder/rename")
    Completable renameFolder(@Body RenameFolderProfilesModel renameFolderProfilesModel);

    @GET("/share/member")
    Single<ArrayList<MemberSharePojo>> getSharedMembers();

    @GET("/share/my-members")
    Single<ArrayList<MyMembersModel>> getMySharedMembers();

    @POST("/share/member")
    Completable addMySharedMember(@Body PostMembersModel member);

    @GET("/user/auto-login")
    Single<String> getOneTimeToken();

    /**
     * The payment status arrives as raw text through the scalars converter rather than a parsed
     * model.
     */
    @POST("/billing/check_payment_intent")
    Single<String> getPaymentStatus(@Body CheckPaymentModel checkPaymentModel);

    @PATCH("/browser/{id}/notes")
    Completable changeProfileNote(@Path("id") String id, @Body ProfileNoteModel noteModel);
}
