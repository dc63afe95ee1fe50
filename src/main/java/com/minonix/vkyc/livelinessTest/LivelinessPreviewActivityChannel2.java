package com.minonix.vkyc.livelinessTest;

import android.content.Intent;

import java.io.File;

/**
 * The selfie capture of the channel flow: writes the photo to the "photoPath" extra and returns
 * RESULT_OK, or 9 with STATUS "Back Pressed" when the user backs out.
 */
public class LivelinessPreviewActivityChannel2 extends LivePreviewActivity {

    @Override
    protected String getPhotoPath() {
        // The caller chooses the file, and nothing is published through MainActivityNew.
        return getIntent().getStringExtra("photoPath");
    }

    @Override
    protected void onPhotoSaved(File photo, byte[] data) {
        // Success is signalled by the result code alone. The caller reads the photo from the path
        // it passed in.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("STATUS", "Back Pressed");
        // Code 9 with STATUS lets the caller tell a back-out apart from RESULT_CANCELED, which the
        // base returns on a camera or write failure.
        setResult(9, resultIntent);
        finish();
    }
}
