package com.valletra.iciciprulife.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The one-field entry of a numeric code (the login OTP); focus() puts the cursor in it and opens
 * the keyboard.
 */
public class PinEntryEditText extends AppCompatEditText {

    public PinEntryEditText(Context context) {
        super(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void focus() {
        requestFocus();
        // Puts the cursor after the last character. A null text counts as length 0.
        setSelection(getText() != null ? getText().length() : 0);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view has to have focus for showSoftInput to take effect, so requestFocus comes
            // first.
            imm.showSoftInput(this, 0);
        }
    }
}
