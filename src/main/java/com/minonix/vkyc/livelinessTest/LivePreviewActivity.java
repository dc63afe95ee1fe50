/*
 * Runs a front-camera preview on a SurfaceView and, on tap, captures one JPEG and writes it to the
 * path from getPhotoPath. The camera is opened in surfaceCreated and released in surfaceDestroyed.
 * After the file is written, onPhotoSaved decides what happens next; the base version publishes
 * the file and a decoded bitmap through static fields of another activity. Subclasses override the
 * two hooks to change the target path and the result.
 */
package com.minonix.vkyc.livelinessTest;

import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.minonix.vkyc.R;
import com.minonix.vkyc.activities.MainActivityNew;
import com.minonix.vkyc.util.utils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Live selfie capture: shows the front camera and, on capture, writes the JPEG to the photo path.
 * This one serves MainActivityNew, which reads the photo from its static photo and bmpPhoto.
 */
public class LivePreviewActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; the capture button checks it, so
     * a tap before the surface exists does nothing.
     */
    private Camera camera;
    private Button btnCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils.loadLocale(this);
        setContentView(R.layout.activity_live_preview);
        SurfaceView preview = findViewById(R.id.livePreview);
        preview.getHolder().addCallback(this);
        btnCapture = findViewById(R.id.btnCapture);
        btnCapture.setOnClickListener(view -> {
            if (camera == null) return;
            // Disabled before takePicture so that a second tap cannot start another capture while
            // one is pending. It is not re-enabled, because every outcome finishes the activity.
            btnCapture.setEnabled(false);
            camera.takePicture(null, null, (data, cam) -> savePhoto(data));
        });
    }

    /**
     * Override point for the output path; the channel subclass reads it from an intent extra
     * instead.
     */
    protected String getPhotoPath() {
        return MainActivityNew.photoPath;
    }

    protected void onPhotoSaved(File photo, byte[] data) {
        MainActivityNew.photo = photo;
        // The bitmap is decoded from the same bytes that were written, so the caller gets it
        // without reading the file again.
        MainActivityNew.bmpPhoto = BitmapFactory.decodeByteArray(data, 0, data.length);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A write failure shows a toast and returns RESULT_CANCELED, and onPhotoSaved is skipped. The
     * bytes are written exactly as the camera delivers them.
     */
    private void savePhoto(byte[] data) {
        File photo = new File(getPhotoPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        onPhotoSaved(photo, data);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Stays 0 when no front camera exists, so the first camera is used. With several front
            // cameras, the loop keeps the last one.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) cameraId = i;
            }
            camera = Camera.open(cameraId);
            // Turns only the on-screen preview to portrait; the captured JPEG is not rotated by
            // this call.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
