// Stand-in for Mobile Vision's TextBlock (play-services-vision is not served by Maven Central): a
// block of recognised text.
package com.google.android.gms.vision.text;

import android.graphics.Point;

import java.util.List;

public class TextBlock implements Text {
    private final String value;
    private final Point[] cornerPoints;
    private final List<? extends Text> components;

    public TextBlock(String value, Point[] cornerPoints, List<? extends Text> components) {
        this.value = value;
        this.cornerPoints = cornerPoints;
        this.components = components;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Point[] getCornerPoints() {
        return cornerPoints;
    }

    @Override
    public List<? extends Text> getComponents() {
        return components;
    }
}
