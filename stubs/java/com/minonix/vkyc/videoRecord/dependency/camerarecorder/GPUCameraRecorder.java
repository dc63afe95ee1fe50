// Stand-in for the module's GPU camera recorder library, which drives the device's camera,
// OpenGL ES and MediaCodec encoder. This plain stand-in has no camera: it records no frames and
// only reports the recorder's life cycle to its listener.
package com.minonix.vkyc.videoRecord.dependency.camerarecorder;

import com.minonix.vkyc.videoRecord.dependency.egl.filter.GlFilter;

public class GPUCameraRecorder {
    private final CameraRecordListener listener;
    private boolean recording;

    GPUCameraRecorder(CameraRecordListener listener) {
        this.listener = listener;
    }

    public void setFilter(GlFilter filter) {
    }

    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
    }

    public void start(String filePath) {
        if (recording) return;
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
