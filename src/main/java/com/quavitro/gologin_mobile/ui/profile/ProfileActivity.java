package com.quavitro.gologin_mobile.ui.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.Utils.FileDownloadService;
import com.quavitro.gologin_mobile.Utils.OrbitaService;
import com.quavitro.gologin_mobile.Utils.PreferencesConverter;
import com.quavitro.gologin_mobile.Utils.ZipFile;
import com.quavitro.gologin_mobile.pojo.FoldersListResponse;
import com.quavitro.gologin_mobile.pojo.ProxyGeo;
import com.quavitro.gologin_mobile.pojo.UserInfoResponse;
import com.quavitro.gologin_mobile.pojo.fullProfile.ProfileResponse;
import com.quavitro.gologin_mobile.pojo.memberShare.MemberSharePojo;
import com.quavitro.gologin_mobile.pojo.userAgent.AudioContext;
import com.quavitro.gologin_mobile.pojo.userAgent.GeoLocation;
import com.quavitro.gologin_mobile.pojo.userAgent.Gologin;
import com.quavitro.gologin_mobile.pojo.userAgent.MediaDevices;
import com.quavitro.gologin_mobile.pojo.userAgent.Metadata;
import com.quavitro.gologin_mobile.pojo.userAgent.Navigator;
import com.quavitro.gologin_mobile.pojo.userAgent.Plugins;
import com.quavitro.gologin_mobile.pojo.userAgent.ProfileAgent;
import com.quavitro.gologin_mobile.pojo.userAgent.Storage;
import com.quavitro.gologin_mobile.pojo.userAgent.Timezone;
import com.quavitro.gologin_mobile.pojo.userAgent.WebGl;
import com.quavitro.gologin_mobile.pojo.userAgent.WebRtc;
import com.quavitro.gologin_mobile.ui.PaymentRequired.PaymentRequiredActivity;
import com.quavitro.gologin_mobile.ui.createProfile.CreateProfileActivity;
import com.quavitro.gologin_mobile.ui.folderManager.FolderManagerActivity;
import com.quavitro.gologin_mobile.ui.login.LoginActivity;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaActivity;
import com.quavitro.gologin_mobile.ui.profile.listFragment.DateReturn;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import kotlin.io.FilesKt;

import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.binary.BinaryUploadRequest;

public class ProfileActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, NotificationReciever.UploadNotificationListener {

