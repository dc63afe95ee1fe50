package com.minonix.vkyc.videoRecord.main;

import android.os.Bundle;

import com.minonix.vkyc.R;
import com.minonix.vkyc.util.utils;

/**
 * Records the customer's video in portrait with the front camera (BaseCameraActivity's defaults).
 * Extra in: "questions"; result: "videoPathSrc", or 9 with STATUS.
 */
public class PortraitCameraActivity extends BaseCameraActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale goes first so the layout inflates localised, and onCreateActivity runs only
        // once the layout exists.
        utils.loadLocale(this);
        setContentView(R.layout.activity_portrait_camera);
        onCreateActivity();
    }
}
