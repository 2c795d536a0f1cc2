package com.quavitro.gologin_mobile.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.TestSession;
import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.api.ApiService;
import com.quavitro.gologin_mobile.pojo.fullProfile.ProfileResponse;
import com.quavitro.gologin_mobile.pojo.profilesV2.Profile;
import com.quavitro.gologin_mobile.pojo.createProfilePost.CreateProfilePost;
import com.quavitro.gologin_mobile.profiles.ProfilesTest;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;
import com.quavitro.gologin_mobile.ui.profile.ProfileStatus;
import com.quavitro.gologin_mobile.ui.profile.ProfileViewModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;
import stub.host.BrowserStandIn;

/** Running a profile in the browser app and uploading it when it stops, as the profile list starts them. */
@RunWith(RobolectricTestRunner.class)
public class RunProfileTest {

    private static final String ZONE = "Antarctica/Troll";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final Set<String> created = new HashSet<>();
    private ApiService api;
    private ProfileActivity activity;
    private ActivityController<ProfileActivity> controller;

    @Before
    public void signUp() {
        TestSession.signUp();
        api = ApiFactory.getInstance("").getApiService();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void open(boolean legacyBrowser) {
        BrowserStandIn.install(legacyBrowser);
        controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        activity = controller.get();
        activity.profileStatus = new ProfileStatus() {
            @Override
            public void onRun(String id) {
                events.add("running " + id);
            }

            @Override
            public void onStop(String id) {
                events.add("ready " + id);
            }

            @Override
            public void onError(String id) {
                events.add("error " + id);
            }
        };
    }

    /** A new profile on the backend with the given proxy, as the list would load it before a run. */
    private ProfileResponse profile(String proxyMode, int port, boolean login) {
        String proxy = proxyMode == null ? "\"proxyEnabled\":false" : "\"proxyEnabled\":true,\"proxy\":{\"mode\":\"" + proxyMode
                + "\",\"host\":\"127.0.0.1\",\"port\":" + port + (login ? ",\"username\":\"" + StubBackend.proxyUsername()
                + "\",\"password\":\"" + StubBackend.proxyPassword() + "\"" : "") + "}";
        api.postProfile(new Gson().fromJson("{\"name\":\"Shop\",\"os\":\"win\",\"timezone\":{\"timezone\":\"" + ZONE + "\"},"
                + proxy + "}", CreateProfilePost.class)).blockingAwait();
        for (Profile listed : api.getProfiles().blockingGet().getProfiles()) {
            if (created.add(listed.getId())) return api.getProfileS3(listed.getId()).blockingGet();
        }
        throw new AssertionError("the new profile is not listed");
    }

    /** Runs the profile; returns the browser's settings (rewritten by the app) once the app has launched it. */
    private JsonObject run(ProfileResponse profile) throws Exception {
        activity.startOrbita(profile, profile.getId());
        Intent[] launched = new Intent[1];
        TestSession.await(() -> (launched[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BrowserStandIn.PACKAGE, launched[0].getComponent().getPackageName());
        assertEquals("running " + profile.getId(), events.get(events.size() - 1));
        BrowserStandIn.launch(launched[0]);
        JsonObject settings = settings(Files.readAllBytes(new File(BrowserStandIn.profile(), "Default/Preferences").toPath()));
        assertEquals(profile.getNavigator().getResolution(), settings.get("screenWidth") + "x" + settings.get("screenHeight"));
        return settings;
    }

    private static JsonObject settings(byte[] preferences) {
        return JsonParser.parseString(new String(preferences, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("gologin");
    }

    private static byte[] entry(byte[] zip, String name) {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals(name)) return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new AssertionError(name + " not in the archive");
    }

    private static byte[] get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Waits while letting the main looper's clock run (the app gives the browser a second to export). */
    private static void awaitRunning(BooleanSupplier cond) {
        TestSession.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return cond.getAsBoolean();
        });
    }

    private void assertNotLaunched() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next == null || !BrowserStandIn.PACKAGE.equals(next.getComponent().getPackageName()));
    }

