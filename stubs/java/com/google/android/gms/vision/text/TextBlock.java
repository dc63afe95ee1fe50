// Stand-in for Google Mobile Vision's TextBlock (com.google.android.gms.vision.text), not served on
// Maven Central: a block of recognised text.
package com.google.android.gms.vision.text;

public class TextBlock implements Text {
    private String value;

    @Override
    public String getValue() {
        return value;
    }
}
