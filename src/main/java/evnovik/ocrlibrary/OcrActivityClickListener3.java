/*
 * Responds to a dialog button press by passing the dialog itself, not the activity, to a single
 * LibApplication call.
 */
package evnovik.ocrlibrary;

import android.content.DialogInterface;

class OcrActivityClickListener3 implements DialogInterface.OnClickListener {
    final OcrActivity activity;

    OcrActivityClickListener3(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    /**
     * Only the dialog argument is used; the button index is ignored.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        LibApplication.invoke_40( dialogInterface, 964);
    }
}
