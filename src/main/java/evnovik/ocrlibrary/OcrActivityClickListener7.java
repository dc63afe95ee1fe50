/*
 * Responds to a dialog button press when a value read from this listener equals 1. It first builds
 * a value from a fresh object through chained LibApplication calls and passes it with a string to
 * invoke_8. It then branches on whether LibApplication.i(266) is above 29. The count passed to the
 * constructor is stored next to the activity.
 */
package evnovik.ocrlibrary;

import android.content.DialogInterface;

class OcrActivityClickListener7 implements DialogInterface.OnClickListener {
    final int count;
    final OcrActivity activity;

    OcrActivityClickListener7(OcrActivity ocrActivity, int i) {
        this.activity = ocrActivity;
        this.count = i;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // If the check does not return 1, nothing below runs, including the string construction.
        if (LibApplication.invoke_6( this, 1642) == 1) {
            String str = Application.qqEehuEq("");
            Object sb = LibApplication.i_20( 16);
            // The object from i_20(16) is passed to invoke_40 before it is chained with invoke_28,
            // so that call is made before any chained call uses sb.
            LibApplication.invoke_40(sb, 15);
            LibApplication.invoke_8( str,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(sb, LibApplication.i_20(2465), 208), "", 3), 14), 124);
            // With the same strict threshold as the sixth listener, a value of exactly 29 takes
            // the else branch.
            if (LibApplication.i( 266) > 29) {
                LibApplication.invoke_40(LibApplication.invoke_22( this, 797), 2414);
                // Selector 2937 is also used by the static initialiser of Static, there with true
                // and here with false.
                LibApplication.invoke_40(LibApplication.invoke(false, 35), 2937);
            } else {
                LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20( 175),
                        LibApplication.i_20( 152), 142), LibApplication.i_20( 174), 159),
                        Application.qqEehuEq(""), 160), LibApplication.i( 167), 182),
                        LibApplication.invoke_22( this, 797), 147);
            }
        }
    }
}
