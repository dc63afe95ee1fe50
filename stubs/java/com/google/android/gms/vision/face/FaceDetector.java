// Stand-in for Google Mobile Vision's face detector (com.google.android.gms:play-services-vision),
// which no registry reached here serves. Only the builder that callers use; it detects nothing.
package com.google.android.gms.vision.face;

import android.content.Context;

public class FaceDetector {
    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;

    private final boolean trackingEnabled;
    private final int landmarkType;

    private FaceDetector(boolean trackingEnabled, int landmarkType) {
        this.trackingEnabled = trackingEnabled;
        this.landmarkType = landmarkType;
    }

    public static class Builder {
        private boolean trackingEnabled = true;
        private int landmarkType = NO_LANDMARKS;

        public Builder(Context context) {
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            this.landmarkType = landmarkType;
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(trackingEnabled, landmarkType);
        }
    }
}
