// Stand-in for Firebase ML Vision's FirebaseVisionImageMetadata (firebase-ml-vision is not served
// by Maven Central): size, format and rotation of raw image bytes, which the detector stand-in
// does not read.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {
    public static final int ROTATION_0 = 0;

    public static class Builder {
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public Builder setRotation(int rotation) {
            return this;
        }

        public FirebaseVisionImageMetadata build() {
            return new FirebaseVisionImageMetadata();
        }
    }
}
