/*
 * Responds to a dialog button press by running one LibApplication call, but only when a value read
 * from this listener equals 1. The count passed to the constructor is stored alongside the
 * activity.
 */
package evnovik.ocrlibrary;

import android.content.DialogInterface;

class OcrActivityClickListener5 implements DialogInterface.OnClickListener {
    final int count;
    final OcrActivity activity;

    OcrActivityClickListener5(OcrActivity ocrActivity, int i) {
        this.activity = ocrActivity;
        this.count = i;
    }

    /**
     * For any value other than 1, for example 0 or 2, the click does nothing.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        if (LibApplication.invoke_6( this, 884) == 1) {
            // The second argument is obtained from the same invoke_22(this, 415) lookup as the
            // first, followed by a further lookup on its result.
            LibApplication.invoke_51(LibApplication.invoke_22( this, 415), LibApplication.invoke_22(LibApplication.invoke_22( this, 415), 27), 85);
        }
    }
}
