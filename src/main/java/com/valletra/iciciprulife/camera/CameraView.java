/*
 * Ties an android.hardware.Camera, opened by start and released by stop, to the lifetime of an
 * inner SurfaceView. The preview runs only while both the camera is open and the surface exists:
 * start begins it if the surface is already there, otherwise surfaceCreated begins it later.
 * camera and surfaceReady are the state both paths check. The camera stays held until stop
 * releases it.
 */
package com.valletra.iciciprulife.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.valletra.iciciprulife.logger.IpruLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-size camera preview for the document camera: opens the back (0) or front (1) camera between
 * start and stop, shows its preview and hands each picture taken, as JPEG bytes, to the callbacks.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Override only what is needed; the default onPictureTaken does nothing.
     */
    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private static final String TAG = "CameraView";
    private final SurfaceView surfaceView;
    /**
     * Duplicates are kept and each copy is called, and there is no method to remove a callback.
     */
    private final List<Callback> callbacks = new ArrayList<>();
    private Camera camera;
    /**
     * A CameraInfo facing constant, compared with each camera's info.facing when start searches.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * True between surfaceCreated and surfaceDestroyed; start only begins the preview when this is
     * set.
     */
    private boolean surfaceReady;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // The surface fills this layout. Its holder callback, registered above, is what sets
        // surfaceReady.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public int getFacing() {
        return facing;
    }

    /** Switches camera; an open one is closed and the other opened. */
    public void setFacing(int facing) {
        if (this.facing != facing) {
            this.facing = facing;
            // With no camera open, only the facing is recorded, and the next start uses it.
            if (camera != null) {
                stop();
                start();
            }
        }
    }

    /** Opens the camera that faces the chosen way; a device without one shows no preview. */
    public void start() {
        // Already open: repeated starts are ignored, which is why setFacing calls stop first.
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first camera with the chosen facing. If none matches, camera stays null and
        // nothing previews.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(id);
                } catch (RuntimeException e) {
                    IpruLogger.e(TAG, "start:- " + e.getMessage());
                    return;
                }
                break;
            }
        }
        if (camera != null && surfaceReady) {
            startPreview(surfaceView.getHolder());
        }
    }

    public void stop() {
        // Setting camera to null lets start open a camera again and makes the other methods treat
        // the camera as closed.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Takes a picture; the callbacks get its JPEG bytes and the preview goes on. */
    public void takePicture() {
        // With no camera open, the call does nothing and no callback runs.
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                // Loops over a copy so that a callback can register another callback without
                // breaking the loop.
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onPictureTaken(CameraView.this, data);
                }
                // The camera stops its preview after taking a picture. The preview is restarted
                // here unless stop ran in the meantime.
                if (camera != null) {
                    camera.startPreview();
                }
            }
        });
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            IpruLogger.e(TAG, "startPreview:- " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open with its preview stopped; a new surface restarts the preview
        // through surfaceCreated.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
