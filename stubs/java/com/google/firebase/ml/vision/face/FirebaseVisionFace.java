// Stand-in for Firebase ML Vision's FirebaseVisionFace (firebase-ml-vision is not served by Maven
// Central): one detected face and its bounds.
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

public class FirebaseVisionFace {
    private final Rect boundingBox;

    public FirebaseVisionFace(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
