// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetectorOptions (firebase-ml-vision is not
// served by Maven Central).
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFaceDetectorOptions {
    public static final int ACCURATE = 2;

    public static class Builder {
        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions();
        }
    }
}
