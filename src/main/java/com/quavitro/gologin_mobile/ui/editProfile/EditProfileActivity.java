/*
 * Loads the profile by its id through the view model and fills the shared form with its
 * fingerprint first, then its name, OS, proxy and time zone. The loaded profile is kept and edited
 * in place on Save: the form's name, navigator, WebGL metadata, fonts and proxy are written into
 * it, and the whole object is sent as an update. As on the create screen, "1" as the post result
 * closes the screen, while any other result is shown and Save is enabled again.
 */
package com.quavitro.gologin_mobile.ui.editProfile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.Proxy;
import com.quavitro.gologin_mobile.pojo.editProfile.EditProfile;
import com.quavitro.gologin_mobile.ui.createProfile.ProfileForm;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;

/**
 * Screen for editing the profile whose id comes in the Intent extra "profileId": the profile fills
 * the create screen's form, and Save sends it back with the form's changes.
 */
public class EditProfileActivity extends AppCompatActivity {
    private ProfileForm profileForm;
    private EditProfileViewModel editProfileViewModel;
    /**
     * The loaded profile; Save writes the form's edits into it, so fields the form does not show
     * are sent back unchanged.
     */
    private EditProfile editProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_profile);

        final String token = ProfileActivity.currentToken;
        // The same id both loads and updates the profile.
        final String profileId = getIntent().getStringExtra("profileId");
        profileForm = new ProfileForm(this, "Edit profile");
        editProfileViewModel = ViewModelProviders.of(this).get(EditProfileViewModel.class);

        editProfileViewModel.getFingerprint().observe(this, new Observer<EditProfile>() {
            @Override
            public void onChanged(EditProfile profile) {
                if (profile != null) {
                    editProfile = profile;
                    // Expects the profile to carry WebGL params, fonts and a time zone object.
                    profileForm.fillFingerprint(profile.getNavigator(), profile.getWebGLMetadata(),
                            profile.getWebglParams().getGlParamValues(), profile.getFonts().getFamilies());
                    // Runs after fillFingerprint; this screen sets no OS listener, so checking the
                    // OS here requests no new fingerprint.
                    profileForm.fillProfile(profile.getName(), profile.getOs(), profile.getProxy(), profile.getTimezone().getTimezone());
                    editProfileViewModel.clearProfileFingerprint();
                }
            }
        });
        // Requested only after the observer is in place.
        editProfileViewModel.getProfileFingerprint(token, profileId);

        profileForm.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profileForm.btnSave.setEnabled(false);
                editProfile.setName(profileForm.getName());
                profileForm.readNavigator(editProfile.getNavigator());
                profileForm.readWebGlMetadata(editProfile.getWebGLMetadata());
                editProfile.getFonts().setFamilies(profileForm.getSelectedFonts());
                // The profile's own proxy object is reused when there is one, so only the fields
                // the form covers change.
                Proxy proxy = profileForm.readProxy(editProfile.getProxy() != null ? editProfile.getProxy() : new Proxy());
                editProfile.setProxy(proxy);
                // Comparing from the constant keeps a null mode from throwing.
                editProfile.setProxyEnabled(!"none".equals(proxy.getMode()));
                editProfileViewModel.updateProfile(token, editProfile, profileId);
            }
        });
        editProfileViewModel.getPostResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // "1" marks success; any other non-null text is shown as the error.
                    if (s.equals("1")) {
                        finish();
                    } else {
                        Toast.makeText(EditProfileActivity.this, s, Toast.LENGTH_SHORT).show();
                        profileForm.btnSave.setEnabled(true);
                    }
                    editProfileViewModel.clearPostResult();
                }
            }
        });
    }
}
