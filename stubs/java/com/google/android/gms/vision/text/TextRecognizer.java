// Stand-in for Google Mobile Vision's TextRecognizer (com.google.android.gms.vision.text), not
// served on Maven Central. The on-device OCR engine behind it is not here: the recogniser reports
// itself not operational and, as the real one does then, finds no text in a frame.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class TextRecognizer {

    private TextRecognizer() {
    }

    public boolean isOperational() {
        return false;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        return new SparseArray<>();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