    @Test
    public void runsWithoutProxy() throws Exception {
        open(false);
        JsonObject settings = run(profile(null, 0, false));
        assertEquals(ZONE, settings.getAsJsonObject("timezone").get("id").getAsString());
    }

    @Test
    public void runsThroughHttpProxyWithTheProxysTimeZone() throws Exception {
        open(false);
        int tunnels = StubBackend.httpProxyTunnels(true);
        JsonObject settings = run(profile("http", StubBackend.httpProxyPort(true), true));
        assertEquals(TimeZone.getDefault().getID(), settings.getAsJsonObject("timezone").get("id").getAsString());
        assertTrue(StubBackend.httpProxyTunnels(true) > tunnels);
    }

    @Test
    public void runsThroughSocksProxy() throws Exception {
        open(false);
        int tunnels = StubBackend.socksProxyTunnels(true);
        JsonObject settings = run(profile("socks5", StubBackend.socksProxyPort(true), true));
        assertEquals(TimeZone.getDefault().getID(), settings.getAsJsonObject("timezone").get("id").getAsString());
        assertTrue(StubBackend.socksProxyTunnels(true) > tunnels);
    }

    @Test
    public void runsThroughTheBackendsOwnProxy() throws Exception {
        open(false);
        int tunnels = StubBackend.httpProxyTunnels(true);
        JsonObject settings = run(profile("gologin", 0, false));
        assertEquals(TimeZone.getDefault().getID(), settings.getAsJsonObject("timezone").get("id").getAsString());
        assertTrue(StubBackend.httpProxyTunnels(true) > tunnels);
    }

    /** Stopping uploads the browser's export; a second profile in the same session gets its own proxy place and status. */
    @Test
    public void stopUploadsTheBrowsersProfile() throws Exception {
        open(false);
        ProfileResponse first = profile(null, 0, false);
        run(first);
        stop(first);
        ProfileResponse second = profile("http", StubBackend.httpProxyPort(true), true);
        JsonObject settings = run(second);
        assertEquals(TimeZone.getDefault().getID(), settings.getAsJsonObject("timezone").get("id").getAsString());
        stop(second);
        assertEquals(List.of("running " + first.getId(), "ready " + first.getId(), "running " + second.getId(),
                "ready " + second.getId()), events);
    }

    private void stop(ProfileResponse profile) throws Exception {
        byte[] running = Files.readAllBytes(new File(BrowserStandIn.profile(), "Default/Preferences").toPath());
        int before = events.size();
        activity.prepareProfileForUpload(profile.getId(), null, null);
        awaitRunning(() -> events.size() > before);
        byte[] served = get("https://profiles.example/" + profile.getS3Path());
        assertEquals(new String(running, StandardCharsets.UTF_8), new String(entry(served, "Default/Preferences"), StandardCharsets.UTF_8));
    }

    /** The running profile's notification offers "Stop profile", which brings the screen back to upload it. */
    @Test
    public void notificationActionStopsAndUploads() throws Exception {
        open(false);
        ProfileResponse profile = profile(null, 0, false);
        run(profile);
        Notification.Action action = notification().actions[0];
        assertEquals("Stop profile", action.title.toString());
        action.actionIntent.send();
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        awaitRunning(() -> events.contains("ready " + profile.getId()));
        assertEquals(null, notification());
    }

