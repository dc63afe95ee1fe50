// Stand-in for Mobile Vision's FaceDetector (an on-device ML engine; play-services-vision is not
// served by Maven Central). The app only builds one.
package com.google.android.gms.vision.face;

import android.content.Context;

public class FaceDetector {
    public static final int ALL_LANDMARKS = 1;

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
