/*
 * Responds to a dialog button press when a value read from this listener equals 1. It branches on
 * whether LibApplication.i(266) is above 29, and after either branch it makes one final call with
 * the literal 2. The count passed to the constructor is stored next to the activity.
 */
package evnovik.ocrlibrary;

import android.content.DialogInterface;

class OcrActivityClickListener6 implements DialogInterface.OnClickListener {
    final int count;
    final OcrActivity activity;

    OcrActivityClickListener6(OcrActivity ocrActivity, int i) {
        this.activity = ocrActivity;
        this.count = i;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Any other value skips both branches and also the call with the literal 2.
        if (LibApplication.invoke_6( this, 2427) == 1) {
            // The threshold is strict, so a value of exactly 29 takes the else branch.
            if (LibApplication.i( 266) > 29) {
                LibApplication.invoke_40(LibApplication.invoke_22( this, 336), 2414);
            } else {
                // Several objects are chained here through nested invoke_28 calls, and the object
                // from this listener is passed in as the final argument.
                LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20( 175),
                        LibApplication.i_20( 152), 142), LibApplication.i_20( 174), 159),
                        Application.qqEehuEq(""), 160), LibApplication.i( 167), 182),
                        LibApplication.invoke_22( this, 336), 147);
            }
            // This runs after both branches, so it happens whichever branch was taken.
            LibApplication.invoke_42(LibApplication.invoke_22( this, 336), 2, 2440);
        }
    }
}
