// Stand-in for the module's GPU camera recorder library (camera and MediaCodec engine): the
// recorder's callbacks.
package com.minonix.vkyc.videoRecord.dependency.camerarecorder;

public interface CameraRecordListener {
    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();

    void onVideoFileReady();
}
