// Stand-in for Firebase ML Kit Vision's image metadata (firebase-ml-vision, not served here).
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {
    public static final int ROTATION_0 = 0;

    private final int width, height, format, rotation;

    private FirebaseVisionImageMetadata(Builder b) {
        width = b.width;
        height = b.height;
        format = b.format;
        rotation = b.rotation;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getFormat() { return format; }
    public int getRotation() { return rotation; }

    public static class Builder {
        private int width, height, format, rotation;

        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setFormat(int format) { this.format = format; return this; }
        public Builder setRotation(int rotation) { this.rotation = rotation; return this; }

        public FirebaseVisionImageMetadata build() {
            return new FirebaseVisionImageMetadata(this);
        }
    }
}
