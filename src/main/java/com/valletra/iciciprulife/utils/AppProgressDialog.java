package com.valletra.iciciprulife.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A bare spinner over the screen while the app waits, with an optional title. The spinner always
 * turns, as a spinner style bar is indeterminate whatever is asked.
 */
public class AppProgressDialog extends Dialog {

    public AppProgressDialog(Context context) {
        super(context);
    }

    public static AppProgressDialog show(Context context, CharSequence title, boolean indeterminate, boolean cancelable,
                                         DialogInterface.OnCancelListener cancelListener) {
        AppProgressDialog dialog = new AppProgressDialog(context);
        // requestWindowFeature must come before setContentView. Once content has been added, the
        // request throws.
        if (title == null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(title);
        }
        ProgressBar progressBar = new ProgressBar(context);
        dialog.setContentView(progressBar);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner showing over the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // When cancelable is false, back and outside taps do not close it, so the caller has to
        // dismiss the returned dialog.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
