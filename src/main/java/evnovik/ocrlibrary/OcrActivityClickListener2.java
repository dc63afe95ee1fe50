/*
 * Responds to a dialog button press on behalf of an OcrActivity with the same two-step
 * LibApplication call pattern as the first listener, using different selector codes.
 */
package evnovik.ocrlibrary;

import android.content.DialogInterface;

class OcrActivityClickListener2 implements DialogInterface.OnClickListener {
    final OcrActivity activity;

    OcrActivityClickListener2(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    /**
     * The dialog and button index are ignored, so the result does not depend on which button was
     * pressed.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        Object target = LibApplication.invoke_22( this, 1534);
        LibApplication.invoke_40(target, 1639);
    }
}
