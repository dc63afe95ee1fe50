/*
 * Confirms a login with a one-time password. On creation it starts SMS user consent, shows a
 * masked form of the USERID extra, and asks the presenter to request an OTP; the presenter later
 * stores the expected code through setGeneratedOTP. Text in the pin view is compared with that
 * stored code both automatically once six or more characters are typed and when Verify is tapped,
 * and a match opens LoginPinActivity in create mode. An SMS-retrieved receiver lives from onStart
 * to onStop, and a consented message returned to onActivityResult fills the pin view, which
 * triggers the same comparison.
 */
package com.valletra.iciciprulife.customerlogin.ui.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;
import com.valletra.iciciprulife.customerlogin.ui.pin.LoginPinActivity;
import com.valletra.iciciprulife.utility.OtpAutoRead;
import com.valletra.iciciprulife.utility.SmsBroadcastReceiver;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseConstants;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.Global;
import com.valletra.iciciprulife.utils.PinEntryEditText;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.regex.Pattern;

public class LoginOTPActivity extends BaseActivity implements LoginOTPContract.View {

    public static final String EXTRA_CLIENTID = "EXTRA_CLIENTID";
    public static final String EXTRA_USERNAME = "EXTRA_USERNAME";
    public static final String EXTRA_EMAILID = "EXTRA_EMAILID";
    public static final String EXTRA_MOBILENO = "EXTRA_MOBILENO";
    public static final String EXTRA_LOGINROLE = "EXTRA_LOGINROLE";
    public static final String EXTRA_DATEOFBIRTH = "EXTRA_DATEOFBIRTH";
    public static final String USERID = "USERID";
    public static SparseArray<Pattern> mCCPatterns;
    /**
     * Last text read from the pin view, written by both the auto-verify watcher and the Verify
     * button.
     */
    String OTPtext;
    private LoginOTPContract.Presenter presenter;
    private Button btnVerify;
    private TextView tvNotReceive;
    private TextView tvReset;
    /**
     * Copied from the launching intent in onCreate; an absent extra stays null and is passed on as
     * null to the OTP request and to LoginPinActivity.
     */
    String clientId, username, emailid, mobileno, loginrole, dob;
    private EditText edtPinFirst;
    private EditText edtPinSecond;
    private EditText edtPinThird;
    private EditText edtPinFourth;
    private EditText edtPinFifth;
    private EditText edtPinSix;
    private EditText[] editTexts;
    private EditText invisible_edt;
    private TextView tvOtpText;
    private PinEntryEditText actLoginOtp_pinview;
    /**
     * Expected code set by the presenter after a successful OTP request; it is null until then, so
     * no entry can match before the first reply arrives.
     */
    String generatedOTP;
    /**
     * Request code for the consent screen launched from the SMS receiver; onActivityResult reads a
     * message only for this code.
     */
    public static final int REQ_USER_CONSENT = 200;
    private TextView actLoginOtp_tvResend;
    /**
     * Shared by all six GenericTextWatcher instances, so it holds the text of whichever box
     * changed last.
     */
    String text;
    /**
     * Number of Resend taps so far; it starts at 0 and is never reset while the activity lives.
     */
    int count = 0;
    /**
     * Replaced with a new instance in every onStart and unregistered in onStop.
     */
    SmsBroadcastReceiver smsBroadcastReceiver;

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp);
        OtpAutoRead.startSmsUserConsent(this);
        initViews();
        AppUtils.requestsmspermission(LoginOTPActivity.this, "android.permission.RECEIVE_SMS");
        // The presenter constructor calls setPresenter on this view, so presenter is set from here
        // on; this must come before the getOTPdata call below.
        new LoginOTPPresenter(this, this);

        if (getIntent() != null) {
            clientId = getIntent().getStringExtra(EXTRA_CLIENTID);
            username = getIntent().getStringExtra(EXTRA_USERNAME);
            emailid = getIntent().getStringExtra(EXTRA_EMAILID);
            Global.emailId = emailid;
            mobileno = getIntent().getStringExtra(EXTRA_MOBILENO);
            loginrole = getIntent().getStringExtra(EXTRA_LOGINROLE);
            dob = getIntent().getStringExtra(EXTRA_DATEOFBIRTH);
            // A missing USERID extra makes the matcher throw; the catch swallows that, and the
            // label keeps its layout text.
            try {
                // Email IDs keep their domain and mask the local part. Anything else keeps its
                // first two characters and everything from index 8, so "9876543210" is shown as
                // "98******10".
                if (Patterns.EMAIL_ADDRESS.matcher(getIntent().getStringExtra(USERID)).matches()) {
                    tvOtpText.setText(getResources().getString(R.string.otp_enter_label_text) + " " + maskEmailAddress(getIntent().getStringExtra(USERID).toString(), '*'));
                } else {

                    tvOtpText.setText(getResources().getString(R.string.otp_enter_label_text) + " " + maskString(getIntent().getStringExtra(USERID).toString(), 2, 8, '*'));
                    System.out.println(maskString(getIntent().getStringExtra(USERID).toString(), 2, 8, '*'));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no connection the first OTP is never requested, generatedOTP stays null and nothing
        // typed can match until a Resend request succeeds.
        if (isInternetOn()) {

            presenter.getOTPdata(clientId, dob, emailid, mobileno, loginrole);
        }

        // Auto-verify: compares the pin view with the expected code as soon as it is long enough,
        // without waiting for Verify.
        actLoginOtp_pinview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                OTPtext = actLoginOtp_pinview.getText().toString();
                if (OTPtext != null && !OTPtext.isEmpty()) {
                    // More than five characters means at least six; shorter text is ignored, so
                    // partial entry is never reported as a failure.
                    if (OTPtext.length() > 5) {
                        // String.equals returns false against a null generatedOTP, so a full entry
                        // typed before the server replies counts as a failed login.
                        if (OTPtext.equals(generatedOTP)) {
                            openLoginPinCreationActivity(username, clientId, mobileno, dob);
                            Toast.makeText(LoginOTPActivity.this, "OTP Matched", Toast.LENGTH_SHORT).show();
                        } else {
                            loginFailed("Please enter valid Login OTP");
                            Toast.makeText(LoginOTPActivity.this, "Please enter valid Login OTP.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }


        });


        // Verify runs the same comparison for input of any non-empty length, so a short code is
        // reported as invalid here rather than ignored.
        InstrumentationCallbacks.setOnClickListenerCalled(btnVerify, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OTPtext = actLoginOtp_pinview.getText().toString();
                FirebaseUtil.loginTranscation("Verify OTP", "Login Via OTP|Verify OTP Clicked");
                if (OTPtext != null && !OTPtext.isEmpty()) {

                    if (OTPtext.equals(generatedOTP)) {
                        openLoginPinCreationActivity(username, clientId, mobileno, dob);

                        Toast.makeText(LoginOTPActivity.this, "OTP Matched", Toast.LENGTH_SHORT).show();
                    } else {
                        loginFailed("Please enter valid Login OTP");
                        Toast.makeText(LoginOTPActivity.this, "Please enter valid Login OTP.", Toast.LENGTH_SHORT).show();
                        // Clearing the pin view fires the auto-verify watcher with empty text,
                        // which it ignores.
                        actLoginOtp_pinview.setText("");
                        actLoginOtp_pinview.clearComposingText();

                    }
                } else {
                    // Empty input only shows a toast and reports no login failure.
                    Toast.makeText(LoginOTPActivity.this, "Please enter mandatory fields", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Resend always clears the entry and logs the tap before deciding whether to ask for a new
        // code.
        InstrumentationCallbacks.setOnClickListenerCalled(actLoginOtp_tvResend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actLoginOtp_pinview.setText("");
                actLoginOtp_pinview.clearComposingText();
                FirebaseUtil.loginTranscation("Resend OTP", "Login Via OTP|Resend OTP");
                // The check happens before the increment, so only the first two taps (count 0 and
                // 1) can send a request; from the third tap on nothing is sent. A tap made while
                // offline still uses up one of the two, and the initial request from onCreate is
                // not counted.
                if (count < 2) {
                    if (isInternetOn()) {
                        presenter.getOTPdata(clientId, dob, emailid, mobileno, loginrole);
                    }
                }
                count++;
            }
        });


    }

    private static String maskEmailAddress(String emailAddress, char maskCharacter)
            throws Exception {
        String mask = "";
        String[] emailAddressSplit = emailAddress.split("@");
        if (emailAddressSplit[0].length() < 4)
            mask = maskString(
                    emailAddressSplit[0],
                    0,
                    emailAddressSplit[0].length(),
                    maskCharacter);
        else
            mask = maskString(
                    emailAddressSplit[0],
                    2,
                    emailAddressSplit[0].length() - 1,
                    maskCharacter);
        return mask + "@" + emailAddressSplit[1];
    }

    /**
     * Replaces characters from start (inclusive) to end (exclusive) with maskChar, after clamping
     * start to 0 and end to the string length. Null or empty text yields an empty string, and a
     * zero-width range returns the text unchanged. Example: ("1234", 2, 8) clamps end to 4, giving
     * a mask length of 2 and the result "12**".
     */
    private static String maskString(String strText, int start, int end,
                                     char maskChar) throws Exception {

        if (strText == null || strText.equals(""))
            return "";

        if (start < 0)
            start = 0;

        if (end > strText.length())
            end = strText.length();

        // Reached only when start lies beyond the clamped end, for example a one-character USERID
        // with start 2; in onCreate this is caught and the label is not updated.
        if (start > end)
            throw new Exception("End index cannot be greater than start index");

        int maskLength = end - start;

        if (maskLength == 0)
            return strText;

        StringBuilder sbMaskString = new StringBuilder(maskLength);

        for (int i = 0; i < maskLength; i++) {
            sbMaskString.append(maskChar);
        }

        return strText.substring(0, start)
                + sbMaskString.toString()
                + strText.substring(start + maskLength);
    }

    /**
     * Starts LoginPinActivity in create mode. The username is passed as both the login user ID and
     * the customer name, and clientId as the user ID. The logged-in-section flag is saved before
     * launch. This activity is not finished, so it stays beneath the PIN screen, and each call
     * starts a new PIN screen.
     */
    public void openLoginPinCreationActivity(String username, String clientId, String mobileno, String dob) {
        Intent obj = new Intent(LoginOTPActivity.this, LoginPinActivity.class);
        obj.putExtra("EXTRA_PIN_MODE", AppConstants.FLAG_CREATE);
        obj.putExtra("EXTRA_LOGIN_USER_ID", username);
        obj.putExtra("EXTRA_LOGIN_MOBILE_NO", mobileno);
        obj.putExtra("EXTRA_USER_ID", clientId);
        obj.putExtra("EXTRA_CUST_NAME", username);
        obj.putExtra("EXTRA_CUST_DOB", dob);
        obj.putExtra("EXTRA_CUST_CLASS", "LoginOTPActivity");
        SharedPrefs.setIsLoggedinSection(LoginOTPActivity.this, true);
        startActivity(obj);
    }

    /**
     * Looks up the views; tvReset and actLoginOtp_tvResend are bound to the same resend view. Each
     * of the six single-character boxes gets its own GenericTextWatcher, and the combined pin view
     * takes focus last.
     */
    private void initViews() {


        actLoginOtp_pinview = findViewById(R.id.actLoginOtp_pinview);
        actLoginOtp_tvResend = findViewById(R.id.actLoginOtp_tvResend);
        btnVerify = findViewById(R.id.actLoginOtp_btnVerify);
        tvReset = findViewById(R.id.actLoginOtp_tvResend);
        tvNotReceive = findViewById(R.id.actLoginOtp_tvReceivedtxt);
        tvOtpText = findViewById(R.id.actLoginOtp_tvOtpText);

        edtPinFirst = (EditText) findViewById(R.id.actLoginOtp_edtFirstPin);
        edtPinSecond = (EditText) findViewById(R.id.actLoginOtp_edtSecondPin);
        edtPinThird = (EditText) findViewById(R.id.actLoginOtp_edtThirdPin);
        edtPinFourth = (EditText) findViewById(R.id.actLoginOtp_edtFourthPin);
        edtPinFifth = (EditText) findViewById(R.id.actLoginOtp_edtFifthPin);
        edtPinSix = (EditText) findViewById(R.id.actLoginOtp_edtSixPin);

        edtPinFirst.addTextChangedListener(new GenericTextWatcher(edtPinFirst));
        edtPinSecond.addTextChangedListener(new GenericTextWatcher(edtPinSecond));
        edtPinThird.addTextChangedListener(new GenericTextWatcher(edtPinThird));
        edtPinFourth.addTextChangedListener(new GenericTextWatcher(edtPinFourth));
        edtPinFifth.addTextChangedListener(new GenericTextWatcher(edtPinFifth));
        edtPinSix.addTextChangedListener(new GenericTextWatcher(edtPinSix));

        actLoginOtp_pinview.focus();
    }

    private void showSoftKeyboard(EditText view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the consent request is handled. OtpAutoRead reduces the raw
        // SMS text to its code, and writing that code to the pin view fires the auto-verify
        // watcher.
        if (requestCode == REQ_USER_CONSENT && resultCode == RESULT_OK) {
            if (data != null) {
                String otp = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                String str = OtpAutoRead.getOtpFromMessage(otp);
                actLoginOtp_pinview.setText(str);
            }
        }
    }

    /**
     * Builds a fresh receiver on each call. On success it launches the intent the receiver
     * supplies, using REQ_USER_CONSENT so the result reaches onActivityResult; failures are
     * ignored. Registration only accepts broadcasts of the SMS-retrieved action from senders
     * holding the given permission.
     */
    public void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                startActivityForResult(intent, REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        this.registerReceiver(smsBroadcastReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop, so the receiver is registered only while the activity is started.
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws if the receiver is not registered; onStart always runs before
        // onStop, so the instance created there is the one removed here.
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    public void setPresenter(LoginOTPContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);

    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(messageId);

    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Called by the presenter after it parses the server reply; a later Resend response replaces
     * the earlier code.
     */
    @Override
    public void setGeneratedOTP(String generatedOTP) {
        this.generatedOTP = generatedOTP;

    }

    @Override
    public void onResume() {
        // The local "otp" receiver is active only between onResume and onPause, and it is
        // unregistered again in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Handles local broadcasts with the "otp" action by logging their arrival only; it never fills
     * the pin view or changes generatedOTP.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("otp")) {
                // The message carries the OTP, so only its arrival is logged
                Log.e("OTPMEssage", "OTP message received");
            }


        }

    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by Back also clears the stored login details through LoginUtil, after the
        // default back handling has run.
        LoginUtil.deleteLoginDetails(this, getApplication());
    }

    @Override
    public void loginFailed(String error) {
        // Fills the user info with the email from the intent only when nothing is set yet, so an
        // existing value is kept for the failure report.
        if (FirebaseConstants.USER_INFO.isEmpty()) {
            FirebaseConstants.USER_INFO = emailid;
        }
        FirebaseUtil.loginFailed("Login Via OTP", error);
    }

    /**
     * Moves focus between the six single-character boxes. A box that reaches one character passes
     * focus to the next box, and a box that is emptied passes it to the previous one. The first
     * box never moves back and the sixth never moves forward. Each instance dispatches on the id
     * of the view it was built with, and lengths other than 0 or 1 leave focus where it is.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Writes the activity-wide text field, not a per-box copy.
            LoginOTPActivity.this.text = editable.toString();
            switch (view.getId()) {

                case R.id.actLoginOtp_edtFirstPin:
                    if (text.length() == 1)
                        edtPinSecond.requestFocus();
                    break;
                case R.id.actLoginOtp_edtSecondPin:
                    if (text.length() == 1)
                        edtPinThird.requestFocus();
                    else if (text.length() == 0)
                        edtPinFirst.requestFocus();
                    break;
                case R.id.actLoginOtp_edtThirdPin:
                    if (text.length() == 1)
                        edtPinFourth.requestFocus();
                    else if (text.length() == 0)
                        edtPinSecond.requestFocus();
                    break;
                case R.id.actLoginOtp_edtFourthPin:
                    if (text.length() == 1)
                        edtPinFifth.requestFocus();
                    else if (text.length() == 0)
                        edtPinThird.requestFocus();
                    break;

                case R.id.actLoginOtp_edtFifthPin:
                    if (text.length() == 1)
                        edtPinSix.requestFocus();
                    else if (text.length() == 0)
                        edtPinFourth.requestFocus();
                    break;
                case R.id.actLoginOtp_edtSixPin:
                    if (text.length() == 0)
                        edtPinFifth.requestFocus();
                    break;

                default:
                    break;
            }
        }
    }
}
