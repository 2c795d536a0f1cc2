/*
 * Builds the new-profile screen on the shared form. Each OS choice asks the view model for a fresh
 * fingerprint, which fills the form and is kept as the base of the post. On Save, the form's proxy
 * decides the path: with mode "none" the profile is posted at once with the device time zone;
 * otherwise the proxy's location is first looked up on a worker thread, and the post goes out when
 * that answer arrives, carrying its time zone. Each observer skips null and clears the value it
 * handled through the view model. Save stays disabled from a tap until a failure re-enables it or
 * a success closes the screen.
 */
package com.quavitro.gologin_mobile.ui.createProfile;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.Proxy;
import com.quavitro.gologin_mobile.pojo.ProxyGeo;
import com.quavitro.gologin_mobile.pojo.createProfile.CreateProfilePojo;
import com.quavitro.gologin_mobile.pojo.createProfilePost.CreateProfilePost;
import com.quavitro.gologin_mobile.pojo.createProfilePost.Fonts;
import com.quavitro.gologin_mobile.pojo.createProfilePost.MediaDevices;
import com.quavitro.gologin_mobile.pojo.createProfilePost.Timezone;
import com.quavitro.gologin_mobile.pojo.createProfilePost.WebRTC;
import com.quavitro.gologin_mobile.ui.otherWebGl.WebGlModel;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Screen for a new profile: the chosen OS's fingerprint fills the form; Save posts the profile,
 * with its proxy's time zone when a proxy is set, else the device's.
 */
public class CreateProfileActivity extends AppCompatActivity {
    // The WebGL parameters OtherWebGlActivity shows.
    public static ArrayList<WebGlModel> webGlModels = new ArrayList<>();

