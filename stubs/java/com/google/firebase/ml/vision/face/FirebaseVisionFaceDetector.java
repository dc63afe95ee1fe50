// Stand-in for Firebase ML Vision's face detector (an on-device ML engine; firebase-ml-vision is not
// served by Maven Central and needs a FirebaseApp and its models). Without the engine no face is
// found: each detection succeeds with an empty list.
package com.google.firebase.ml.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionFaceDetector {

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        return Tasks.forResult(new ArrayList<>());
    }
}