    /**
     * Static and updated by isPackageInstalled and isLegacyOrbita whenever they query the package
     * manager.
     */
    public static boolean isOrbitaInstalled;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private FloatingActionButton fab;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TextView userEmail;
    private EditText profilesSearch;
    private TextView userPlan;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private Toolbar toolbar;
    private int restoreCount = 0;
    private ProfileViewModel profileViewModel;
    private ShimmerFrameLayout shimmerProfilesList;
    private ShimmerFrameLayout shimmerUserInfo;
    private int currentTabPosition = 0;
    private static String orbitaArguments = "";
    private int backPressedCount = 0;
    public static UserInfoResponse currentUserModel;
    public static String createdProfileId;
    public ProgressDialog progressDialog;
    public static String authToken;
    public static String currentToken;
    public static String mainEmail;
    public DateReturn dateReturn;
    private int STORAGE_PERMISSION_CODE = 1;
    public ProfileStatus profileStatus;
    public ProfilePrepareUploadListener profilePrepareUploadListener;
    public static ArrayList<ProfileModel> profilesList = new ArrayList<>();
    /**
     * An empty string means no profile is running. It is set at launch and cleared when an upload
     * starts or a launch fails.
     */
    public String startedProfileId = "";
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    public ArrayList<MemberSharePojo> membersList = new ArrayList<>();
    /**
     * Request code for the update flow; onActivityResult does not act on it.
     */
    private static final int RC_APP_UPDATE = 100;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener = new
            InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallStatus.DOWNLOADED){
                        showCompletedUpdate();
                    }
                }
            };

    private void setMenuBtn() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Applies to the whole app: night mode stays off on every screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Asked once on start; startOrbita checks again before each launch.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //If the permission is not granted then it will ask for the permission
            requestStoragePermission(null);
        }
        SharedPreferences preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // Both tokens start from the same stored value.
        authToken = preferences.getString("authToken", "");
        currentToken = preferences.getString("authToken", "");
        View decorView = getWindow().getDecorView();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        init();
        setToolbar();
        setMenuBtn();

        profileViewModel.getLoginError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s!= null) {
                    // The error text is matched exactly, including the trailing space; any other
                    // text is ignored.
                    if (s.equals("HTTP 401 ")) {
                        Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
                        intent.putExtra("isClose", "true");
                        String token = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");
                        Intercom.client().logout();
                        try {
                            @SuppressLint("RestrictedApi") String decodedToken = TokenUtils.decoded(token);
                            if (decodedToken != null) {
                                profileViewModel.logout(decodedToken);
                                // Clearing the task means back from the login screen does not
                                // return here. Nothing happens when the stored token cannot be
                                // decoded.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                profileViewModel.clearLoginError();
                                startActivity(intent);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (s.equals("HTTP 402 ")) {
                        Intent intent = new Intent(ProfileActivity.this, PaymentRequiredActivity.class);
                        // Sends the user to the payment screen in a new task with the back stack
                        // cleared.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        profileViewModel.clearLoginError();
                        startActivity(intent);
                    }
                }
            }
        });
        profileViewModel.loadFolders(authToken);
        profileViewModel.loadData(authToken);
        profileViewModel.loadSharedMembers(authToken);

        //listener to create profile button
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProfileActivity.this, CreateProfileActivity.class);
                startActivity(intent);
            }
        });


        // listener to changes in the Folders list and creating a top tabs and fragments
        profileViewModel.getFoldersList().observe(this, new Observer<ArrayList<FoldersListResponse>>() {
            @Override
            public void onChanged(final ArrayList<FoldersListResponse> foldersList) {

                if (foldersList != null) {
                    if (foldersList.size() == 0) {
                        tabLayout.setVisibility(View.GONE);
                    } else {
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                    viewPager.setAdapter(createCardAdapter(foldersList));
                    // Reopens the tab position that refreshData saved before reloading.
                    viewPager.setCurrentItem(currentTabPosition);
                    // ViewPager2 does not restore its own state; the pages are rebuilt from the
                    // folder list each time.
                    viewPager.setSaveEnabled(false);
                    // One offscreen page per folder keeps every folder page alive when not
                    // visible.
                    viewPager.setOffscreenPageLimit(foldersList.size());
                    new TabLayoutMediator(tabLayout, viewPager,
                            new TabLayoutMediator.TabConfigurationStrategy() {
                                @Override
                                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                    // Tab titles longer than 5 characters are cut, e.g.
                                    // "Marketing" shows as "Marke...".
                                    if (foldersList.get(position).getName().length() > 5) {
                                        tab.setText(foldersList.get(position).getName().substring(0, 5) + "...");
                                    } else
                                        tab.setText(foldersList.get(position).getName());
                                }
                            }
                    ).attach();
                    profilesSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Search text goes to whichever page last called setDateReturn; it is
                            // dropped while none has.
                            if(s != null) {
                                if(ProfileActivity.this.dateReturn != null) {
                                    ProfileActivity.this.dateReturn.searchData(s.toString());
                                }
                            }
                        }
                    });
                    // The list is cleared once handled, and the null check above ignores a null
                    // value.
                    profileViewModel.clearFoldersList();
                }
            }
        });

        //listener to changes in user info model and sets user info in menu (email, current plan and count of created undeleted profiles and shimmer effect to menu
        profileViewModel.getUserInfo().observe(this, new Observer<UserInfoResponse>() {
            @Override
            public void onChanged(UserInfoResponse userInfoResponse) {
                if (userInfoResponse != null) {
                    currentUserModel = userInfoResponse;
                    userEmail.setText(userInfoResponse.getEmail());
                    // Shows plan name and usage, e.g. "Pro 12/100" for 12 profiles on a
                    // 100-profile plan.
                    userPlan.setText(userInfoResponse.getPlan().getName() + " " + userInfoResponse.getProfiles() + "/" + userInfoResponse.getPlan().getMaxProfiles());
                    shimmerUserInfo.stopShimmer();
                    shimmerUserInfo.setVisibility(View.GONE);
                    registerIntercom(userInfoResponse);
                    if(ProfileActivity.authToken == ProfileActivity.currentToken) {
                        mainEmail = userEmail.getText().toString();
                    }
                    profileViewModel.clearUserInfo();
                }
            }
        });
        profileViewModel.returnSharedMembers().observe(this, new Observer<ArrayList<MemberSharePojo>>() {
            @Override
            public void onChanged(ArrayList<MemberSharePojo> memberSharePojos) {
                if (memberSharePojos != null) {
                    // The list is replaced, not appended to, so a reload does not duplicate
                    // members.
                    membersList.clear();
                    membersList.addAll(memberSharePojos);
                    profileViewModel.clearSharedMembers();
                }
            }
        });

        //Checking that orbita is installed
        if (!isPackageInstalled("org.gologin.orbita", getPackageManager())) {
            openInstallDialog();
        }


        //creating context for upload service
        UploadServiceConfig.initialize(getApplication(), notificationChannelID, false);
        // 8192 bytes = 8 KiB read per chunk while uploading.
        UploadServiceConfig.setBufferSizeBytes(8192);



        //checking for update
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                        public void onSuccess(AppUpdateInfo appUpdateInfo) {
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                        try {
                                            // A flexible update downloads in the background. The
                                            // listener above shows the install snackbar once its
                                            // status is DOWNLOADED.
                                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, ProfileActivity.this, RC_APP_UPDATE);
                                        } catch (IntentSender.SendIntentException e) {
                                            e.printStackTrace();
                                        }
                            }
                        }
                    });
                // Registered here for the first start; onStop removes it and onStart adds it
                // again.
                appUpdateManager.registerListener(installStateUpdatedListener);

        // Only the exact versionCode below counts as legacy; any other installed version takes the
        // non-legacy paths.
        if(isLegacyOrbita()) {
            ProfileLegacyDialog dialog = new ProfileLegacyDialog();
            dialog.show(getSupportFragmentManager(), "update dialog");
        }

        setupUI(drawerLayout);
    }

    @Override
    protected void onStop() {
        // Null-safe in case onStop runs before onCreate has created the manager.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        super.onStop();
    }

    private void showCompletedUpdate() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Installs the downloaded update; the snackbar stays until this is tapped.
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //method to load data
    public void loadData(String token) {
        profileViewModel.loadData(token);
    }

    //method to refresh data in activity
    public void refreshData(String token) {
        shimmerUserInfo.startShimmer();
        shimmerUserInfo.setVisibility(View.VISIBLE);
        // getSelectedTabPosition is -1 when no tab is selected.
        currentTabPosition = tabLayout.getSelectedTabPosition();
        profileViewModel.loadFolders(token);
        profileViewModel.loadData(token);
        profileViewModel.loadSharedMembers(token);
    }

    public String getSearchString() {

        if(profilesSearch.getText() != null) {
            return profilesSearch.getText().toString();
        }
        return "";
    }

    //Initialization of variables
    private void init() {
        drawerLayout = findViewById(R.id.profiles_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar_search);
        tabLayout = findViewById(R.id.profiles_tabs);
        viewPager = findViewById(R.id.profiles_viewpager);
        fab = findViewById(R.id.fab);
        shimmerProfilesList = findViewById(R.id.profiles_shimmer);
        navigationView = findViewById(R.id.profile_navigation);
        navigationView.setNavigationItemSelectedListener(this);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        setSupportActionBar(toolbar);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        actionBarDrawerToggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_menu_burger);
        userEmail = navigationView.getHeaderView(0).findViewById(R.id.menu_header_name);
        userPlan = navigationView.getHeaderView(0).findViewById(R.id.menu_header_planCurrent);
        shimmerUserInfo = navigationView.getHeaderView(0).findViewById(R.id.profiles_shimmer_user);
        profilesSearch = findViewById(R.id.profiles_search);
    }

    @Override
    public void onBackPressed() {

        // A second press within the window ends the whole process. Every press schedules the
        // counter back to 0 after 5000 ms.
        if (backPressedCount == 1) {
            System.exit(0);
        } else {
            backPressedCount = backPressedCount + 1;
            Toast.makeText(this, R.string.toast_click, Toast.LENGTH_SHORT).show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedCount = 0;
            }
        }, 5000);
    }

    //function creating adapter
    private ViewPagerAdapter createCardAdapter(ArrayList<FoldersListResponse> foldersList) {
        return new ViewPagerAdapter(ProfileActivity.this, foldersList);
    }

    public void setDateReturn(DateReturn dateReturn) {
        this.dateReturn = dateReturn;
    }

    //Setting up toolbar and burger
    private void setToolbar() {
        setSupportActionBar(toolbar);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        actionBarDrawerToggle.syncState();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_profile) {
            Intent intent = new Intent(ProfileActivity.this, CreateProfileActivity.class);
            startActivity(intent);
        }
        if (item.getItemId() == R.id.menu_add_folder) {
            Intent intent = new Intent(ProfileActivity.this, FolderManagerActivity.class);
            startActivity(intent);
        }
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(ProfileActivity.this, PersonalAreaActivity.class));
        }
        if (item.getItemId() == R.id.menu_support) {
            Intercom.client().displayMessenger();
        }
        if (item.getItemId() == R.id.menu_logout) {
            AlertDialog alertDialog = new AlertDialog.Builder(ProfileActivity.this)
                    .setTitle("Do you really want to exit")
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
                            intent.putExtra("isClose", "true");
                            String token = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");
                            Intercom.client().logout();
                            try {
                                @SuppressLint("RestrictedApi") String decodedToken = TokenUtils.decoded(token);
                                if (decodedToken != null) {
                                    profileViewModel.logout(decodedToken);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).create();
            alertDialog.show();
            Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setTextColor(ContextCompat.getColor(ProfileActivity.this, R.color.red_error));
        }
        return false;
    }


    /**
     * Side effect: also sets the static isOrbitaInstalled flag, true only when the package is
     * found.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            isOrbitaInstalled = true;
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            isOrbitaInstalled = false;
            return false;
        }
    }

    /**
     * True only for that one versionCode. A missing package returns false and clears
     * isOrbitaInstalled.
     */
    public boolean isLegacyOrbita() {
        try {
            PackageInfo orbitaPackage = getPackageManager().getPackageInfo("org.gologin.orbita", 0);
            if(orbitaPackage.versionCode == 424321315) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            isOrbitaInstalled = false;
            return false;
        }
    }

    //Dialog for installing orbita
    public void openInstallDialog() {
        ProfileDialog profileDialog = new ProfileDialog();
        profileDialog.show(getSupportFragmentManager(), "install dialog");
    }

    private static final String notificationChannelID = "GoLoginUploadChannel";

    /**
     * Uploads the running profile. The ongoing notification is removed, the retry counter reset
     * and, on a legacy browser, the profile folder zipped. Only the first upload link is used.
     */
    public void prepareProfileForUpload(String profileId, ProfileResponse profileResponse, String path) {
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        profileGetAttempts = 0;
        if(isLegacyOrbita()) {
          ZipFile.zipFolder(new File(commonDocumentDirPath() + "/" + profileId));
        }
        // Drops any observer left by an earlier call, so one upload link does not start several
        // uploads.
        profileViewModel.getUploadLink().removeObservers(ProfileActivity.this);
        profileViewModel.getUploadLink().observe(ProfileActivity.this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> uploadLinkList) {
                if(uploadLinkList != null) {
                    try {
                        if(isLegacyOrbita()) {
                            startedProfileId = "";
                            // Sends <dir>/<profileId>.zip, built by zipFolder at 542.
                            uploadFile(commonDocumentDirPath() + "/" + profileId, uploadLinkList.get(0), profileId);
                        } else {
                            OrbitaService.setProfileGetResult(new OrbitaService.ProfileGetResult() {
                                @Override
                                public void onSuccess() throws IOException {
                                    startedProfileId = "";
                                    // uploadFile appends ".zip", so this sends profileUpload.zip
                                    // from the documents directory.
                                    uploadFile(commonDocumentDirPath() + "/profileUpload", uploadLinkList.get(0), profileId);
                                    if(progressDialog != null && progressDialog.isShowing()) {
                                        if(profilePrepareUploadListener != null) {
                                            profilePrepareUploadListener.onProfilePrepared();
                                        }
                                    }

                                }

                                @Override
                                public void onError() {
                                    // Allows 15 retries. The 16th error gives up, stops the
                                    // profile and shows the sync toast.
                                    if(profileGetAttempts < 15) {
                                        profileGetAttempts++;
                                        // A retry is only sent while the browser's command
                                        // provider resolves. Otherwise no request goes out and
                                        // this error path is not reached again.
                                        if(getPackageManager().resolveContentProvider("org.orbita.browser.commands", 0) != null) {
                                            OrbitaService.getProfile(ProfileActivity.this);
                                        }
                                    } else {
                                        Toast.makeText(ProfileActivity.this, "Sorry, can't sync you session", Toast.LENGTH_SHORT).show();
                                        startedProfileId = "";
                                        profileStatus.onStop(profileId);
                                        if(progressDialog != null && progressDialog.isShowing()) {
                                            if(profilePrepareUploadListener != null) {
                                                profilePrepareUploadListener.onProfilePrepared();
                                            }
                                        }
                                    }
                                }
                            });
                            // The first profile request, sent only when the browser's command
                            // provider resolves. Its result arrives through the ProfileGetResult
                            // set above.
                            if(getPackageManager().resolveContentProvider("org.orbita.browser.commands", 0) != null) {
                                OrbitaService.getProfile(ProfileActivity.this);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        profileStatus.onError(profileId);
                    }
                    profileViewModel.clearUploadLink();
                }
            }
        });
        startedProfileId = "";
        // Requested after the observer is attached; the result is handled by the observer above.
        profileViewModel.loadUploadLink("", profileId);
    }

    public int profileGetAttempts;

    /**
     * Builds the fingerprint agent, then downloads and unzips the profile, writes its preferences
     * and launches the browser. On the non-legacy path the folder is also re-zipped and shared
     * first. Every failure ends in profileStatus.onError or onStop.
     */
    public void loadProfile(ProfileResponse profileResponse, String profileId) {
        String profileDir = commonDocumentDirPath().getPath();
        crashlytics.setCustomKey("load_profile_id", profileId);
        // The arguments are static and read through getOrbitaArguments, so they are rebuilt from
        // empty on every load.
        orbitaArguments = "";
        Log.e("onLoad", startedProfileId);
        ProfileAgent profileAgent = getProfileAgent(profileResponse);
        // getProfileAgent returns null when the response or its navigator is null.
        if(profileAgent == null) {
            Toast.makeText(ProfileActivity.this, "Error, try again", Toast.LENGTH_SHORT).show();
            profileStatus.onStop(startedProfileId);
            return;
        }
        if(isLegacyOrbita()) {
            orbitaArguments = "--user-data-dir=" + commonDocumentDirPath() + "/" + profileId;
        }
        // An exact "off" adds both WebGL-disabling flags to the launch arguments. Any other mode
        // adds nothing here.
        if(profileResponse.getWebGLMetadata().getMode().equals("off")) {
            orbitaArguments = orbitaArguments + " --disable-webgl --disable-webgl2";
        }
        String zipName = "";
        if(isLegacyOrbita()) {
            zipName = profileId + ".zip";
        } else {
            // On the non-legacy path every profile uses this one fixed archive name, so only one
            // profile is downloaded at a time.
            zipName = "profile_new.zip";
        }
        File f = new File(profileDir, zipName);
        Log.e("onLoad", startedProfileId);
        String filepath = f.getAbsolutePath();
        String parent = commonDocumentDirPath().getPath();
        FileDownloadService.DownloadRequest req = new FileDownloadService.DownloadRequest("https://profiles.example/"+profileResponse.getS3Path(), filepath);
        req.setRequiresUnzip(true);
        // The zip is removed once extracted; later steps work on the unzipped folder.
        req.setDeleteZipAfterExtract(true);
        if(isLegacyOrbita()) {
            req.setUnzipAtFilePath(parent + "/" + profileId);
        } else {
            // Non-legacy profiles always unzip to <dir>/profile, the folder zipped at 747 and
            // patched at 919.
            req.setUnzipAtFilePath(parent + "/" + "profile");
        }
        Log.e("BeforeDownload", startedProfileId);
        FileDownloadService.OnDownloadStatusListener listener = new FileDownloadService.OnDownloadStatusListener() {
            @Override
            public void onDownloadStarted() {
                Log.e("onDownloadTarted", startedProfileId);
            }

            @Override
            public void onDownloadCompleted() {
                Log.e("onDownloadComplete", startedProfileId);
                if(isLegacyOrbita()) {
                    PreferencesConverter preferencesConverter = new PreferencesConverter();
                    String script = convertObjToString(profileAgent);
                    // Gson writes an object as "{...}". Dropping the first and last character
                    // leaves the body, e.g. {"gologin":{...}} becomes "gologin":{...}, which
                    // resetPrefs then receives.
                    String scriptHeard = script.substring(1);
                    String scriptFinal = scriptHeard.substring(0, scriptHeard.length() - 1);
                    preferencesConverter.setPrefResetStatus(new PreferencesConverter.PrefResetStatus() {
                        @Override
                        public void onPrefSet() {
                            Log.e("OnPrefSet", startedProfileId);
                            Intent intent = getPackageManager().getLaunchIntentForPackage("org.gologin.orbita");
                            // Builds a restart-task intent for the browser's launcher component,
                            // so the browser opens in a fresh task.
                            intent = Intent.makeRestartActivityTask(intent.getComponent());
                            profileStatus.onRun(profileId);
                            if(getPackageManager().resolveContentProvider("org.orbita.browser.commands", 0) != null) {
                               // The browser is asked to close before it is relaunched, and only
                               // when its command provider resolves.
                               OrbitaService.CloseApp(ProfileActivity.this);
                            }
                            restoreCount = 0;
                            // Set before showNotification, which puts this id in the notification
                            // text and in the "Stop profile" intent extra.
                            startedProfileId = profileId;
                            showNotification();
                            startActivity(intent);
                            if(progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onPrefError() {
                            // Up to 5 restores per launch. restoreCount only grows on a "1" result
                            // and returns to 0 on a launch or a final error. Each "1" calls
                            // startOrbita again, which repeats the whole download.
                            if(restoreCount < 5) {
                                profileViewModel.restoreProfile(profileId);
                                profileViewModel.getRestoreProfileResult().observe(ProfileActivity.this, new Observer<String>() {
                                    @Override
                                    public void onChanged(String s) {
                                        if(s != null) {
                                            // "1" means the restore worked and the profile is
                                            // fetched again. "0" ends the attempt. Any other
                                            // string is ignored.
                                            if(s.equals("1")) {
                                                if(progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                restoreCount = restoreCount + 1;
                                                profileViewModel.loadProfileS3("", profileId);
                                                profileViewModel.getProfileS3().observe(ProfileActivity.this, new Observer<ProfileResponse>() {
                                                    @Override
                                                    public void onChanged(ProfileResponse profileResponse) {
                                                        if(profileResponse != null) {
                                                            try {
                                                                startOrbita(profileResponse, profileId);
                                                                profileViewModel.clearS3();
                                                                profileViewModel.clearRestoreProfileResult();

                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                });
                                            } else if(s.equals("0")) {
                                                Toast.makeText(ProfileActivity.this, "Error, try to restore profile", Toast.LENGTH_SHORT).show();
                                                restoreCount = 0;
                                                profileStatus.onError(profileId);
                                                for (int i = 0; i < profilesList.size(); i++) {
                                                    if (profilesList.get(i).getProfileId().equals(profileId)) {
                                                        profilesList.get(i).setProfileStatus("ready");
                                                    }
                                                }
                                                profileViewModel.clearRestoreProfileResult();
                                                if(progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(ProfileActivity.this, "Error, something went wrong", Toast.LENGTH_SHORT).show();
                                restoreCount = 0;
                                profileStatus.onError(profileId);
                                for (int i = 0; i < profilesList.size(); i++) {
                                    if (profilesList.get(i).getProfileId().equals(profileId)) {
                                        profilesList.get(i).setProfileStatus("ready");
                                    }
                                }
                                if(progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                    preferencesConverter.resetPrefs(profileId, scriptFinal, commonDocumentDirPath().getPath(), isLegacyOrbita());
                } else {

                    PreferencesConverter preferencesConverter = new PreferencesConverter();
                    Log.e("BeforePrefSet", profileId);
                    String script = convertObjToString(profileAgent);
                    // Same brace stripping as the legacy branch: {"gologin":{...}} becomes
                    // "gologin":{...}.
                    String scriptHeard = script.substring(1);
                    String scriptFinal = scriptHeard.substring(0, scriptHeard.length() - 1);
                    preferencesConverter.setPrefResetStatus(new PreferencesConverter.PrefResetStatus() {
                        @Override
                        public void onPrefSet() {
                            Log.e("onPrefSeted", profileId);
                            ZipFile zipFolder = new ZipFile();
                            // Zips <dir>/profile; profileZipped then expects profile.zip next to
                            // it.
                            File folderToZip = new File(commonDocumentDirPath() + "/profile");
                            zipFolder.execute(folderToZip);
                            zipFolder.setOnZiped(new ZipFile.OnZiped() {
                                @Override
                                public void profileZipped() {
                                    File forZipFile = new File(commonDocumentDirPath(), "profile.zip");
                                    Uri uri = FileProvider.getUriForFile(ProfileActivity.this,
                                            "com.quavitro.profile_provider", forZipFile);
                                    Log.e("onProfileZipped", profileId);
                                    Log.e("FILE URI=", uri.toString());
                                    Log.e("FILE Length=", String.valueOf(forZipFile.length()));
                                    // The browser reads the archive through this FileProvider
                                    // authority. Revoking first and then granting read access to
                                    // its package leaves a single fresh grant for this URI.
                                    getIntent().setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    getApplicationContext().revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    getApplicationContext().grantUriPermission("org.gologin.orbita", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION );
                                    profileStatus.onRun(profileId);
                                    // Set before any of the three launch paths below, so the
                                    // notification they show names this profile.
                                    startedProfileId = profileId;
                                    Intent intent = getPackageManager().getLaunchIntentForPackage("org.gologin.orbita");
                                    intent = Intent.makeRestartActivityTask(intent.getComponent());
                                    restoreCount = 0;
                                    // With a proxy, the launch waits for the geolocation observer
                                    // set up below (or its error observer). Without one, the
                                    // browser starts right away in the else branch.
                                    if(profileResponse.isProxyEnabled()) {
                                        Log.e("ProxyGet", profileId);
                                        if(profileResponse.getProxy().getMode().equals("http") || profileResponse.getProxy().getMode().equals("https")) {
                                            String proxyString = profileResponse.getProxy().getHost() + ":" + profileResponse.getProxy().getPort();
                                            orbitaArguments = orbitaArguments + " --proxy-server=" + proxyString;
                                            String host = profileResponse.getProxy().getHost();
                                            int port = profileResponse.getProxy().getPort();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
                                                    profileViewModel.getProxyGeo(proxy, profileResponse.getProxy().getUsername(), profileResponse.getProxy().getPassword());
                                                }
                                            }).start();
                                        } else if(profileResponse.getProxy().getMode().equals("socks5") || profileResponse.getProxy().getMode().equals("socks4")) {
                                            String proxyString = profileResponse.getProxy().getMode() + "://" + profileResponse.getProxy().getHost() + ":" + profileResponse.getProxy().getPort();
                                            orbitaArguments = orbitaArguments + " --proxy-server=" + proxyString;
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(profileResponse.getProxy().getHost(), profileResponse.getProxy().getPort()));
                                                    profileViewModel.getProxyGeo(proxy, profileResponse.getProxy().getUsername(), profileResponse.getProxy().getPassword());
                                                }
                                            }).start();
                                        } else if(profileResponse.getProxy().getMode().equals("tor") || profileResponse.getProxy().getMode().equals("gologin")) {
                                            orbitaArguments = orbitaArguments + " --proxy-server=" + profileResponse.getAutoProxyServer();
                                            int iend = profileResponse.getAutoProxyServer().lastIndexOf(":");
                                            String finalIp = profileResponse.getAutoProxyServer().substring(7, iend);
                                            String finalPort = profileResponse.getAutoProxyServer().substring(iend+1);
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A non-numeric port makes parseInt throw inside
                                                    // this thread, and no geolocation result is posted.
                                                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(finalIp, Integer.parseInt(finalPort)));
                                                    profileViewModel.getProxyGeo(proxy, profileResponse.getAutoProxyUsername(),profileResponse.getAutoProxyPassword());
                                                }
                                                }).start();
                                        }
                                    } else {
                                        if(getPackageManager().resolveContentProvider("org.orbita.browser.commands", 0) != null) {
                                            OrbitaService.CloseApp(ProfileActivity.this);
                                        }
                                        showNotification();
                                        startActivity(intent);
                                        if(progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                File archive = new File(commonDocumentDirPath() + ("profile.zip"));
                                                FilesKt.deleteRecursively(new File(commonDocumentDirPath() + ("profile")));
                                                FilesKt.deleteRecursively(archive);
                                            }
                                        });
                                        thread.start();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPrefError() {
                            // Same 5-attempt limit as the legacy branch: a "1" retries through
                            // startOrbita, a "0" ends with an error.
                            if(restoreCount < 5) {
                                profileViewModel.restoreProfile(profileId);
                                profileViewModel.getRestoreProfileResult().observe(ProfileActivity.this, new Observer<String>() {
                                    @Override
                                    public void onChanged(String s) {
                                        if(s != null) {
                                            if(s.equals("1")) {
                                                restoreCount = restoreCount + 1;
                                                profileViewModel.loadProfileS3("", profileId);
                                                profileViewModel.getProfileS3().observe(ProfileActivity.this, new Observer<ProfileResponse>() {
                                                    @Override
                                                    public void onChanged(ProfileResponse profileResponse) {
                                                        if(profileResponse != null) {
                                                            try {
                                                                startOrbita(profileResponse, profileId);
                                                                profileViewModel.clearS3();
                                                                profileViewModel.clearRestoreProfileResult();
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                });
                                            } else if(s.equals("0")) {
                                                Toast.makeText(ProfileActivity.this, "Error, try to restore profile", Toast.LENGTH_SHORT).show();
                                                restoreCount = 0;
                                                profileStatus.onError(profileId);
                                                for (int i = 0; i < profilesList.size(); i++) {
                                                    if (profilesList.get(i).getProfileId().equals(profileId)) {
                                                        profilesList.get(i).setProfileStatus("ready");
                                                    }
                                                }
                                                profileViewModel.clearRestoreProfileResult();
                                                if(progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(ProfileActivity.this, "Error, something went wrong", Toast.LENGTH_SHORT).show();
                                restoreCount = 0;
                                profileStatus.onError(profileId);
                                for (int i = 0; i < profilesList.size(); i++) {
                                    if (profilesList.get(i).getProfileId().equals(profileId)) {
                                        profilesList.get(i).setProfileStatus("ready");
                                    }
                                }
                                if(progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                    preferencesConverter.resetPrefs(profileId, scriptFinal, commonDocumentDirPath().getPath(), isLegacyOrbita());
                }
            }

            @Override
            public void onDownloadFailed() {
                Toast.makeText(ProfileActivity.this, "Error, try again", Toast.LENGTH_SHORT).show();
                profileStatus.onError(profileId);
                for (int i = 0; i < profilesList.size(); i++) {
                    if (profilesList.get(i).getProfileId().equals(profileId)) {
                        profilesList.get(i).setProfileStatus("ready");
                    }
                }
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onDownloadProgress(int currentProgress) {

            }
        };
        // Removes the previous load's observers so repeated launches do not stack geolocation
        // handlers.
        profileViewModel.getGeolocation().removeObservers(ProfileActivity.this);
        profileViewModel.getGeolocation().observe(ProfileActivity.this, new Observer<ProxyGeo>() {
            @Override
            public void onChanged(ProxyGeo proxyGeo) {
                if(proxyGeo != null) {
                    Log.e("geoGet", profileId);
                    // Must be serialized before the setters below run. The replace at 920 looks
                    // for this exact text in the Preferences file, so it has to be the pre-update
                    // serialization.
                    String written = convertObjToString(profileAgent);
                    // Ll holds latitude at index 0 and longitude at index 1. A non-numeric value
                    // makes parseFloat throw.
                    profileAgent.getGologin().getTimezone().setId(proxyGeo.getTimezone());
                    profileAgent.getGologin().getGeoLocation().setAccuracy(proxyGeo.getAccuracy());
                    profileAgent.getGologin().getGeoLocation().setLatitude(Float.parseFloat(proxyGeo.getLl().get(0)));
                    profileAgent.getGologin().getGeoLocation().setLongitude(Float.parseFloat(proxyGeo.getLl().get(1)));
                    // The archive was zipped before this lookup: put the proxy's place into its Preferences too.
                    PreferencesConverter preferencesConverter = new PreferencesConverter();
                    String script = convertObjToString(profileAgent), prefs = commonDocumentDirPath() + "/profile/Default";
                    // Swaps the old agent JSON body for the new one inside the Preferences file,
                    // with the outer braces dropped from both. The old text must appear verbatim
                    // in the file, or nothing is replaced and the file is saved unchanged.
                    preferencesConverter.save(preferencesConverter.load(prefs).replace(written.substring(1, written.length() - 1), script.substring(1, script.length() - 1)), prefs);
                    // Re-zipped after the patch, so the archive the browser reads carries the
                    // proxy's timezone and location.
                    ZipFile.zipFolder(new File(commonDocumentDirPath() + "/profile"));
                    Intent intent = getPackageManager().getLaunchIntentForPackage("org.gologin.orbita");
                    intent = Intent.makeRestartActivityTask(intent.getComponent());
                    if(getPackageManager().resolveContentProvider("org.orbita.browser.commands", 0) != null) {
                        OrbitaService.CloseApp(ProfileActivity.this);
                    }
                    showNotification();
                    startActivity(intent);
                    if(progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            File archive = new File(commonDocumentDirPath() + ("profile.zip"));
                            FilesKt.deleteRecursively(new File(commonDocumentDirPath() + ("profile")));
                            FilesKt.deleteRecursively(archive);
                        }
                    });
                    thread.start();
                    profileViewModel.clearGeolocation();
                }
            }
        });
        // As at 906, only one geo-error handler stays attached.
        profileViewModel.getGeoError().removeObservers(ProfileActivity.this);
        profileViewModel.getGeoError().observe(ProfileActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    String token = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("authToken", "");
                    // A failed proxy lookup ends the launch: the profile is marked as an error,
                    // nothing counts as running and the data is reloaded.
                    profileStatus.onError(profileId);
                    startedProfileId = "";
                    if(progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                    }
                    loadData(token);
                    Toast.makeText(ProfileActivity.this, "Failed to connect to server with proxy", Toast.LENGTH_SHORT).show();
                    profileViewModel.clearGeoError();

                }
            }
        });
        // The download starts last, after both geolocation observers are in place.
        FileDownloadService.FileDownloader fd = FileDownloadService.FileDownloader.getInstance(req, listener);
        fd.download(ProfileActivity.this);
    }

    /**
     * Starts a profile only when the browser package is installed and storage can be read. Without
     * permission the profile is stopped and permission requested; the caller has to start again.
     */
    public void startOrbita(ProfileResponse profileResponse, String profileId) throws IOException {
        if (!isPackageInstalled("org.gologin.orbita", getPackageManager())) {
            openInstallDialog();
        } else {
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //If the permission is not granted then it will ask for the permission
                profileStatus.onStop(profileId);
                requestStoragePermission(profileResponse);
            } else {
                File profiles = new File(commonDocumentDirPath().getPath());
                // Creates Documents/GoLogin/files on the first run; the download, unzip and zip
                // steps all write there.
                if (!profiles.exists()) {
                    profiles.mkdirs();
                }
                    loadProfile(profileResponse, profileId);
                }
        }
    }

    //Func to register Intercom
    private void registerIntercom(UserInfoResponse currentUserModel) {
        Registration registration = Registration.create().withUserId(currentUserModel.getId());
        Intercom.client().registerIdentifiedUser(registration);
        Intercom.client().handlePushMessage();

        UserAttributes userAttributes = new UserAttributes.Builder()
                .withName(currentUserModel.getEmail())
                .withEmail(currentUserModel.getEmail())
                .withCustomAttribute("createdAt", currentUserModel.getCreatedAt())
                .withUserId(currentUserModel.getId())

                .build();
        Intercom.client().updateUser(userAttributes);
    }

    //Function to create profileAgent
    public ProfileAgent getProfileAgent(ProfileResponse profileResponse) {
        // Builds the agent from the server profile. Returns null when the response or its
        // navigator is missing; other missing parts such as proxy, WebRTC or WebGL make it throw.
        ProfileAgent profileAgent;
        if(profileResponse != null) {
            if(profileResponse.getNavigator() != null) {
                // Resolution is "WIDTHxHEIGHT", e.g. "1920x1080" gives width 1920 and height 1080.
                // Without an "x", indexOf returns -1 and substring(0, -1) throws.
                int index = profileResponse.getNavigator().getResolution().indexOf("x");
                int width = Integer.parseInt(profileResponse.getNavigator().getResolution().substring(0, index));
                int height = Integer.parseInt(profileResponse.getNavigator().getResolution().substring(index + 1));
                // For the "tor" and "gologin" modes the credentials come from the auto-proxy
                // fields, not from getProxy(). This is the only difference between the two
                // branches.
                if(profileResponse.getProxy().getMode().equals("tor") || profileResponse.getProxy().getMode().equals("gologin")) {
                    Navigator navigator = new Navigator(profileResponse.getNavigator().getPlatform(), profileResponse.getNavigator().getMaxTouchPoints());
                    // This Proxy takes the password first and the username second.
                    com.quavitro.gologin_mobile.pojo.userAgent.Proxy proxy = new com.quavitro.gologin_mobile.pojo.userAgent.Proxy(profileResponse.getAutoProxyPassword(), profileResponse.getAutoProxyUsername());
                    WebRtc webRtc = new WebRtc(profileResponse.getWebRTC().getMode(), profileResponse.getWebRTC().getPublicIp(), null);
                    Metadata metadata = new Metadata(false, profileResponse.getWebGLMetadata().getRenderer(), profileResponse.getWebGLMetadata().getVendor());
                    WebGl webGl = new WebGl(metadata);
                    GeoLocation geoLocation = new GeoLocation(profileResponse.getGeolocation().getLatitude(),
                            profileResponse.getGeolocation().getLongitude(), profileResponse.getGeolocation().getAccuracy(),
                            profileResponse.getGeolocation().getMode());
                    MediaDevices mediaDevices = new MediaDevices(profileResponse.getMediaDevices().getAudioInputs(),
                            profileResponse.getMediaDevices().getAudioOutputs(),
                            profileResponse.getMediaDevices().getVideoInputs(), profileResponse.getMediaDevices().isEnableMasking(),
                            profileResponse.getMediaDevices().getUid());
                    Plugins plugins = new Plugins(true);
                    Storage storage = new Storage(true);
                    AudioContext audioContext = new AudioContext(false, (float) profileResponse.getAudioContext().getNoise());
                    Timezone timezone = new Timezone(profileResponse.getTimezone().getTimezone());
                    Gologin gologin = new Gologin(navigator, proxy, height, width,
                            profileResponse.getNavigator().getUserAgent(), webRtc, webGl, geoLocation,
                            mediaDevices, null, profileResponse.getNavigator().isDoNotTrack(),
                            plugins, storage, audioContext, profileResponse.getNavigator().getLanguage(),
                            profileResponse.getCanvas().getMode(), (float) profileResponse.getCanvas().getNoise(),
                            profileResponse.getNavigator().getHardwareConcurrency(), profileResponse.getNavigator().getDeviceMemory(),
                            "https://myip.example", timezone);
                    profileAgent = new ProfileAgent(gologin);
                } else {
                    Navigator navigator = new Navigator(profileResponse.getNavigator().getPlatform(), profileResponse.getNavigator().getMaxTouchPoints());
                    com.quavitro.gologin_mobile.pojo.userAgent.Proxy proxy = new com.quavitro.gologin_mobile.pojo.userAgent.Proxy(profileResponse.getProxy().getPassword(), profileResponse.getProxy().getUsername());
                    WebRtc webRtc = new WebRtc(profileResponse.getWebRTC().getMode(), profileResponse.getWebRTC().getPublicIp(), null);
                    Metadata metadata = new Metadata(false, profileResponse.getWebGLMetadata().getRenderer(), profileResponse.getWebGLMetadata().getVendor());
                    WebGl webGl = new WebGl(metadata);
                    GeoLocation geoLocation = new GeoLocation(profileResponse.getGeolocation().getLatitude(),
                            profileResponse.getGeolocation().getLongitude(), profileResponse.getGeolocation().getAccuracy(),
                            profileResponse.getGeolocation().getMode());
                    MediaDevices mediaDevices = new MediaDevices(profileResponse.getMediaDevices().getAudioInputs(),
                            profileResponse.getMediaDevices().getAudioOutputs(),
                            profileResponse.getMediaDevices().getVideoInputs(), profileResponse.getMediaDevices().isEnableMasking(),
                            profileResponse.getMediaDevices().getUid());
                    Plugins plugins = new Plugins(true);
                    Storage storage = new Storage(true);
                    AudioContext audioContext = new AudioContext(false, (float) profileResponse.getAudioContext().getNoise());
                    Timezone timezone = new Timezone(profileResponse.getTimezone().getTimezone());
                    Gologin gologin = new Gologin(navigator, proxy, height, width,
                            profileResponse.getNavigator().getUserAgent(), webRtc, webGl, geoLocation,
                            mediaDevices, null, profileResponse.getNavigator().isDoNotTrack(),
                            plugins, storage, audioContext, profileResponse.getNavigator().getLanguage(),
                            profileResponse.getCanvas().getMode(), (float) profileResponse.getCanvas().getNoise(),
                            profileResponse.getNavigator().getHardwareConcurrency(), profileResponse.getNavigator().getDeviceMemory(),
                            "https://myip.example", timezone);
                    profileAgent = new ProfileAgent(gologin);
                }
                // Local IPs and fonts are only set when the server sent them.
                if(profileResponse.getWebRTC().getLocalIps() != null) {
                    profileAgent.getGologin().getWebRtc().setLocalIps(profileResponse.getWebRTC().getLocalIps());
                }
                if(profileResponse.getFonts().getFamilies() != null) {
                    profileAgent.getGologin().setFonts(profileResponse.getFonts().getFamilies());
                }
                // Only the exact mode "mask" turns masking on; any other value, including "off",
                // leaves it false.
                if (profileResponse.getWebGLMetadata().getMode().equals("mask")) {
                    profileAgent.getGologin().getWebGl().getMetadata().setMode(true);
                } else {
                    profileAgent.getGologin().getWebGl().getMetadata().setMode(false);
                }
                return profileAgent;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static String getOrbitaArguments() {
        return orbitaArguments;
    }


    /**
     * The Object TypeToken makes Gson serialize by the runtime class, so every field of
     * ProfileAgent and its parts is written.
     */
    public static String convertObjToString(ProfileAgent profileAgent) {
        Gson gson = new Gson();
        return gson.toJson(profileAgent, new TypeToken<Object>() {
        }.getType());
    }

    /**
     * Shared Documents/GoLogin/files. Reading it needs the storage permission checked in
     * startOrbita.
     */
    public static File commonDocumentDirPath() {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS) + "/GoLogin/files");
    }

    /**
     * PUTs profilePath + ".zip" as the raw body to the given link. On completion both the folder
     * and its zip are deleted off the main thread; on error the profile goes back to "ready".
     */
    public void uploadFile(String profilePath, String uploadLink, String profileId) throws IOException {

            new BinaryUploadRequest(this, uploadLink)
                .setMethod("PUT")
                .setFileToUpload(profilePath + ".zip")
                .subscribe(this, this, new RequestObserverDelegate() {
                    @Override
                    public void onProgress(final Context context, UploadInfo uploadInfo) {
                        Log.e("uploadProgress", startedProfileId);
                    }
                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, Throwable throwable) {
                        profileStatus.onError(profileId);
                        // Every profile with this id in the shared list is put back to "ready".
                        for (int i = 0; i < profilesList.size(); i++) {
                            if (profilesList.get(i).getProfileId().equals(profileId)) {
                                profilesList.get(i).setProfileStatus("ready");
                            }
                        }
                    }
                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo) {
                        // The profile is stopped once the upload has finished.
                        profileStatus.onStop(profileId);
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                File archive = new File(profilePath + ".zip");
                                FilesKt.deleteRecursively(new File(profilePath));
                                FilesKt.deleteRecursively(archive);
                            }
                        });
                        thread.start();
                    }
                    @Override
                    public void onCompletedWhileNotObserving() {
                    }
                    @Override
                    public void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

                    }
                });
    }


    //method to request the permission
    private void requestStoragePermission(ProfileResponse profileResponse) {
        // The rationale dialog only appears after an earlier refusal. Otherwise the system prompt
        // is shown directly.
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously, explain why it is needed
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Permission needed")
                    .setMessage("This permission is needed because we download profiles to your device")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                        dialogInterface.dismiss();
                        }
                        })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                    }).create();
            alertDialog.show();
        } else {
            //And finally ask for the permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {
            //If permission is denied
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            } else {
                //Displaying another toast otherwise
                Toast.makeText(this, "Now you can start orbita", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void createProgressDialog() {
        // A custom layout is set after show(), because the dialog fills in its own content when
        // first shown. Cancelling is disabled, so only code dismisses it.
        progressDialog = new ProgressDialog(ProfileActivity.this);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    public Context getContext() {
        return this;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    // Back from another screen (create, edit, folders): the tabs and lists show what it changed.
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshData(authToken);
    }

    @Override
    protected void onStart() { // started when opening app
        super.onStart();
        // onStop unregisters it, so a return to the screen still hears of a downloaded update.
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(installStateUpdatedListener);
        }
        // A dialog left from before the activity stopped is closed and dropped. Every user checks
        // progressDialog for null first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "channel_id01";

    private void showNotification() {
        createNotificationChannel();
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Tapping the notification reopens this screen in a cleared task.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_NO_CREATE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

        builder.setSmallIcon(R.drawable.ic_main_logo);
        builder.setContentTitle("You are using gologin");
        builder.setContentText("Profile \"" + startedProfileId + "\"");
        // Priority applies below Android O; from O on, the channel's importance decides.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // The notification stays after a tap; prepareProfileForUpload cancels it by
        // NOTIFICATION_ID.
        builder.setAutoCancel(false);
        builder.setContentIntent(contentIntent);
        builder.addAction(R.drawable.ic_search_icon, "Stop profile", endSession());

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        notificationManagerCompat.notify(NOTIFICATION_ID, builder.build());
    }

    private void createNotificationChannel() {
        // Channels exist only from Android O on. Creating one again with the same id is allowed,
        // so this runs before every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "My Notification";
            String description = "My notification description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The returned intent reopens this screen with uploadId holding the profile running when the
     * notification was built. FLAG_ONE_SHOT lets it be used only once.
     */
    private PendingIntent endSession() {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("uploadId", startedProfileId);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Intent intent2 = new Intent(this, NotificationReciever.class);

        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 0, intent2,
                PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }

    /**
     * Walks the whole view tree. Every view except text fields hides the keyboard on touch and
     * returns false, so the touch is still handled as usual.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(ProfileActivity.this);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Nothing to hide when no view has focus.
        if(view != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // The notification's "Stop profile" action brings this screen back (singleTop) with the running profile.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("uploadId") != null) {
            onUploadClick();
        }
    }

    @Override
    public void onUploadClick() {
        // Uploads the profile in startedProfileId, not the one in the intent's uploadId extra.
        prepareProfileForUpload(startedProfileId, null, null);
    }
}
