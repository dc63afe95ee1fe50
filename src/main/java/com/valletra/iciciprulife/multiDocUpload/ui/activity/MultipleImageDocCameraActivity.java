/*
 * Camera screen that, on creation, picks a timestamped JPEG path for the captured image under the
 * app-specific pictures directory, in a subfolder named after the app number from the launching
 * intent, and hands that path to BaseCameraActivity through setOutputImageFile.
 */
package com.valletra.iciciprulife.multiDocUpload.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.camera.BaseCameraActivity;
import com.valletra.iciciprulife.logger.IpruLogger;
import com.valletra.iciciprulife.utils.OldUtils;

import java.io.File;
import java.util.Date;

public class MultipleImageDocCameraActivity extends BaseCameraActivity implements View.OnClickListener{
    private final String TAG = this.getClass().getSimpleName();
    private String appNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing app number, or no extras at all, becomes an empty string, so images go
        // straight under INEO_CAMERA_IMAGES.
        Bundle extras = getIntent().getExtras();
        appNumber = extras == null ? "" : extras.getString(getString(R.string.intent_app_number), "");

        File mediaFile = null;

        try {
            // When storage is not writable, mediaFile stays null and null is passed to
            // setOutputImageFile.
            if (OldUtils.isExternalStorageWritable(this)) {
                File mediaStorageDir = OldUtils.getCapturedImagesPath(this, appNumber);
                if (!mediaStorageDir.exists()) {
                    // If the folder cannot be created, onCreate returns before any output file is
                    // set.
                    if (!mediaStorageDir.mkdirs()) {
                        return;
                    }
                }
                // Milliseconds since the epoch, so two captures get different names unless they
                // start in the same millisecond.
                String timeStamp = String.valueOf(new Date().getTime());
                mediaFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "INEO_CAMERA_IMAGES" + File.separator + appNumber + File.separator + "Camera_Image_" + timeStamp + ".jpg");
            }
            setOutputImageFile(mediaFile);
        } catch (Exception e) {
            IpruLogger.e(TAG, "onCreate:- " + e.getMessage());
        }


    }

    @Override
    public void onClick(View view) {

    }
}
