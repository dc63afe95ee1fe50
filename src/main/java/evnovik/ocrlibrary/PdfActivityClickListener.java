/*
 * Handles the done button of PdfActivity. It rebuilds a shared list from the flags that are set,
 * then chooses between two outcomes: the pair of calls with -1 and 367, or one message call built
 * from a string. Which outcome runs depends on how many items are selected and on the mode value
 * LibApplication.i(201).
 */
package evnovik.ocrlibrary;

import android.view.View;

class PdfActivityClickListener implements View.OnClickListener {
    final PdfActivity activity;

    PdfActivityClickListener(PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    public void onClick(View view) {
        // The shared object is cleared first, so items from an earlier click do not pile up.
        LibApplication.invoke_40(LibApplication.i_20( 143), 391);
        int selectedCount = 0;
        // The array is fetched again on each pass and each check rather than held in a local.
        for (int index = 0; index < ((Object[]) LibApplication.i_100( 183)).length; index++) {
            if (LibApplication.invoke_73(((Object[]) LibApplication.i_100( 183))[index], 101)) {
                selectedCount++;
                // For each flagged index, the item at that index of i_20(94) is added.
                LibApplication.invoke_78(LibApplication.i_20( 143), LibApplication.invoke_24(LibApplication.i_20( 94), index, 5), 22);
            }
        }
        // If no flag is set, the message path runs.
        if (selectedCount > 0) {
            // Mode 2 with one selection also needs the extra flag i_20(1605); without it the
            // message path runs.
            if (selectedCount == 1 && LibApplication.i( 201) == 2) {
                if (LibApplication.invoke_73(LibApplication.i_20( 1605), 101)) {
                    LibApplication.invoke_42(LibApplication.invoke_22( this, 87), -1, 343);
                    LibApplication.invoke_40(LibApplication.invoke_22( this, 87), 367);
                } else {
                    LibApplication.invoke_40(LibApplication.invoke_29(LibApplication.invoke_22( this, 87), Application.qqEehuEq(""), 0, 323), 307);
                }
            } else if (selectedCount == 2 && LibApplication.i( 201) == 2) {
                LibApplication.invoke_42(LibApplication.invoke_22( this, 87), -1, 343);
                LibApplication.invoke_40(LibApplication.invoke_22( this, 87), 367);
            } else if (selectedCount == 1 && LibApplication.i( 201) == 1) {
                LibApplication.invoke_42(LibApplication.invoke_22( this, 87), -1, 343);
                LibApplication.invoke_40(LibApplication.invoke_22( this, 87), 367);
            } else {
                LibApplication.invoke_40(LibApplication.invoke_29(LibApplication.invoke_22( this, 87), Application.qqEehuEq(""), 0, 323), 307);
            }
        } else {
            LibApplication.invoke_40(LibApplication.invoke_29(LibApplication.invoke_22( this, 87), Application.qqEehuEq(""), 0, 323), 307);
        }
    }
}
