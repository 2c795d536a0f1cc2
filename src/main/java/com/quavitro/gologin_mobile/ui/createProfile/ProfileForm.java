/*
 * Wraps the views of the create_profile layout for both profile screens: fill methods copy data
 * into the fields, and read methods copy the fields back into objects the caller passes in.
 * Besides the views it keeps three pieces of state: the WebGL parameters, every font of the
 * fingerprint, and the names currently chosen. WebGL parameters reach another activity through
 * CreateProfileActivity's static list, while fonts are picked in a dialog whose Save replaces the
 * chosen names. The constructor needs the activity's content view already set, since it looks up
 * each view there.
 */
package com.quavitro.gologin_mobile.ui.createProfile;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.pojo.GlParamValue;
import com.quavitro.gologin_mobile.pojo.Proxy;
import com.quavitro.gologin_mobile.pojo.createProfilePost.Navigator;
import com.quavitro.gologin_mobile.pojo.createProfilePost.WebGLMetadata;
import com.quavitro.gologin_mobile.ui.fontEdit.FontItemAdapter;
import com.quavitro.gologin_mobile.ui.fontEdit.FontModel;
import com.quavitro.gologin_mobile.ui.otherWebGl.OtherWebGlActivity;
import com.quavitro.gologin_mobile.ui.otherWebGl.WebGlModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile form (layout create_profile) of the create and the edit screen: fingerprint fields,
 * WebGL parameters, fonts, proxy and time zone.
 */
public class ProfileForm {
    /**
     * Parallel to OS_IDS: the code at index i belongs to the radio button at the same index, and
     * both getOs and fillProfile rely on that order.
     */
    private static final String[] OS = {"win", "mac", "lin", "android"};
    private static final int[] OS_IDS = {R.id.create_profile_os_win, R.id.create_profile_os_mac,
            R.id.create_profile_os_lin, R.id.create_profile_os_android};
    /**
     * Parallel to PROXY_MODE_IDS in the same way, e.g. index 1 pairs "http" with the HTTP button.
     */
    private static final String[] PROXY_MODES = {"none", "http", "socks4", "socks5"};
    private static final int[] PROXY_MODE_IDS = {R.id.create_profile_proxy_none, R.id.create_profile_proxy_http,
            R.id.create_profile_proxy_socks4, R.id.create_profile_proxy_socks5};

    private AppCompatActivity activity;
    /**
     * Public so each screen can listen to OS changes and handle Save itself.
     */
    public RadioGroup os;
    public MaterialButton btnSave;
    private TextInputEditText name;
    private TextInputEditText userAgent;
    private TextInputEditText resolution;
    private TextInputEditText language;
    private TextInputEditText webGlVendor;
    private TextInputEditText webGlRenderer;
    private TextView webGlParams;
    private TextView fonts;
    private RadioGroup proxyMode;
    private TextInputEditText proxyHost;
    private TextInputEditText proxyPort;
    private TextInputEditText proxyLogin;
    private TextInputEditText proxyPassword;
    private TextView timezone;

    /**
     * Replaced, not copied into, by fillFingerprint; the WebGL button builds its rows from it.
     */
    private List<GlParamValue> glParamValues = new ArrayList<>();
    /**
     * Every font of the last fingerprint, each with the checked state the dialog shows.
     */
    private ArrayList<FontModel> fontModels = new ArrayList<>();
    /**
     * Names of the chosen fonts; getSelectedFonts hands out this very list, so it is replaced
     * rather than cleared when the choice changes.
     */
    private ArrayList<String> selectedFonts = new ArrayList<>();

