/*
 * Responds to a dialog button press on behalf of an OcrActivity by getting an object from
 * LibApplication for this listener and passing it to a second LibApplication call.
 */
package evnovik.ocrlibrary;

import android.content.DialogInterface;

class OcrActivityClickListener1 implements DialogInterface.OnClickListener {
    final OcrActivity activity;

    OcrActivityClickListener1(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    /**
     * Neither the dialog nor the pressed button index is read, so every button wired to this
     * listener behaves the same.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        Object target = LibApplication.invoke_22( this, 999);
        LibApplication.invoke_40(target, 1670);
    }
}
