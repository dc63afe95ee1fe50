// Stand-in for the module's GPU camera recorder library, which drives the device's camera,
// OpenGL ES and MediaCodec encoder. This plain stand-in has no camera: it records no frames and
// only reports the recorder's life cycle to its listener.
package com.minonix.vkyc.videoRecord.dependency.camerarecorder;

import android.opengl.GLSurfaceView;

import com.minonix.vkyc.videoRecord.dependency.egl.filter.GlFilter;

public class GPUCameraRecorder {
    private final CameraRecordListener listener;
    private final GLSurfaceView glSurfaceView;
    private final LensFacing lensFacing;
    private final int videoWidth, videoHeight, cameraWidth, cameraHeight;
    private GlFilter filter;
    private String filePath;
    private boolean recording;

    GPUCameraRecorder(CameraRecordListener listener, GLSurfaceView glSurfaceView, LensFacing lensFacing,
                      int videoWidth, int videoHeight, int cameraWidth, int cameraHeight) {
        this.listener = listener;
        this.glSurfaceView = glSurfaceView;
        this.lensFacing = lensFacing;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
    }

    public void start(String filePath) {
        if (recording) return;
        this.filePath = filePath;
        recording = true;
        if (listener != null) listener.onRecordStart();
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        if (listener != null) {
            listener.onRecordComplete();
            listener.onVideoFileReady();
        }
    }

    public void release() {
        stop();
        if (listener != null) listener.onCameraThreadFinish();
    }
}
