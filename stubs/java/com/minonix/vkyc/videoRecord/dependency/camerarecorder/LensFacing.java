// Stand-in for the module's GPU camera recorder library (camera and MediaCodec engine): which
// camera the recorder opens.
package com.minonix.vkyc.videoRecord.dependency.camerarecorder;

public enum LensFacing {
    FRONT,
    BACK
}
