/*
 * Lets the user enter the OTP for policy statement access and, once the server accepts it, opens
 * the statement download screen. onCreate reads the date of birth and, depending on the
 * mobile-mode flag, either the mobile number or the policy number from the launching intent. Both
 * presenter calls receive these three values unchanged. The presenter is built before the views,
 * and its constructor calls setPresenter, which is how the presenter field gets set. Submitting
 * reads the pin view and hands it to the presenter, whose callbacks return through onValidatedOTP
 * and onRegeneratedOTP. An SMS consent receiver exists between onStart and onStop, and an accepted
 * consent result fills the pin view with the OTP found in the message.
 */
package com.valletra.iciciprulife.statements.otp.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.statements.searchstatements.model.GenerateOTPResponse;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementDownloadAcitivty;
import com.valletra.iciciprulife.utility.OtpAutoRead;
import com.valletra.iciciprulife.utility.SmsBroadcastReceiver;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.Global;
import com.valletra.iciciprulife.utils.PinEntryEditText;

public class ValidateOTPActivity extends BaseActivity implements OTPStatementContract.View, View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Six OTP boxes; isValidateOTP, getOTPString and clearOTP work on them in order from first to
     * sixth.
     */
    private EditText edt_otp_first_edittext;
    private EditText edt_otp_second_edittext;
    private EditText edt_otp_third_edittext;
    private EditText edt_otp_forth_edittext;
    private EditText edt_otp_fifth_edittext;
    private EditText edt_otp_sixth_edittext;
    private Button btn_verify;
    private TextView btn_resend, txt_otpStr;
    /**
     * onFocusChange moves focus into this field from any of the six boxes, so typed input lands
     * here, and its keyboard action submits the OTP.
     */
    private EditText mPinHiddenEditText;
    private ValidateOTPPresenter presenter;
    /**
     * Holds the mobile number in mobile mode and the policy number otherwise; it is chosen once in
     * onCreate.
     */
    private String strPolicyOrMobileNO;
    private String strDOB;
    /**
     * Selects mobile mode; it is false when the launching intent lacks the extra.
     */
    private boolean isMobileNo;
    public static final int FLAG_CREATE = 100;
    private int flag = FLAG_CREATE;
    /**
     * performSubmit reads the OTP from this field, and both the SMS consent result and the
     * validation failure path write to it.
     */
    private PinEntryEditText actLoginOtp_pinview;
    SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Request code that links the consent activity started by the receiver listener to its result
     * in onActivityResult.
     */
    public static final int REQ_USER_CONSENT = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        // Called with this activity before the intent is read; the OTP text itself is filled in
        // later, in onActivityResult.
        OtpAutoRead.startSmsUserConsent(this);
        strDOB = getDOBFromIntent();
        isMobileNo = getIsMobileNoFromIntent();
        // Mobile mode reads EXTRA_MOBILE_NO and policy mode reads EXTRA_POLICY_NO; either falls
        // back to an empty string when the extra is absent.
        if (isMobileNo) {
            strPolicyOrMobileNO = getMobileFromIntent();
        } else {
            strPolicyOrMobileNO = getPolicyNOFromIntent();
        }
        // The result isn't stored here, because the constructor calls setPresenter on this view,
        // which keeps it. This must run before any click or keyboard action, since those use
        // presenter.
        new ValidateOTPPresenter(this, this);
        initViews();
        AppUtils.requestsmspermission(this,Manifest.permission.RECEIVE_SMS);
        // Runs after initViews because it writes into the views that initViews looks up.
        setViews();
    }

    private void initViews() {
        btn_verify = (Button) findViewById(R.id.verify_button);
        btn_verify.setOnClickListener(this);
        btn_resend = (TextView) findViewById(R.id.resend_button);
        btn_resend.setOnClickListener(this);
        txt_otpStr = (TextView) findViewById(R.id.txt_not_received);
        actLoginOtp_pinview = findViewById(R.id.actLoginOtp_pinview);
        edt_otp_first_edittext = (EditText) findViewById(R.id.otp_first_edittext);
        edt_otp_second_edittext = (EditText) findViewById(R.id.otp_second_edittext);
        edt_otp_third_edittext = (EditText) findViewById(R.id.otp_third_edittext);
        edt_otp_forth_edittext = (EditText) findViewById(R.id.otp_forth_edittext);
        edt_otp_fifth_edittext = (EditText) findViewById(R.id.otp_fifth_edittext);
        edt_otp_sixth_edittext = (EditText) findViewById(R.id.otp_sixth_edittext);
        mPinHiddenEditText = (EditText) findViewById(R.id.pin_hidden_edittext);
        mPinHiddenEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Masks off the flag bits so only the action value is compared; for example, DONE
                // combined with IME_FLAG_NO_EXTRACT_UI still matches IME_ACTION_DONE.
                int result = actionId & EditorInfo.IME_MASK_ACTION;
                // Done, Next and an unspecified action all submit, so a keyboard that shows only a
                // Next or plain Enter key can still send the OTP.
                switch (result) {
                    case EditorInfo.IME_ACTION_DONE:
                        performSubmit();
                        return true;
                    case EditorInfo.IME_ACTION_NEXT:
                        performSubmit();
                        return true;
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        performSubmit();
                        return true;
                }

                // Other keyboard actions are not consumed.
                return false;
            }
        });
    }

    private void setViews() {
        // Empties the hidden field and boxes two through six; the pin view is not touched here.
        mPinHiddenEditText.setText("");
        edt_otp_second_edittext.setText("");
        edt_otp_third_edittext.setText("");
        edt_otp_forth_edittext.setText("");
        edt_otp_fifth_edittext.setText("");
        edt_otp_sixth_edittext.setText("");
    }

    @Override
    public void onValidatedOTP(boolean isSuccess, String clientID, String email, String mobileNo) {
        if (isSuccess) {
            // A policy number is passed on only when one was entered; in mobile mode the download
            // screen lists the policies the server returns.
            openPolicyStatementScreen(clientID, email, mobileNo, isMobileNo ? "" : strPolicyOrMobileNO);
        } else {
            // Clears the pin view so the user types the OTP again; the presenter shows the error
            // message after this call returns.
            actLoginOtp_pinview.setText("");
        }
    }

    @Override
    public void onRegeneratedOTP(GenerateOTPResponse generateOTPResponse) {
        // Shows the response's getOtpReqOtpno value unchanged in the text view found by
        // R.id.txt_not_received.
        String msg = generateOTPResponse.getOtpReqOtpno();
        txt_otpStr.setText(msg);
    }

    @Override
    public void setPresenter(OTPStatementContract.Presenter presenter) {
        // Because of the cast, only a ValidateOTPPresenter is accepted; any other Presenter
        // implementation throws ClassCastException.
        this.presenter = (ValidateOTPPresenter) presenter;
    }

    @Override
    public void showMessage(String msg) {
        notifyUser(msg);
    }

    @Override
    public void showProgress(int resId) {
        // Resolves the string resource id, such as R.string.loading passed by the presenter,
        // before showing the dialog.
        showProgressDialog(getString(resId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * There are three outcomes. An empty argument puts the error on the first box and returns
     * false. If all six boxes are non-empty, every box's error is cleared and true is returned.
     * Otherwise all six boxes are emptied and false is returned. For example, "12" with boxes
     * three to six empty empties every box.
     */
    private boolean isValidateOTP(String OTP) {
        if (OTP.isEmpty()) {
            edt_otp_first_edittext.setError(getString(R.string.validation_for_otp));
            return false;
        } else if (!edt_otp_first_edittext.getText().toString().isEmpty() && !edt_otp_second_edittext.getText().toString().isEmpty() &&
                !edt_otp_third_edittext.getText().toString().isEmpty() && !edt_otp_forth_edittext.getText().toString().isEmpty() &&
                !edt_otp_fifth_edittext.getText().toString().isEmpty() && !edt_otp_sixth_edittext.getText().toString().isEmpty()) {
            edt_otp_first_edittext.setError(null);
            edt_otp_second_edittext.setError(null);
            edt_otp_third_edittext.setError(null);
            edt_otp_forth_edittext.setError(null);
            edt_otp_fifth_edittext.setError(null);
            edt_otp_sixth_edittext.setError(null);
            return true;
        } else {
            edt_otp_first_edittext.getText().clear();
            edt_otp_second_edittext.getText().clear();
            edt_otp_third_edittext.getText().clear();
            edt_otp_forth_edittext.getText().clear();
            edt_otp_fifth_edittext.getText().clear();
            edt_otp_sixth_edittext.getText().clear();
            return false;
        }
    }

    /**
     * Joins the boxes in order, and empty boxes add nothing, so 1, 2, blank, 4, 5, 6 gives
     * "12456", five characters.
     */
    private String getOTPString() {
        return edt_otp_first_edittext.getText().toString() + edt_otp_second_edittext.getText().toString() +
                edt_otp_third_edittext.getText().toString() + edt_otp_forth_edittext.getText().toString() +
                edt_otp_fifth_edittext.getText().toString() + edt_otp_sixth_edittext.getText().toString();
    }

    /**
     * After emptying, focus goes to the first box; when setPINListeners has attached the focus
     * listener, onFocusChange passes that focus on to the hidden field.
     */
    private void clearOTP() {
        edt_otp_first_edittext.getText().clear();
        edt_otp_second_edittext.getText().clear();
        edt_otp_third_edittext.getText().clear();
        edt_otp_forth_edittext.getText().clear();
        edt_otp_fifth_edittext.getText().clear();
        edt_otp_sixth_edittext.getText().clear();
        setFocus(edt_otp_first_edittext);
    }

    /**
     * Stores the client ID, mobile number and email in the Global statics and also passes them,
     * with the policy number, as extras.
     */
    private void openPolicyStatementScreen(String clientId, String email, String mobileNo, String policyNO) {
        Global.clientId = clientId;
        Global.mobileNo = mobileNo;
        Global.emailId = email;
        Intent intent = new Intent(ValidateOTPActivity.this, PolicyStatementDownloadAcitivty.class);
        intent.putExtra("EXTRA_USER_ID", clientId);
        intent.putExtra("EXTRA_EMAIL", email);
        intent.putExtra("EXTRA_MOBILE_NO", mobileNo);
        intent.putExtra(PolicyStatementDownloadAcitivty.EXTRA_POLICY_NO, policyNO);
        // Calling finish after starting the next screen closes this one, so Back from the download
        // screen skips the OTP step.
        startActivity(intent);
        finish();
    }

    /**
     * Returns an empty string when there is no intent or no EXTRA_OTP; the intent readers below
     * follow the same pattern.
     */
    private String getOTPFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("EXTRA_OTP")) {
            return intent.getStringExtra("EXTRA_OTP");
        }
        return "";
    }

    /**
     * A missing intent or extra gives false, which selects policy-number mode.
     */
    private boolean getIsMobileNoFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("EXTRA_IS_MOBILE_NO")) {
            return intent.getBooleanExtra("EXTRA_IS_MOBILE_NO", false);
        }
        return false;
    }

    private String getDOBFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("EXTRA_DOB")) {
            return intent.getStringExtra("EXTRA_DOB");
        }
        return "";
    }

    private String getPolicyNOFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("EXTRA_POLICY_NO")) {
            return intent.getStringExtra("EXTRA_POLICY_NO");
        }
        return "";
    }

    private String getMobileFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("EXTRA_MOBILE_NO")) {
            return intent.getStringExtra("EXTRA_MOBILE_NO");
        }
        return "";
    }

    /**
     * Routes focus changes of all six boxes to onFocusChange.
     */
    private void setPINListeners() {
        edt_otp_first_edittext.setOnFocusChangeListener(this);
        edt_otp_second_edittext.setOnFocusChangeListener(this);
        edt_otp_third_edittext.setOnFocusChangeListener(this);
        edt_otp_forth_edittext.setOnFocusChangeListener(this);
        edt_otp_fifth_edittext.setOnFocusChangeListener(this);
        edt_otp_sixth_edittext.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each of the six boxes reacts the same way on gaining focus: focus moves to the hidden
        // field and the keyboard opens, so typed digits go there. Losing focus does nothing.
        switch (view.getId()) {
            case R.id.otp_fifth_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
            case R.id.otp_first_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
            case R.id.otp_forth_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
            case R.id.otp_second_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
            case R.id.otp_sixth_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
            case R.id.otp_third_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
        }
    }

    private void setFocus(EditText editText) {
        // Null is ignored. The field is made focusable in both modes first, since requestFocus
        // does nothing on a view that can't take focus.
        if (editText == null)
            return;

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    private void showSoftKeyboard(EditText editText) {
        if (editText == null)
            return;

        // Flag 0 asks for the keyboard with no extra show flags; callers run setFocus first so
        // this field is the focused one.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void performSubmit() {
        // The OTP comes from the pin view, not from the six boxes. Connectivity is checked here as
        // well, so the keyboard path gets the same offline message as the button.
        String OTP = actLoginOtp_pinview.getText().toString();
        if (isInternetOn()) {
            hideKeyboard(ValidateOTPActivity.this);
            // Passes the identifier, date of birth and mode flag captured in onCreate; the reply
            // comes back through onValidatedOTP.
            presenter.callValidateOTPService(OTP, strPolicyOrMobileNO, strDOB, isMobileNo);
        } else {
            showMessage(getResources().getString(R.string.no_internet_connectivity));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resend_button:
                if (isInternetOn()) {
                    // Resend reuses the same identifier, date of birth and mode, and the new
                    // response arrives in onRegeneratedOTP.
                    presenter.callRegenrateOTP(strPolicyOrMobileNO, strDOB, isMobileNo);
                } else {
                    showMessage(getResources().getString(R.string.no_internet_connectivity));
                }
                break;
            case R.id.verify_button:
                // trackPolicy runs before the connectivity check, so offline taps are recorded
                // too; the policy number goes along only in policy mode.
                FirebaseUtil.trackPolicy("My Policy", "Policy Statement|Verify OTP Clicked", isMobileNo ? "" : strPolicyOrMobileNO);
                if (isInternetOn()) {
                    performSubmit();
                } else {
                    showMessage(getResources().getString(R.string.no_internet_connectivity));
                }
                break;
        }
    }

    @Override
    public void showAlreadyLoggedInDialog(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_USER_CONSENT:
                // Only an accepted consent that carries data fills the pin view; a denied or
                // cancelled consent leaves the pin view as it was.
                if ((resultCode == RESULT_OK) && (data != null)) {
                    // The consent result carries the whole SMS text; the OTP is extracted from it.
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    String otp = OtpAutoRead.getOtpFromMessage(message);
                    actLoginOtp_pinview.setText(otp);
                }
                break;
        }
    }

    public void registerBroadcastReceiver() {
        // A new receiver is created on each onStart and onStop unregisters that same instance, so
        // only one is registered at a time.
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                // The intent handed to the listener is started for result under REQ_USER_CONSENT,
                // and onActivityResult handles its outcome.
                startActivityForResult(intent, REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {

            }
        };

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // SEND_PERMISSION limits delivery to broadcasts sent by holders of that permission.
        registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; the field holds the receiver created there.
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setDefaultPinBackground(EditText pin) {
    }

    private void setFocusedPinBackground(EditText pin) {
    }
}
