/*
 * Shows a searchable list of WebGL name/value parameters in a RecyclerView. onCreate binds the
 * views, sets up a toolbar whose back button closes the screen, and hands the static model list
 * from CreateProfileActivity to a WebGlItemAdapter. Each edit of the search field goes to the
 * adapter's filter, which narrows the visible rows by name.
 */
package com.quavitro.gologin_mobile.ui.otherWebGl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.quavitro.gologin_mobile.ui.createProfile.CreateProfileActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class OtherWebGlActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TextInputEditText searchView;
    private View btnBack;
    private MaterialTextView toolbarText;

    /**
     * Created with the activity so that configureRecyclerView and the text watcher both work on
     * the same adapter and its single filter.
     */
    private WebGlItemAdapter webGlItemAdapter = new WebGlItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_webgl);

        // init must run first because setToolbar and configureRecyclerView use the view fields it
        // fills, which are null until then.
        init();
        setToolbar();
        configureRecyclerView();
    }

    private void init() {
        drawerLayout = findViewById(R.id.webgl_drawer_layout);
        toolbar = findViewById(R.id.profiles_toolbar);
        recyclerView = findViewById(R.id.webgl_recycler_view);
        searchView = findViewById(R.id.webgl_search);
        btnBack = findViewById(R.id.btn_back_create_profile);
        toolbarText = findViewById(R.id.toolbar_text);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarText.setText("WebGL parameters");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void configureRecyclerView() {
        // The adapter keeps this exact list object as its displayed list and copies it for
        // filtering, so later filtering changes the contents of this shared static list.
        webGlItemAdapter.setData(CreateProfileActivity.webGlModels);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(webGlItemAdapter);
        configureNameFilter();
        recyclerView.setLayoutManager(mLayoutManager);

    }
    private void configureNameFilter(){
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes the whole current text, so each keystroke re-filters from the adapter's
                // full copy; clearing the field brings back every row.
                webGlItemAdapter.getWebGlFilter().filter(editable);
            }
        });
    }
}