    public ProfileForm(final AppCompatActivity activity, String title) {
        this.activity = activity;
        os = activity.findViewById(R.id.create_profile_os);
        btnSave = activity.findViewById(R.id.create_profile_save);
        name = activity.findViewById(R.id.create_profile_name);
        userAgent = activity.findViewById(R.id.create_profile_user_agent);
        resolution = activity.findViewById(R.id.create_profile_resolution);
        language = activity.findViewById(R.id.create_profile_language);
        webGlVendor = activity.findViewById(R.id.create_profile_webgl_vendor);
        webGlRenderer = activity.findViewById(R.id.create_profile_webgl_renderer);
        webGlParams = activity.findViewById(R.id.create_profile_webgl_params);
        fonts = activity.findViewById(R.id.create_profile_fonts);
        proxyMode = activity.findViewById(R.id.create_profile_proxy_mode);
        proxyHost = activity.findViewById(R.id.create_profile_proxy_host);
        proxyPort = activity.findViewById(R.id.create_profile_proxy_port);
        proxyLogin = activity.findViewById(R.id.create_profile_proxy_login);
        proxyPassword = activity.findViewById(R.id.create_profile_proxy_password);
        timezone = activity.findViewById(R.id.create_profile_timezone);

        // The layout's toolbar becomes the action bar, with the title given by the screen.
        Toolbar toolbar = activity.findViewById(R.id.profiles_toolbar);
        activity.setSupportActionBar(toolbar);
        ((MaterialTextView) activity.findViewById(R.id.toolbar_text)).setText(title);
        activity.findViewById(R.id.btn_back_create_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back leaves the screen without saving anything.
                activity.finish();
            }
        });

        // OtherWebGlActivity filters the list it is given in place, so it gets fresh rows each time.
        webGlParams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static list is shared, so it is emptied before this form's parameters go in;
                // each value becomes text, e.g. 4096 gives "4096" and null gives "null".
                CreateProfileActivity.webGlModels.clear();
                for (GlParamValue glParamValue : glParamValues) {
                    CreateProfileActivity.webGlModels.add(new WebGlModel(glParamValue.getName(), String.valueOf(glParamValue.getValue())));
                }
                activity.startActivity(new Intent(activity, OtherWebGlActivity.class));
            }
        });
        fonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFonts();
            }
        });
    }

    /**
     * Fills the fingerprint fields; every font of the fingerprint starts chosen.
     */
    public void fillFingerprint(Navigator navigator, WebGLMetadata webGLMetadata, List<GlParamValue> glParamValues, List<String> fontNames) {
        // Navigator and metadata must be non-null here; their text replaces whatever the fields
        // held.
        userAgent.setText(navigator.getUserAgent());
        resolution.setText(navigator.getResolution());
        language.setText(navigator.getLanguage());
        webGlVendor.setText(webGLMetadata.getVendor());
        webGlRenderer.setText(webGLMetadata.getRenderer());
        // A null list counts as empty, so the label then reads "WebGL parameters: 0".
        this.glParamValues = glParamValues != null ? glParamValues : new ArrayList<GlParamValue>();
        webGlParams.setText("WebGL parameters: " + this.glParamValues.size());
        fontModels.clear();
        // A new list, so one handed out earlier by getSelectedFonts keeps its contents.
        selectedFonts = new ArrayList<>();
        if (fontNames != null) {
            for (String fontName : fontNames) {
                fontModels.add(new FontModel(fontName, true));
            }
            // Duplicate names stay duplicated in both lists.
            selectedFonts.addAll(fontNames);
        }
        showFontsCount();
        // Save is enabled once there is a fingerprint to send.
        btnSave.setEnabled(true);
    }

    /**
     * Fills the fields an existing profile has beyond its fingerprint.
     */
    public void fillProfile(String profileName, String osName, Proxy proxy, String timezoneName) {
        name.setText(profileName);
        // An existing profile keeps its OS.
        for (int i = 0; i < OS.length; i++) {
            // Checks the button whose code matches osName; an unknown name leaves the earlier
            // choice checked, and every button is disabled either way.
            if (OS[i].equals(osName)) {
                os.check(OS_IDS[i]);
            }
            activity.findViewById(OS_IDS[i]).setEnabled(false);
        }
        if (proxy != null) {
            // Cleared first, so a mode not in PROXY_MODES leaves no button checked.
            proxyMode.clearCheck();
            for (int i = 0; i < PROXY_MODES.length; i++) {
                if (PROXY_MODES[i].equals(proxy.getMode())) {
                    proxyMode.check(PROXY_MODE_IDS[i]);
                }
            }
            proxyHost.setText(proxy.getHost());
            // Port 0 shows as an empty field, the same value readProxy turns an empty field back
            // into.
            proxyPort.setText(proxy.getPort() != 0 ? String.valueOf(proxy.getPort()) : "");
            proxyLogin.setText(proxy.getUsername());
            proxyPassword.setText(proxy.getPassword());
        }
        setTimezone(timezoneName);
    }

    public void setTimezone(String timezoneName) {
        // Shows the name after a label, e.g. "Time zone: Europe/Paris".
        timezone.setText("Time zone: " + timezoneName);
    }

    public String getName() {
        return name.getText().toString();
    }

    public String getOs() {
        for (int i = 0; i < OS.length; i++) {
            // getCheckedRadioButtonId gives -1 when nothing is checked, which matches no id, so
            // the method then returns null.
            if (OS_IDS[i] == os.getCheckedRadioButtonId()) {
                return OS[i];
            }
        }
        return null;
    }

    public ArrayList<String> getSelectedFonts() {
        return selectedFonts;
    }

    public void readNavigator(Navigator navigator) {
        // Writes into the caller's object in place; nothing is checked or trimmed.
        navigator.setUserAgent(userAgent.getText().toString());
        navigator.setResolution(resolution.getText().toString());
        navigator.setLanguage(language.getText().toString());
    }

    public void readWebGlMetadata(WebGLMetadata webGLMetadata) {
        webGLMetadata.setVendor(webGlVendor.getText().toString());
        webGLMetadata.setRenderer(webGlRenderer.getText().toString());
    }

    /**
     * Writes the proxy fields into proxy; its mode stays as it is when it is none the form offers.
     */
    public Proxy readProxy(Proxy proxy) {
        for (int i = 0; i < PROXY_MODES.length; i++) {
            if (PROXY_MODE_IDS[i] == proxyMode.getCheckedRadioButtonId()) {
                proxy.setMode(PROXY_MODES[i]);
            }
        }
        // Only the host is trimmed; login and password are taken exactly as typed.
        proxy.setHost(proxyHost.getText().toString().trim());
        String port = proxyPort.getText().toString();
        // An empty field gives 0; text that is not a number, or one past int range, makes parseInt
        // throw NumberFormatException.
        proxy.setPort(port.isEmpty() ? 0 : Integer.parseInt(port));
        proxy.setUsername(proxyLogin.getText().toString());
        proxy.setPassword(proxyPassword.getText().toString());
        return proxy;
    }

    private void showFontsCount() {
        // E.g. 3 chosen out of 10 fonts reads "Fonts: 3 of 10".
        fonts.setText("Fonts: " + selectedFonts.size() + " of " + fontModels.size());
    }

    /**
     * The font list with its search; Save keeps the checked fonts, Cancel the earlier choice.
     */
    private void showFonts() {
        // Reset from the saved choice, so ticks dropped by an earlier Cancel do not show again.
        for (FontModel fontModel : fontModels) {
            fontModel.setChecked(selectedFonts.contains(fontModel.getName()));
        }
        final FontItemAdapter fontItemAdapter = new FontItemAdapter();
        // The adapter filters the list it is given in place, so it gets a copy.
        fontItemAdapter.setData(new ArrayList<>(fontModels));

        // Inflated without a parent, as the dialog becomes its container.
        View view = LayoutInflater.from(activity).inflate(R.layout.create_font_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.create_font_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(fontItemAdapter);
        TextInputEditText search = view.findViewById(R.id.create_font_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the search text filters the list again.
                fontItemAdapter.getFontFilter().filter(editable);
            }
        });

        // Cancel only closes the dialog, so the saved choice and the count stay as they were.
        new AlertDialog.Builder(activity)
                .setTitle("Fonts")
                .setView(view)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The adapter's checked fonts replace the choice, and the label is
                        // recounted.
                        selectedFonts = fontItemAdapter.getSelectedFonts();
                        showFontsCount();
                    }
                })
                .show();
    }
}
