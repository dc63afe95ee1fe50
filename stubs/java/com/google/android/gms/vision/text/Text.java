// Stand-in for Mobile Vision's Text (play-services-vision is not served by Maven Central): a piece
// of recognised text.
package com.google.android.gms.vision.text;

public interface Text {
    String getValue();
}
