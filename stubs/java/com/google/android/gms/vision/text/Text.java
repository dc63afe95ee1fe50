// Stand-in for Google Mobile Vision's Text (com.google.android.gms.vision.text), not served on
// Maven Central: a piece of recognised text.
package com.google.android.gms.vision.text;

public interface Text {
    String getValue();
}
