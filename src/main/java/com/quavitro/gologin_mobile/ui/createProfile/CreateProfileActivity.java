package com.quavitro.gologin_mobile.ui.createProfile;

import androidx.appcompat.app.AppCompatActivity;

import com.quavitro.gologin_mobile.ui.otherWebGl.WebGlModel;

import java.util.ArrayList;

// SKELETON: to be written.
public class CreateProfileActivity extends AppCompatActivity {
    public static ArrayList<WebGlModel> webGlModels = new ArrayList<>();
}
