/*
 * Responds to a dialog button press with four LibApplication calls made in a fixed order, three on
 * an object looked up from this listener and one on the dialog.
 */
package evnovik.ocrlibrary;

import android.content.DialogInterface;

class OcrActivityClickListener4 implements DialogInterface.OnClickListener {
    final OcrActivity activity;

    OcrActivityClickListener4(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    /**
     * The lookup invoke_22(this, 304) is repeated for each call instead of being kept in a local,
     * so every step gets its own lookup result.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        LibApplication.invoke_40(LibApplication.invoke_22( this, 304), 2429);
        LibApplication.invoke_40( dialogInterface, 964);
        // The middle argument 0 is passed as a literal; the button index i is not used here.
        LibApplication.invoke_42(LibApplication.invoke_22( this, 304), 0, 2016);
        LibApplication.invoke_40(LibApplication.invoke_22( this, 304), 51);
    }
}