    /**
     * Shared view wrapper; makePost reads the user's edits from it.
     */
    private ProfileForm profileForm;
    private CreateProfileViewModel createProfileViewModel;
    /**
     * The latest fingerprint received; makePost writes the form's edits into its navigator and
     * WebGL metadata in place, and sends the rest of it as it came.
     */
    private CreateProfilePojo fingerprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_profile);

        // Read once here, so every request of this screen uses the token that was current when it
        // was created.
        final String token = ProfileActivity.currentToken;
        // Must follow setContentView, because the form looks up its views in the activity.
        profileForm = new ProfileForm(this, "Create profile");
        createProfileViewModel = ViewModelProviders.of(this).get(CreateProfileViewModel.class);
        // Sets up the fingerprint flow and picks the starting OS, which triggers the first
        // fingerprint request.
        setFingerprint(token);
        setBtnSave(token);
    }

    private void setFingerprint(final String token) {
        createProfileViewModel.getFingerprint().observe(this, new Observer<CreateProfilePojo>() {
            @Override
            public void onChanged(CreateProfilePojo createProfilePojo) {
                // Skips null; a fingerprint that arrives replaces the kept one and refills every
                // fingerprint field, discarding edits already made to them.
                if (createProfilePojo != null) {
                    fingerprint = createProfilePojo;
                    profileForm.fillFingerprint(createProfilePojo.getNavigator(), createProfilePojo.getWebGLMetadata(),
                            createProfilePojo.getWebglParams().getGlParamValues(), createProfilePojo.getFonts());
                    createProfileViewModel.clearFingerprint();
                }
            }
        });
        createProfileViewModel.getFingerprintError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any non-null error gives the same short message; nothing here retries, so asking
                // again needs another change of OS.
                if (s != null) {
                    Toast.makeText(CreateProfileActivity.this, "Error, try again", Toast.LENGTH_SHORT).show();
                    createProfileViewModel.clearFingerprintError();
                }
            }
        });
        profileForm.os.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Fires on each change of the checked OS; getOs maps the checked button to its
                // code, e.g. the Mac button gives "mac".
                createProfileViewModel.makeFingerprint(token, profileForm.getOs(), false);
            }
        });
        // Set after the listener, so a change of the checked button here runs it and requests a
        // fingerprint for Windows.
        profileForm.os.check(R.id.create_profile_os_win);
        // Until a proxy is located on Save, the form shows the device's time zone.
        profileForm.setTimezone(TimeZone.getDefault().getID());
    }

    private void setBtnSave(final String token) {
        profileForm.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so a second tap cannot send a second post; a geo error or a
                // failed post re-enables it, and a successful post closes the screen.
                profileForm.btnSave.setEnabled(false);
                // A fresh Proxy receives the form's fields; makePost reads them again for the post
                // itself.
                final Proxy proxy = profileForm.readProxy(new Proxy());
                // With no proxy there is nothing to locate, so the device time zone goes straight
                // into the post.
                if (proxy.getMode().equals("none")) {
                    createProfileViewModel.postProfile(token, makePost(TimeZone.getDefault().getID()));
                } else {
                    // Off the main thread, as the address may need a name lookup.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only "http" maps to an HTTP proxy; "socks4" and "socks5" both map to
                            // SOCKS.
                            java.net.Proxy.Type type = proxy.getMode().equals("http") ? java.net.Proxy.Type.HTTP : java.net.Proxy.Type.SOCKS;
                            createProfileViewModel.getProxyGeo(new java.net.Proxy(type, new InetSocketAddress(proxy.getHost(), proxy.getPort())),
                                    proxy.getUsername(), proxy.getPassword());
                        }
                    }).start();
                }
            }
        });

        createProfileViewModel.getGeolocation().observe(this, new Observer<ProxyGeo>() {
            @Override
            public void onChanged(ProxyGeo proxyGeo) {
                // The located time zone is shown on the form and used for the post, so with a
                // proxy the post always waits for this answer.
                if (proxyGeo != null) {
                    profileForm.setTimezone(proxyGeo.getTimezone());
                    createProfileViewModel.postProfile(token, makePost(proxyGeo.getTimezone()));
                    createProfileViewModel.clearGeolocation();
                }
            }
        });
        createProfileViewModel.getGeoError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Without a location no post is sent; Save comes back so the user can change the
                // proxy and try again.
                if (s != null) {
                    Toast.makeText(CreateProfileActivity.this, "Failed to connect to server with proxy", Toast.LENGTH_SHORT).show();
                    profileForm.btnSave.setEnabled(true);
                    createProfileViewModel.clearGeoError();
                }
            }
        });
        createProfileViewModel.getPostResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // The string "1" marks success and closes the screen; any other non-null value
                    // is shown as the message and Save is enabled again.
                    if (s.equals("1")) {
                        finish();
                    } else {
                        Toast.makeText(CreateProfileActivity.this, s, Toast.LENGTH_SHORT).show();
                        profileForm.btnSave.setEnabled(true);
                    }
                    createProfileViewModel.clearPostResult();
                }
            }
        });
    }

    /**
     * The new profile: the fingerprint with the form's changes, its fonts and proxy, and the time
     * zone given.
     */
    private CreateProfilePost makePost(String timezone) {
        // Writes the form's edits into the kept fingerprint's own objects, which the post then
        // carries.
        profileForm.readNavigator(fingerprint.getNavigator());
        profileForm.readWebGlMetadata(fingerprint.getWebGLMetadata());
        Proxy proxy = profileForm.readProxy(new Proxy());
        // Families come from the form's current choice; masking and DOM rect are always switched
        // on.
        Fonts fonts = new Fonts();
        fonts.setEnableMasking(true);
        fonts.setEnableDomRect(true);
        fonts.setFamilies(profileForm.getSelectedFonts());
        ArrayList<String> localIps = new ArrayList<>();
        // Missing WebRTC data or a null list gives an empty list; each entry is turned into text
        // with String.valueOf.
        if (fingerprint.getWebRTC() != null && fingerprint.getWebRTC().getLocalIps() != null) {
            for (Object localIp : fingerprint.getWebRTC().getLocalIps()) {
                localIps.add(String.valueOf(localIp));
            }
        }
        // The first argument is always true; the device lists are passed over from the
        // fingerprint.
        MediaDevices mediaDevices = new MediaDevices(true, fingerprint.getMediaDevices().getAudioInputs(),
                fingerprint.getMediaDevices().getAudioOutputs(), fingerprint.getMediaDevices().getVideoInputs());
        // The proxy flag is on for any mode but "none"; the cast of the pixel ratio drops any
        // fraction, e.g. 2.75 becomes 2.
        return new CreateProfilePost(profileForm.getName(), !proxy.getMode().equals("none"), null, false, "", false,
                false, "", proxy, "chrome", fingerprint.getOs(), new Timezone(true, true, timezone),
                fingerprint.getNavigator(), fingerprint.getCanvas(), null, new WebRTC("alerted", true, true, false, "", true, localIps),
                null, fingerprint.getWebGLMetadata(), null, fonts, mediaDevices, null, null,
                null, null, (int) fingerprint.getDevicePixelRatio(), fingerprint.getWebglParams(), false);
    }
}
