/*
 * Shows a full-screen camera preview, takes one photo, writes its bytes to a file that a subclass
 * supplies, and returns that file's absolute path as an OK result. onCreate sets up the views,
 * picks the camera facing from the intent extras and registers the picture callback, while
 * onResume and onPause start and stop the preview. A capture tap sets a guard flag and asks for a
 * picture. The callback then writes the bytes on a lazily created background thread, clears the
 * flag and, on success, finishes with the result. onDestroy shuts down that thread's looper.
 */
package com.valletra.iciciprulife.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.logger.IpruLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BaseCameraActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();
    private CameraView mCameraView;
    private Handler mBackgroundHandler;
    private File outputImageFile;
    Button camera_capture_btn;
    private ImageButton cameraSwitchImageBtn;
    private boolean isCaptureBtnClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because a
        // feature request made after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity_layout);
        initializeView();
        initializeCamera();

        InstrumentationCallbacks.setOnClickListenerCalled(camera_capture_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag turns a second tap into a no-op until the background write ends, since
                // the write clears the flag in its finally block whether it succeeded or failed.
                if (mCameraView != null && !isCaptureBtnClicked) {
                    isCaptureBtnClicked = true;
                    mCameraView.takePicture();
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(cameraSwitchImageBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraView != null) {
                    // This button is only visible when the caller asked for the front camera, so
                    // switching is offered only in that case.
                    int currentFacing = mCameraView.getFacing();
                    // Toggle between front (1) and back (0) camera
                    mCameraView.setFacing(currentFacing == 1 ? 0 : 1);
                }
            }
        });
    }


    private final CameraView.Callback mCallback
            = new CameraView.Callback() {
        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            IpruLogger.Log(TAG, "onPictureTaken:- " + data.length);
            // The handler thread is created on the first picture and reused for later ones; only
            // onDestroy quits its looper.
            if (mBackgroundHandler == null) {
                HandlerThread thread = new HandlerThread("background");
                thread.start();
                mBackgroundHandler = new Handler(thread.getLooper());
            }
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The destination is read when the runnable runs, so it is whatever file was
                    // last passed to setOutputImageFile.
                    File file = getOutputImageFile();
                    OutputStream os = null;
                    boolean flag = false;
                    try {
                        os = new FileOutputStream(file);
                        os.write(data);
                        os.close();
                        flag = true;
                    } catch (IOException e) {
                        IpruLogger.e(TAG, "Cannot write to:- " + file + " "
                                + e.getMessage());
                    } finally {
                        isCaptureBtnClicked = false;
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // If the write failed, the activity stays open with the flag already cleared,
                    // so the user can tap capture again.
                    if (flag) {
                        Intent intent = new Intent();
                        // The extra's key comes from a string resource, so the caller must read
                        // the result with the same resource string.
                        intent.putExtra(getString(R.string.intent_upload_doc_captured_image_path), file.getAbsolutePath());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    };


    private void initializeView() {
        mCameraView = (CameraView) findViewById(R.id.camera_view);
        camera_capture_btn = (Button) findViewById(R.id.camera_capture_btn);
        cameraSwitchImageBtn = (ImageButton) findViewById(R.id.camera_switch_image_btn);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mCameraView != null) {
            mCameraView.start();
        }
    }

    @Override
    protected void onPause() {
        // The preview is stopped before super.onPause, mirroring onResume, which starts it only
        // after super.onResume.
        if (mCameraView != null) {
            mCameraView.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBackgroundHandler != null) {
            // quitSafely lets messages already queued, such as a pending image write, run before
            // the looper ends, whereas quit on older API levels drops them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }


    private void initializeCamera() {
        try {
            // An exception here is caught below, leaving the camera without the picture
            // callback.
            if (mCameraView != null) {
                Bundle bundle = getIntent().getExtras();
                // With no extras or no such key the default is false, so the camera keeps its
                // default facing and the switch button is hidden.
                boolean isFrontCamera = bundle != null && bundle.getBoolean(getString(R.string.intent_is_front_camera), false);
                if (isFrontCamera) {
                    mCameraView.setFacing(1);
                    cameraSwitchImageBtn.setVisibility(View.VISIBLE);
                } else {
                    cameraSwitchImageBtn.setVisibility(View.GONE);
                }

                // Without this callback a captured picture is never written and the activity never
                // returns a result.
                mCameraView.addCallback(mCallback);
            }
        } catch (Exception e) {
            IpruLogger.e(TAG, "initializeCamera:- " + e.getMessage());
        }
    }

    private File getOutputImageFile() {
        return outputImageFile;
    }

    /**
     * This is the hook through which subclasses choose where the captured image is stored.
     */
    protected void setOutputImageFile(File outputImageFile) {
        this.outputImageFile = outputImageFile;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

}
