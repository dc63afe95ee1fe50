package com.valletra.iciciprulife.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.OldUtils;

/**
 * The app's screens share these dialogs, the progress indicator, the keyboard and the
 * connectivity check.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public interface OnEnterClickListener {
        void onEnterClicked();
    }

    public void showProgressDialog(int messageId) {
        showProgressDialog(getString(messageId));
    }

    public void showProgressDialog(String message) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // One dialog is reused for every call. It is not cancelable, so only dismissProgressDialog
        // closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was shown or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Tells the user something, with one OK button that closes the message. */
    public void popUp(String message) {
        notifyUser(message);
    }

    public void notifyUser(String message) {
        AppUtils.createInfoDialog(this, null, message);
    }

    /**
     * Shows the message with one OK button, which goes to the listener; the button's tag holds the
     * dialog.
     */
    public void notifyUser(String message, View.OnClickListener listener) {
        AppUtils.createInfoDialog(this, null, message, listener);
    }

    public void notifyUser(int titleId, int messageId, View.OnClickListener listener) {
        AppUtils.createInfoDialog(this, getString(titleId), getString(messageId), listener);
    }

    public void askUser(String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener,
                        String negativeText, DialogInterface.OnClickListener negativeListener) {
        if (!isFinishing()) {
            AppUtils.createQuestionDialog(this, title, message, positiveText, positiveListener, negativeText, negativeListener).show();
        }
    }

    public boolean isInternetOn() {
        // Tells the user when offline.
        return isInternetOn(true);
    }

    /**
     * Whether the device is online; when it is not and showMessage is set, the user is told.
     */
    public boolean isInternetOn(boolean showMessage) {
        boolean online = AppUtils.isInternetOn(this);
        if (!online && showMessage) {
            notifyUser(getString(R.string.connectivity_error_msg));
        }
        return online;
    }

    /**
     * Like isInternetOn(), but the offline message's OK goes to the listener (its tag holds the
     * dialog).
     */
    public boolean isInternetOn(View.OnClickListener listener) {
        boolean online = AppUtils.isInternetOn(this);
        if (!online) {
            notifyUser(getString(R.string.connectivity_error_msg), listener);
        }
        return online;
    }

    public void hideKeyboard(Activity activity) {
        OldUtils.hideSoftKeyboard(activity, activity.getCurrentFocus());
    }

    public void setOnEnterClickListener(EditText editText, final OnEnterClickListener listener) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter counts only on key down, so one press fires once, not again on key
            // up.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            // Done, Search or Enter all trigger it. Returning true consumes the action, so the
            // keyboard's default handling is skipped.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                listener.onEnterClicked();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        // Closed before the window goes, so the dialog does not outlive the activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
