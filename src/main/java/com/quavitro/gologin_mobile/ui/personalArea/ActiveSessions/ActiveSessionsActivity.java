/*
 * Shows the signed-in user's sessions. It reads the stored auth token and asks the view model for
 * the session list. The entry whose id equals TokenUtils.decoded(authToken) fills the header card,
 * and all other entries go to the adapter. Tapping a row, or the terminate button, opens a confirm
 * dialog that calls the view model's terminateSession or terminateAll. When getTerminateComplete
 * emits a non-null value, the shimmers are shown again and the list is requested again, so the
 * screen refreshes after each termination. Both observers call the view model's matching remove
 * method once they have handled a non-null value.
 */
package com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.personalArea.PersonalAreaViewModel;
import com.quavitro.gologin_mobile.ui.profile.TokenUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;

public class ActiveSessionsActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private View btnBack;
    private MaterialTextView toolbarText;

    private MaterialTextView currentSessionName;
    private MaterialTextView currentSessionTime;
    private MaterialTextView currentSessionOs;
    private MaterialTextView currentSessionIp;
    private RecyclerView recyclerView;

    private MaterialButton terminateBtn;

    private ShimmerFrameLayout shimmerDevice;
    private ShimmerFrameLayout shimmerSessions;

    private ActiveSessionsAdapter adapter;

    private PersonalAreaViewModel personalAreaViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sessions);

        // The token is read once and captured by both observers, so they keep this value for the
        // life of the screen. A missing key gives "" rather than null, so later calls never
        // receive null from here.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        final String authToken = prefs.getString("authToken", "");

        // Order matters: init assigns every view field and personalAreaViewModel, which the next
        // three calls and the observers below use. Any of them run first would throw a
        // NullPointerException.
        init();
        setToolbar();
        configureRecyclerView();
        setBtns();

        personalAreaViewModel.getActiveSessionsList().observe(this, new Observer<ArrayList<ActiveSessionsPojo>>() {
            @Override
            public void onChanged(@Nullable ArrayList<ActiveSessionsPojo> activeSessionsPojos) {
                if (activeSessionsPojos != null) {
                    try {
                        // If TokenUtils.decoded throws, the catch skips the header. The full list,
                        // including the current session, is then still handed to the adapter
                        // below.
                        ActiveSessionsPojo currentSession = getCurrentSession(activeSessionsPojos, TokenUtils.decoded(authToken));
                        if (currentSession != null) {
                            currentSessionName.setText(currentSession.getApp());
                            currentSessionTime.setText("online");
                            currentSessionOs.setText(currentSession.getOs());
                            currentSessionIp.setText(currentSession.getLastIp());

                            // The loading shimmers are stopped only when the current session is
                            // found; with no match they keep running over the header card.
                            shimmerDevice.hideShimmer();
                            shimmerSessions.hideShimmer();
                            shimmerSessions.setVisibility(View.GONE);
                            // This removes the header entry so it does not appear again as a row.
                            // The same list object is then handed to the adapter, which keeps that
                            // reference.
                            activeSessionsPojos.remove(currentSession);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adapter.setData(activeSessionsPojos);
                    personalAreaViewModel.removeActiveSessionsList();
                }
            }
        });
        // The request is sent only after its observer is registered above.
        personalAreaViewModel.getActiveSessions(authToken);
        personalAreaViewModel.getTerminateComplete().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (s != null) {
                    // The shimmer is re-shown while the refreshed list loads. The list observer
                    // hides it again when it finds the current session.
                    shimmerDevice.showShimmer(true);
                    shimmerSessions.showShimmer(true);
                    shimmerSessions.setVisibility(View.GONE);

                    personalAreaViewModel.getActiveSessions(authToken);
                    personalAreaViewModel.removeTerminateComplete();
                }
            }
        });
    }

    private void init() {
        drawerLayout = findViewById(R.id.sessions_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);

        currentSessionName = findViewById(R.id.current_session_name);
        currentSessionTime = findViewById(R.id.current_session_time);
        currentSessionOs = findViewById(R.id.current_session_os);
        currentSessionIp = findViewById(R.id.current_session_ip);

        recyclerView = findViewById(R.id.sessions_recyclerview);

        terminateBtn = findViewById(R.id.current_session_terminate_btn);

        shimmerDevice = findViewById(R.id.active_sessions_shimmer_device);
        shimmerSessions = findViewById(R.id.sessions_shimmer);

        // The view model is scoped to this activity, so it survives configuration changes and is
        // shared by every observer here.
        personalAreaViewModel = ViewModelProviders.of(this).get(PersonalAreaViewModel.class);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarText.setText("Active Sessions");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void configureRecyclerView() {

        //the adapter with our data
        adapter = new ActiveSessionsAdapter();
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull fails fast with a NullPointerException if the divider drawable cannot be
        // loaded.
        itemDecorator.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_session_divider)));
        recyclerView.addItemDecoration(itemDecorator);

        // This must be assigned before any rows are created: the adapter passes its current
        // sessionClick to each holder only at creation, so an earlier holder would keep null.
        adapter.sessionClick = new SessionClick() {

            @Override
            public void onSessionClick(final String id) {
                android.app.AlertDialog endDialog = new android.app.AlertDialog.Builder(ActiveSessionsActivity.this)
                        .setTitle("End session")
                        .setMessage("Are you sure you want to end this session?")
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("End", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // id is the tapped row's session id. Completion is reported
                                // through the getTerminateComplete observer set up in onCreate.
                                personalAreaViewModel.terminateSession(id);
                            }
                        }).create();
                endDialog.show();

                // The dialog's buttons exist only after show(), so the positive button is coloured
                // after it is shown.
                endDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(ActiveSessionsActivity.this, R.color.red_error));
            }
        };
    }

    private void setBtns() {
        terminateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.app.AlertDialog endAllSessionsDialog = new android.app.AlertDialog.Builder(ActiveSessionsActivity.this)
                        .setTitle("End session")
                        .setMessage("Are you sure you want to end these sessions?")
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("End", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The token is read again at click time rather than reusing the
                                // captured value. If TokenUtils.decoded fails, the exception is
                                // printed and terminateAll is not called.
                                SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
                                String authToken = prefs.getString("authToken", "");
                                try {
                                    String id = TokenUtils.decoded(authToken);
                                    personalAreaViewModel.terminateAll(id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).create();
                endAllSessionsDialog.show();

                endAllSessionsDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(ActiveSessionsActivity.this, R.color.red_error));
            }
        });
    }

    /**
     * This is a linear scan that returns the first entry whose id equals sessionId, or null if
     * none matches. For example, with ids [a, b, c] and sessionId b it returns the second entry.
     * An entry with a null id throws a NullPointerException.
     */
    private ActiveSessionsPojo getCurrentSession(ArrayList<ActiveSessionsPojo> list, String sessionId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(sessionId)) {
                return list.get(i);
            }
        }
        return null;
    }
}