    private Notification notification() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(ProfileActivity.NOTIFICATION_ID);
    }

    /** Stop on the row right after coming back, before the reload replaces the page: one upload, the dialog closes, the notification goes. */
    @Test
    public void stopPressedRightAfterComingBackUploadsOnce() throws Exception {
        ProfileResponse profile = profile(null, 0, false);
        open(false);
        TestSession.await(() -> ProfilesTest.visibleList(activity) != null && ProfilesTest.visibleList(activity).getChildCount() == 1);
        ProfilesTest.row(activity, "Shop").findViewById(R.id.profiles_item_run).performClick();
        Intent[] launched = new Intent[1];
        TestSession.await(() -> (launched[0] = shadowOf(app).getNextStartedActivity()) != null);
        BrowserStandIn.launch(launched[0]);
        byte[] running = Files.readAllBytes(new File(BrowserStandIn.profile(), "Default/Preferences").toPath());

        View stop = ProfilesTest.row(activity, "Shop").findViewById(R.id.profiles_item_stop);
        RecyclerView page = ProfilesTest.visibleList(activity);
        controller.pause().stop().restart().start().resume();
        stop.performClick();
        TestSession.await(() -> ProfilesTest.visibleList(activity) != page);
        awaitRunning(() -> !activity.progressDialog.isShowing() && ProfilesTest.visibleList(activity).getChildCount() == 1
                && Arrays.equals(running, entry(StubBackend.profileArchive(profile.getId()), "Default/Preferences")));
        assertEquals("ready", ((TextView) ProfilesTest.row(activity, "Shop").findViewById(R.id.profiles_item_status)).getText().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(null, notification());
    }

    @Test
    public void legacyBrowserRunsAndUploadsTheAppsFolder() throws Exception {
        open(true);
        ProfileResponse profile = profile(null, 0, false);
        activity.startOrbita(profile, profile.getId());
        TestSession.await(() -> !events.isEmpty());
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserStandIn.PACKAGE, launched.getComponent().getPackageName());

        activity.prepareProfileForUpload(profile.getId(), null, null);
        awaitRunning(() -> events.size() == 2);
        JsonObject uploaded = settings(entry(StubBackend.profileArchive(profile.getId()), "Default/Preferences"));
        assertEquals(profile.getNavigator().getResolution(), uploaded.get("screenWidth") + "x" + uploaded.get("screenHeight"));
    }

    /** The view model's upload puts the archive itself at the storage link, not a form around it. */
    @Test
    public void viewModelUploadSendsTheArchiveAsIs() throws Exception {
        ProfileResponse profile = profile(null, 0, false);
        File folder = RuntimeEnvironment.getTempDirectory().create("upload").toFile();
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(archive)) {
            zip.putNextEntry(new ZipEntry("Default/Preferences"));
            zip.write("{\"profile\":{\"name\":\"Shop\"}}".getBytes(StandardCharsets.UTF_8));
        }
        Files.write(new File(folder, "profile.zip").toPath(), archive.toByteArray());
        String link = api.getLink(profile.getId()).execute().body();
        new ProfileViewModel().uploadProfile("file", new File(folder, "profile").getPath(), link, app);
        TestSession.await(() -> Arrays.equals(archive.toByteArray(), StubBackend.profileArchive(profile.getId())));
    }

    @Test
    public void failedDownloadReportsAnError() throws Exception {
        open(false);
        ProfileResponse profile = profile(null, 0, false);
        api.deleteProfile(profile.getId()).blockingAwait();
        activity.startOrbita(profile, profile.getId());
        TestSession.await(() -> !events.isEmpty());
        assertEquals(List.of("error " + profile.getId()), events);
        assertEquals("Error, try again", ShadowToast.getTextOfLatestToast());
        assertNotLaunched();
    }

    @Test
    public void unreachableProxyStopsTheRun() throws Exception {
        open(false);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ProfileResponse profile = profile("http", closedPort, false);
        activity.startOrbita(profile, profile.getId());
        TestSession.await(() -> events.size() == 2);
        assertEquals(List.of("running " + profile.getId(), "error " + profile.getId()), events);
        assertEquals("Failed to connect to server with proxy", ShadowToast.getTextOfLatestToast());
        assertNotLaunched();
        assertEquals("", activity.startedProfileId);
        assertEquals(null, notification());
    }

    @Test
    public void preferencesWithoutTheSectionAreRestoredFirst() throws Exception {
        open(false);
        ProfileResponse profile = profile(null, 0, false);
        ByteArrayOutputStream bare = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bare)) {
            zip.putNextEntry(new ZipEntry("Default/Preferences"));
            zip.write("{\"profile\":{\"name\":\"Shop\"}}".getBytes(StandardCharsets.UTF_8));
        }
        String link = api.getLink(profile.getId()).execute().body();
        new OkHttpClient().newCall(new Request.Builder().url(link).put(RequestBody.create(bare.toByteArray())).build()).execute().close();

        run(profile);
    }
}
