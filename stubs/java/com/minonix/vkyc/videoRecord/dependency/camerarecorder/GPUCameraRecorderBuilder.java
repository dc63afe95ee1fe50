// Stand-in for the module's GPU camera recorder library (camera and MediaCodec engine): the
// builder callers use. With no camera, only the listener is kept; the other settings are ignored.
package com.minonix.vkyc.videoRecord.dependency.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public class GPUCameraRecorderBuilder {
    private CameraRecordListener cameraRecordListener;

    public GPUCameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
    }

    public GPUCameraRecorderBuilder cameraRecordListener(CameraRecordListener cameraRecordListener) {
        this.cameraRecordListener = cameraRecordListener;
        return this;
    }

    public GPUCameraRecorderBuilder videoSize(int width, int height) {
        return this;
    }

    public GPUCameraRecorderBuilder cameraSize(int width, int height) {
        return this;
    }

    public GPUCameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        return this;
    }

    public GPUCameraRecorder build() {
        return new GPUCameraRecorder(cameraRecordListener);
    }
}
