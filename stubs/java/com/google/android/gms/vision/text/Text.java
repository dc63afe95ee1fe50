// Stand-in for Mobile Vision's Text (play-services-vision is not served by Maven Central): a piece
// of recognised text with its corners and its parts.
package com.google.android.gms.vision.text;

import android.graphics.Point;

import java.util.List;

public interface Text {
    String getValue();

    Point[] getCornerPoints();

    List<? extends Text> getComponents();
}
