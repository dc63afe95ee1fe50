// Stand-in for Firebase ML Kit Vision's input image (firebase-ml-vision, not served here):
// holds the frame bytes and their metadata.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImage {
    private final byte[] bytes;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        this.bytes = bytes;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromByteArray(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(bytes, metadata);
    }

    public byte[] getBytes() { return bytes; }
    public FirebaseVisionImageMetadata getMetadata() { return metadata; }
}
