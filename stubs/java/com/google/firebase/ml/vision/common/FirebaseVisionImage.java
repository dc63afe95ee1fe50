// Stand-in for Firebase ML Vision's FirebaseVisionImage (firebase-ml-vision is not served by Maven
// Central): the image handed to a detector.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImage {

    public static FirebaseVisionImage fromByteArray(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage();
    }
}
