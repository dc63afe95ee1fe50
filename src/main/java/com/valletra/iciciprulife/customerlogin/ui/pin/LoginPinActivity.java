/*
 * Runs a PIN screen in three modes kept in flag. Create takes a first PIN, confirm sends it with a
 * second entry and the account details from the launching intent, and enter validates a returning
 * user's PIN. The presenters answer through this view's callbacks, which either switch flag and
 * redraw through setViews or go through prepareForDashboard and proceed to open the dashboard and
 * finish. In enter mode a fingerprint prompt can replace the PIN, and a bottom sheet shows service
 * and plan carousels. Leaving during create or confirm clears saved login details.
 */
package com.valletra.iciciprulife.customerlogin.ui.pin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputEditText;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.branchlocator.ui.BranchLocatorActivity;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.contactus.ui.ContactUsActivity;
import com.valletra.iciciprulife.customerhome.model.CustomerServiceModel;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;
import com.valletra.iciciprulife.customerlogin.ui.carousel.PlansAdapter;
import com.valletra.iciciprulife.customerlogin.ui.carousel.ServicesAdapter;
import com.valletra.iciciprulife.customerlogin.ui.login.LoginActivity;
import com.valletra.iciciprulife.customerlogin.ui.nonLoggedIn.NonLoggedInContract;
import com.valletra.iciciprulife.customerlogin.ui.nonLoggedIn.NonLoggedInPresenter;
import com.valletra.iciciprulife.dashboard.api.CustDashboardApiHelper;
import com.valletra.iciciprulife.dashboard.db.QuicklinkViewModel;
import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;
import com.valletra.iciciprulife.dashboard.ui.DashboardActivity;
import com.valletra.iciciprulife.eDoc.ui.activity.EDocHomeScreenActivity;
import com.valletra.iciciprulife.fingerprint.FingerPrintDialog;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.frequentlyused.model.FrequentlyUsedDTO;
import com.valletra.iciciprulife.meetadvisor.ui.MeetAdvisorActivity;
import com.valletra.iciciprulife.notifications.apihelper.NotificationApiHelper;
import com.valletra.iciciprulife.notifications.ui.NotificationViewModel;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.payprem.common.policylist.ui.PayPremPolicyListActivity;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementActivity;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.Global;
import com.valletra.iciciprulife.utils.MovableFloatingActionButton;
import com.valletra.iciciprulife.utils.OldUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of both presenter contracts, so two presenters talk to this one screen;
 * it also receives the fingerprint dialog's success and open-dashboard callbacks.
 */
public class LoginPinActivity extends BaseActivity implements LoginPinContract.View, NonLoggedInContract.View,
        View.OnClickListener, FingerPrintDialog.OnAuthenticationSuccessfullListener,
        FingerPrintDialog.OnCallToOpenDashboardListner {

    private static final int POSITION_END = 1;
    private static final int POSITION_START = 0;
    private final int PIN_HIDDEN = 1;
    private final int PIN_SHOWN = 0;
    /**
     * Floating button that opens the chat page; setViews hides it while a PIN is created or
     * confirmed and shows it in enter mode.
     */
    MovableFloatingActionButton fab;
    private FragmentManager fragmentManager;
    private TextInputEditText edtPin;
    private TextView forgotPin, signin_tv;
    private Button btnContinue;
    private TextView txtTitle, txtMessage, actLoginPin_errorMessage;
    private ImageButton actLoginPin_backimg;
    private ImageView ipruImage, pinImage;
    private TextView loginWithFingerPrint;
    /**
     * Created once by selectSecurityDialog together with fragmentManager, then reused by later
     * prompts.
     */
    private FingerPrintDialog fingerPrintDialog;

    // Plans & Services sliding views -Start
    private RecyclerView rvServices, rvPlans;
    private View bottomSheet;
    /**
     * Last list given to setServiceList; item clicks index into the list captured by that adapter.
     */
    private ArrayList<CustomerServiceModel> serviceList;
    private ImageView btnArrowLeft, btnArrowRight;
    // Plans & Services sliding views -End


    private NonLoggedInContract.Presenter nonLoggedInPresenter;

    /**
     * Current mode. onCreate replaces it from the intent before initViews reads it through
     * setViews.
     */
    private int flag = AppConstants.FLAG_CREATE;
    /**
     * Account details copied from the launching intent. getStringExtra returns null for a missing
     * extra, so these can be null after onCreate even though they start empty. pinEntered holds
     * the first PIN between the create and confirm steps.
     */
    private String pinEntered = "", userId = "", password = "", dob = "", custName = "", clientId = "", logintype = "", mobileNo = "";
    private int pinState = 1;
    private int scrollPosition = 0;
    private LoginPinPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pin_new);
        // Marks the session as not logged in while this screen is up; prepareForDashboard and the
        // fingerprint path set it back to true.
        SharedPrefs.setIsLoggedinSection(this, false);
        if (getIntent() != null) {
            // A missing mode extra means create.
            setFlag(getIntent().getIntExtra("EXTRA_PIN_MODE", AppConstants.FLAG_CREATE));
            userId = getIntent().getStringExtra("EXTRA_LOGIN_USER_ID");
            password = getIntent().getStringExtra("EXTRA_PASSWORD");
            custName = getIntent().getStringExtra("EXTRA_CUST_NAME");
            clientId = getIntent().getStringExtra("EXTRA_USER_ID");
            logintype = getIntent().getStringExtra("EXTRA_CUST_CLASS");
            mobileNo = getIntent().getStringExtra("EXTRA_LOGIN_MOBILE_NO");
            dob = getIntent().getStringExtra("EXTRA_CUST_DOB");
            AppUtils.loadWebView(this, getIntent().getStringExtra("EXTRA_ACTION_URL"));
        }

        // initViews ends by calling setViews, so flag has to be set above before this call.
        initViews();
        edtPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submits as soon as a fourth character arrives: typing 1, 2, 3, 4 fires on the 4.
                // performSubmit then clears the field, which fires this watcher again with length
                // 0 and so does not submit twice.
                if ((s.length() > 3))
                    performSubmit();
            }
        });
        // Neither presenter is stored here. The fields are only assigned in setPresenter, so these
        // constructors are relied on to call it back before the next lines use
        // nonLoggedInPresenter.
        new LoginPinPresenter(this, this);
        new NonLoggedInPresenter(this, this);
        // Loads the two carousels; the results come back through setServiceList and
        // setPlansCarousel.
        nonLoggedInPresenter.getServiceList();
        nonLoggedInPresenter.getPlansList();

        InstrumentationCallbacks.setOnClickListenerCalled(fab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChatBoat();
            }
        });

        // Runs only until the saved flag is set. It seeds quick links from the local template
        // list, then renames two entries by name.
        if (!SharedPrefs.isQuickLinksUpdatedFirstTime(this)) {
            ArrayList<QuicklinksDTO> quicklinksServiceTemp = new CustDashboardApiHelper(this)
                    .getQuicklinksServiceTemp();

            QuicklinkViewModel quicklinkViewModel = ViewModelProviders.of(this).get(QuicklinkViewModel.class);
            quicklinkViewModel.insertQuickLinks(quicklinksServiceTemp);
            // The observers fire asynchronously and each renames the first row found under the old
            // name. A callback with no matching rows does nothing because of the empty check.
            quicklinkViewModel.getquicklinksName("Customize").observe(this, new Observer<List<QuicklinksDTO>>() {
                @Override
                public void onChanged(List<QuicklinksDTO> quicklinksDTOS) {
                    if (quicklinksDTOS != null && !quicklinksDTOS.isEmpty()) {
                        quicklinksDTOS.get(0).setName("More");
                        quicklinkViewModel.updateQuickLinks(quicklinksDTOS);
                    }
                }
            });
            quicklinkViewModel.getquicklinksName("My Policy").observe(LoginPinActivity.this, new Observer<List<QuicklinksDTO>>() {
                @Override
                public void onChanged(List<QuicklinksDTO> quicklinksDTOS) {
                    if (quicklinksDTOS != null && !quicklinksDTOS.isEmpty()) {
                        quicklinksDTOS.get(0).setName("My Policies");
                        quicklinkViewModel.updateQuickLinks(quicklinksDTOS);
                    }
                }
            });
            // Set at once, before the observers above have fired, so a later launch skips the
            // seeding even if a rename is still pending.
            SharedPrefs.setQuickLinksUpdatedFirstTime(this, true);
        }
    }


    /**
     * Picks the step after a new PIN is accepted on API 23 and up. A sensor with no enrolled
     * fingerprints goes straight to the dashboard. Enrolled fingerprints bring up the opt-in
     * dialog, whose button continues to the dashboard. No sensor shows a notice whose click
     * continues. All three paths end in prepareForDashboard(true).
     */
    private void fingerprintSecurityDialog(String pin) {
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(this);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // Check whether the device has a fingerprint sensor.
        if (fingerprintManagerCompat.isHardwareDetected()) {
            if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
                prepareForDashboard(true);
            } else {
                showEnableSecurityDialog();
            }
        } else {
            // If hardware does not detect the finger print authentication
            notifyUser(pin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prepareForDashboard(true);
                }
            });
        }
    }

    /**
     * Tags the monitoring session with the given name under the User_Id key.
     */
    void onUserLoggedIn(String userName) {
        // You can use any unique identifier for the user.
        Instrumentation.setUserData("User_Id", userName);
    }

    /**
     * Records four login attributes under fixed keys. key goes to Login_Type, value to Mobile_No,
     * id to Client_Id and elseData to DOB_Id.
     */
    public static void setUserData(String key, String value, String id, String elseData) {
        Instrumentation.setUserData("Login_Type", key);
        Instrumentation.setUserData("Mobile_No", value);
        Instrumentation.setUserData("Client_Id", id);
        Instrumentation.setUserData("DOB_Id", elseData);
    }

    /**
     * Shows the fingerprint prompt only when a sensor exists, at least one fingerprint is enrolled
     * and the saved preference enables fingerprint login. The first call builds a non-cancelable
     * dialog; later calls dismiss and re-show that same instance under the same tag.
     */
    private void selectSecurityDialog() {

        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(this);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if(fingerprintManagerCompat != null && fingerprintManagerCompat.isHardwareDetected() && fingerprintManagerCompat.hasEnrolledFingerprints() && SharedPrefs.getFingerPrintEnable(this)) {
            if (fragmentManager != null && fingerPrintDialog != null) {
                // Dismissing first keeps the one instance from being shown while it may still be
                // attached, as when onResume and the touch link both open it.
                fingerPrintDialog.dismiss();
                fingerPrintDialog.show(fragmentManager, "fragment_finger_print");
            } else {
                fragmentManager = getSupportFragmentManager();
                // This activity is passed as both the success listener and the open-dashboard
                // listener.
                fingerPrintDialog = FingerPrintDialog.newInstance(this, fingerprintManagerCompat, "Finger print", LoginPinActivity.this, this);
                fingerPrintDialog.setCancelable(false);
                fingerPrintDialog.show(fragmentManager, "fragment_finger_print");
            }
        }
    }

    /**
     * Binds views and click handlers, then applies the current mode. It must run before anything
     * touches edtPin or fab.
     */
    private void initViews() {
        edtPin = (TextInputEditText) findViewById(R.id.actLoginPin_edtPin);
        fab = (MovableFloatingActionButton) findViewById(R.id.fab);
        actLoginPin_backimg = (ImageButton) findViewById(R.id.actLoginPin_backimg);
        InstrumentationCallbacks.setOnClickListenerCalled(actLoginPin_backimg, this);
        actLoginPin_errorMessage = (TextView) findViewById(R.id.actLoginPin_errorMessage);
        signin_tv = (TextView) findViewById(R.id.signin_tv);
        txtTitle = (TextView) findViewById(R.id.actLoginPin_txtTitle);
        txtMessage = (TextView) findViewById(R.id.actLoginPin_txtMessage);
        forgotPin = (TextView) findViewById(R.id.forgotPin);
        signin_tv = (TextView) findViewById(R.id.signin_tv);
        ipruImage = (ImageView) findViewById(R.id.ipruImage);
        pinImage = (ImageView) findViewById(R.id.pinImage);
        btnContinue = (Button) findViewById(R.id.actLoginPin_btnContinue);
        InstrumentationCallbacks.setOnClickListenerCalled(forgotPin, this);
        InstrumentationCallbacks.setOnClickListenerCalled(signin_tv, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, this);
        loginWithFingerPrint = (TextView) findViewById(R.id.login_with_touch_id);
        InstrumentationCallbacks.setOnClickListenerCalled(loginWithFingerPrint, this);

        // PLans
        rvServices = (RecyclerView) findViewById(R.id.actLogin_rvServices);
        btnArrowRight = (ImageView) findViewById(R.id.actLogin_btnArrowRight);
        btnArrowLeft = (ImageView) findViewById(R.id.actLogin_btnArrowLeft);
        InstrumentationCallbacks.setOnClickListenerCalled(btnArrowRight, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnArrowLeft, this);
        bottomSheet = findViewById(R.id.actLogin_bottomSheet);
        rvPlans = (RecyclerView) findViewById(R.id.actLogin_rvPlans);
        setViews();
    }

    /**
     * Redraws the screen for flag. Create and confirm differ only in their texts, the cleared
     * field and the back button in confirm. Enter hides the keyboard, shows the chat button, both
     * links and the carousel sheet, and hides Continue, leaving the four-character watcher to
     * submit. Any other flag value changes nothing.
     */
    private void setViews() {
        switch (flag) {
            case AppConstants.FLAG_CREATE:
                fab.hide();
                txtTitle.setText(R.string.pin_create_title);
                txtMessage.setText(R.string.pin_create_message);
                signin_tv.setVisibility(View.GONE);
                forgotPin.setVisibility(View.GONE);
                ipruImage.setVisibility(View.VISIBLE);
                pinImage.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
                btnContinue.setText("Continue");
                bottomSheet.setVisibility(View.GONE);
                // Hidden here for create and confirm; in enter mode showFingerPrintDialog, called
                // from onResume, sets its visibility instead.
                loginWithFingerPrint.setVisibility(View.GONE);
                edtPin.requestFocus();
                break;
            case AppConstants.FLAG_CONFIRM:
                edtPin.setText("");
                fab.hide();
                actLoginPin_backimg.setVisibility(View.VISIBLE);
                txtTitle.setText(R.string.pin_confirm_title);
                txtMessage.setText(R.string.pin_confirm_message);
                signin_tv.setVisibility(View.GONE);
                forgotPin.setVisibility(View.GONE);
                ipruImage.setVisibility(View.VISIBLE);
                pinImage.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
                btnContinue.setText("Continue");
                bottomSheet.setVisibility(View.GONE);
                loginWithFingerPrint.setVisibility(View.GONE);
                edtPin.requestFocus();
                break;
            case AppConstants.FLAG_ENTER:
                //Hide keyboard
                hideKeyboard(this);
                fab.show();
                // Clears only when there is text, so an empty field causes no extra watcher call.
                if (edtPin.getText() != null && !edtPin.getText().toString().isEmpty())
                    edtPin.setText("");
                txtTitle.setText(R.string.pin_enter_title);
                txtMessage.setText(R.string.pin_enter_message);
                signin_tv.setVisibility(View.VISIBLE);
                forgotPin.setVisibility(View.VISIBLE);
                ipruImage.setVisibility(View.VISIBLE);
                pinImage.setVisibility(View.GONE);
                btnContinue.setVisibility(View.GONE);
                bottomSheet.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Logs the chat event, then opens the chat page through AppUtils.
     */
    private void openChatBoat() {
        FirebaseUtil.loginTranscation("Chat Bot", "Chat Bot");
        AppUtils.openWebUrl(this, "https://www.insurer.example/chatbot/chatbot.html");
    }

    /**
     * Only stores the mode; callers must call setViews themselves to redraw.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actLoginPin_backimg:
                // Restarts this screen in create mode with the account extras, so the user can
                // choose a new first PIN.
                Intent intent = new Intent(this, LoginPinActivity.class);
                intent.putExtra("EXTRA_PIN_MODE", AppConstants.FLAG_CREATE);
                intent.putExtra("EXTRA_LOGIN_USER_ID", userId);
                intent.putExtra("EXTRA_PASSWORD", password);
                intent.putExtra("EXTRA_USER_ID", clientId);
                intent.putExtra("EXTRA_CUST_NAME", custName);
                intent.putExtra("EXTRA_CUST_CLASS", logintype);
                SharedPrefs.setIsLoggedinSection(LoginPinActivity.this, true);
                startActivity(intent);
                // In confirm mode, where setViews shows this button, flag is not create, so
                // onBackPressed just closes this instance and keeps the stored login details.
                onBackPressed();
                break;
            case R.id.actLoginPin_btnContinue:
                performSubmit();
                break;
            case R.id.actLogin_btnArrowLeft:
                // Scrolls the services row by 600 pixels per tap; the negative value moves left.
                rvServices.smoothScrollBy(-600, 0);
                break;
            case R.id.actLogin_btnArrowRight:
                rvServices.smoothScrollBy(600, 0);
                break;
            case R.id.forgotPin:
                // Forgot PIN and sign in as a different user both wipe the saved login and return
                // to the login screen. The analytics label joins the current title with the
                // action.
                FirebaseUtil.loginTranscation("Forgot Pin", txtTitle.getText()
                        + "|Forgot Pin");
                LoginUtil.deleteLoginDetails(LoginPinActivity.this, getApplication());
                openLoginScreen();
                break;
            case R.id.login_with_touch_id:
                // The prompt is offered only when either biometric permission is granted.
                if(checkBiometricPermission()) {
                    selectSecurityDialog();
                }
                break;
            case R.id.signin_tv:
                // Clearing this flag makes registerFCMTokenToServer send the token again after the
                // next user logs in.
                SharedPrefs.setFCMTokenRegistered(LoginPinActivity.this, false);
                FirebaseUtil.loginTranscation("Sign in as different user",
                        txtTitle.getText() + "|Sign in as different user");
                LoginUtil.deleteLoginDetails(LoginPinActivity.this, getApplication());
                openLoginScreen();
                break;
        }
    }

    /**
     * Sends the trimmed field text to the presenter step for the current mode. Create and confirm
     * clear the field after the call and enter clears it before. In every mode the field ends
     * empty, so the watcher does not submit a second time.
     */
    private void performSubmit() {
        String pin = edtPin.getText().toString().trim();
        switch (flag) {
            case AppConstants.FLAG_CREATE:
                // The first PIN is not kept here; askForConfirmPin stores the value it is given in
                // pinEntered.
                presenter.create(pin);
                fab.hide();
                edtPin.setText("");
                break;

            case AppConstants.FLAG_CONFIRM:

                fab.hide();
                actLoginPin_backimg.setVisibility(View.VISIBLE);
                //Hide keyboard
                hideKeyboard(this);
                // Saved before the connection check, so the birth date is kept even when offline
                // and nothing is sent.
                SharedPrefs.setUserDob(this, dob);
                if (isInternetOn()) {
                    // After an OTP login the saved user id replaces the one from the intent.
                    if (!SharedPrefs.getIsLoggedinOTPSection(this)) {
                        presenter.confirm(pinEntered, pin, userId, password, dob, custName, clientId, logintype,
                                mobileNo);
                    } else {
                        presenter.confirm(pinEntered, pin, SharedPrefs.getLoginUserId(this), password, dob, custName,
                                clientId, logintype, mobileNo);
                    }
                }
                edtPin.setText("");
                break;
            case AppConstants.FLAG_ENTER:
                fab.show();
                edtPin.setText("");
                //Hide keyboard
                hideKeyboard(this);
                // User id and birth date come from saved preferences, so validation works when
                // this screen was opened without login extras.
                presenter.validate(pin, SharedPrefs.getLoginUserId(this), password, SharedPrefs.getUserDob(this),
                        custName, clientId, mobileNo, logintype);
                break;
        }
    }

    /**
     * Common route to the dashboard. It registers the push token if needed, marks the session
     * logged in, then asks the presenter for profile details. The new-PIN paths pass true and the
     * validation and openDashboard paths pass false.
     */
    private void prepareForDashboard(boolean isFCMRegistered) {
        registerFCMTokenToServer();
        SharedPrefs.setIsLoggedinSection(this, true);
        presenter.fetchProfileDetails(custName, clientId, isFCMRegistered);
    }

    @Override
    public void proceed(boolean isFCMRegistered) {
        // Switches to enter mode first, so the onStop that follows finish does not delete the
        // saved login.
        flag = AppConstants.FLAG_ENTER;
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("EXTRA_LOGIN_USER_ID", userId);
        intent.putExtra("EXTRA_PASSWORD", password);
        intent.putExtra("EXTRA_FIRST_TIME_LOGIN", isFCMRegistered);
        // Clear-task together with clear-top leaves the dashboard as the only activity in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        FirebaseUtil.setUserInfo(SharedPrefs.getLoginUserId(LoginPinActivity.this));
        if (logintype != null) {
            // Maps the login source to an analytics label: LoginOTPActivity gives Login Via OTP,
            // LoginActivity gives Login Via Password, and any other non-null value counts as a PIN
            // login.
            FirebaseUtil.loginSuccess(logintype.equalsIgnoreCase("LoginActivity") ? "Login Via Password" :
                    (logintype.equalsIgnoreCase("LoginOTPActivity") ? "Login Via OTP" : "Login Via Pin"));
        }
        startActivity(intent);
        finish();

    }

    @Override
    public void setPresenter(LoginPinContract.Presenter presenter) {
        // Cast to the concrete class; any other implementation would throw ClassCastException
        // here.
        this.presenter = (LoginPinPresenter) presenter;
    }

    @Override
    public void setPresenter(NonLoggedInContract.Presenter presenter) {
        this.nonLoggedInPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        // In enter mode errors appear inline under the field. In the other modes the inline text
        // is hidden and a popup is used.
        if (flag == AppConstants.FLAG_ENTER) {
            actLoginPin_errorMessage.setVisibility(View.VISIBLE);
            actLoginPin_errorMessage.setText(message);
        } else {
            actLoginPin_errorMessage.setVisibility(View.GONE);
            notifyUser(message);
        }
    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(getString(messageId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Second step of creation: keeps the first PIN, switches to confirm and redraws, which also
     * empties the field.
     */
    @Override
    public void askForConfirmPin(String pin) {
        pinEntered = pin;
        setFlag(AppConstants.FLAG_CONFIRM);
        setViews();
    }

    /**
     * pin must be non-null. An empty pin gets its own message and any other value is reported as
     * invalid.
     */
    @Override
    public void invalidPinEntered(String pin) {
        setViews();
        if (pin.isEmpty())
            notifyUser(getString(R.string.empty_pin));
        else
            notifyUser(getString(R.string.invalid_pin));
    }

    @Override
    public void mismatchPinConfirm() {
        setViews();
        notifyUser(getString(R.string.mismatch_pin));
    }

    /**
     * Runs after the new PIN is accepted. It clears stored notifications and seeds frequently used
     * links for this user. It then offers fingerprint login on API 23 and up, or shows a plain
     * notice below that.
     */
    @Override
    public void onPinCreated(final String pin) {
        NotificationViewModel notificationViewModel = new NotificationViewModel(getApplication());
        notificationViewModel.delete();
        FrequentlyUsedViewModel frequentlyUsedViewModel = ViewModelProviders.of(this).get(FrequentlyUsedViewModel.class);
        frequentlyUsedViewModel.insertFrequentlyUsed(getFrequentlyUsedList());

        // The fingerprint checks used in fingerprintSecurityDialog need API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintSecurityDialog(pin);
        } else {
            // If version is less than API 23
            notifyUser(pin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prepareForDashboard(true);
                }
            });
        }
    }

    /**
     * A valid PIN skips the fingerprint offer, and false is passed on as isFCMRegistered.
     */
    @Override
    public void onPinValidated(String pin) {
        prepareForDashboard(false);
    }

    /**
     * Forces enter mode and clears the field without redrawing; the argument is shown as the
     * message.
     */
    @Override
    public void onPinInvalid(String pin) {
        setFlag(AppConstants.FLAG_ENTER);
        if (edtPin.getText() != null && !edtPin.getText().toString().isEmpty())
            edtPin.setText("");
        notifyUser(pin);
    }

    /**
     * Yes returns to create mode so the user sets a new PIN; No only closes the dialog.
     */
    @Override
    public void showAlreadyLoggedInDialog(String pin, boolean same) {
        askUser(null, pin, getString(R.string.btn_Yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        flag = AppConstants.FLAG_CREATE;
                        setViews();
                    }
                }, getString(R.string.btn_No),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void openLoginScreen() {
        startActivity(new Intent(LoginPinActivity.this, LoginActivity.class));
        onBackPressed();
    }

    @Override
    public void showMessageAndGoToLogin(String message) {
        notifyUser(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLoginScreen();
            }
        });
    }


    /**
     * Yes goes to the login screen; No keeps the user here.
     */
    @Override
    public void showDialogForSameUser(String message) {
        askUser(null, message, getString(R.string.btn_Yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLoginScreen();
            }
        }, getString(R.string.btn_No), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing when either argument is null. The JELLY_BEAN check picks setBackground or the
     * older setBackgroundDrawable.
     */
    public void setViewBackground(View view, Drawable background) {
        if (view == null || background == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            //noinspection deprecation
            view.setBackgroundDrawable(background);
        }
    }

    @Override
    public void hideKeyboard(Activity view) {

        InputMethodManager inputManager = (InputMethodManager) view
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        View currentView = view.getCurrentFocus();
        if (currentView == null) {
            currentView = new View(view);
        }
        inputManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
    }

    @Override
    public void setServiceList(final ArrayList<CustomerServiceModel> serviceList) {
        this.serviceList = serviceList;
        ServicesAdapter mAdapter = new ServicesAdapter(this, serviceList, new ServicesAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                CustomerServiceModel selectedModel = serviceList.get(position);
                FirebaseUtil.loginTranscation(selectedModel.getTitle(), "Login|Non Login-" + selectedModel.getTitle());
                switch (selectedModel.getTitle()) {
                    case "24x7 Digital\nServicing":
                        // 24x7 digital servicing
                        if (isInternetOn())
                            AppUtils.openWebUrl(LoginPinActivity.this, "https://www.insurer.example/public/html/MABannerlandingpage.htm");
                        break;
                    case "Meet\nAdvisor":
                        //Advisor
                        if (isInternetOn())
                            startActivity(new Intent(LoginPinActivity.this, MeetAdvisorActivity.class));
                        break;
                    case "Pay\nPremium":
                        // Pay Premium
                        if (isInternetOn()) {
                            getPayPremPolicyList();
                        }
                        break;
                    case "Tools &\nCalculators":
                        // Tools & Calculators
                        if (isInternetOn()) {
                            Intent intent2 = new Intent(LoginPinActivity.this, WebViewActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent2.putExtra("postUrl", "https://www.insurer.example/tools-and-calculators.html?UID=36436");
                            // Line breaks in titles become spaces for the web page header.
                            intent2.putExtra("title", "Tools & Calculators".replace("\n", " "));
                            startActivity(intent2);
                        }
                        break;
                    case "Statements":
                        // Statements
                        if (isInternetOn()) {
                            startActivity(new Intent(LoginPinActivity.this, PolicyStatementActivity.class));
                        }
                        break;
                    case "Smart Doc Upload":
                        // smart doc upload
                        if (isInternetOn()) {
                            startActivity(new Intent(LoginPinActivity.this, EDocHomeScreenActivity.class));
                        }
                        break;
                    case "App\nTracker":
                        // app tracker
                        if (isInternetOn()) {
                            Intent intent = new Intent(LoginPinActivity.this, WebViewActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("postUrl", API.WebService.APPTRACKER_SERVICE_URL);
                            intent.putExtra("title", getResources().getString(R.string.title_app_tracker));
                            startActivity(intent);
                        }
                        break;
                    case "Contact\nUs":
                        // Contact Us
                        if (isInternetOn()) {
                            startActivity(new Intent(LoginPinActivity.this, ContactUsActivity.class));
                        }
                        break;
                    case "Claim\nIntimation":
                        // Claim Intimation
                        if (isInternetOn()) {
                            // Raises the claim intimation entry in frequently used before its page
                            // opens.
                            FrequentlyUsedViewModel frequentlyUsedViewModel = ViewModelProviders.of(LoginPinActivity.this).get(FrequentlyUsedViewModel.class);
                            frequentlyUsedViewModel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_CLAIM_INTIMATION);
                            AppUtils.openWebUrl(LoginPinActivity.this, API.WebService.CLAIM_INTIMATION);
                        }
                        break;
                    case "Branch\nLocator":
                        if (isInternetOn()) {
                            Context context = getApplicationContext();
                            startActivity(new Intent(context, BranchLocatorActivity.class));
                        }
                        break;
                    default:
                        Toast.makeText(LoginPinActivity.this, getString(R.string.coming_soon_text), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        rvServices.setAdapter(mAdapter);
    }

    @Override
    public void setPlansCarousel(final ArrayList<CarouselModel> plansList) {
        PlansAdapter mAdapter = new PlansAdapter(this, plansList, new PlansAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                if (isInternetOn()) {
                    String url = plansList.get(position).getUrl();
                    String title = plansList.get(position).getTitle();
                    FirebaseUtil.loginTranscation(title,
                            "Login|Non Login-" + title);
                    Intent intent = new Intent(LoginPinActivity.this, WebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("postUrl", url);
                    intent.putExtra("title", title.replace("\n", " "));
                    startActivity(intent);
                }
            }
        });
        rvPlans.setAdapter(mAdapter);
    }

    /**
     * Offers fingerprint login with the switch on by default. The button saves the switch state as
     * the preference and continues to the dashboard.
     */
    private void showEnableSecurityDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_security_dialog);
        Button button = (Button) dialog.findViewById(R.id.getBtn);
        Switch switchLS = (Switch) dialog.findViewById(R.id.switch_fingerprint);
        switchLS.setChecked(true);
        InstrumentationCallbacks.setOnClickListenerCalled(button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean setStatus = switchLS.isChecked();
                SharedPrefs.setFingerPrintEnable(LoginPinActivity.this.getApplicationContext(), setStatus);
                prepareForDashboard(true);
            }
        });
        dialog.show();
    }

    /**
     * True when either the newer biometric permission or the older fingerprint permission is
     * granted.
     */
    private  boolean checkBiometricPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.USE_BIOMETRIC)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fingerprint route to the dashboard. It fills the shared Global fields from saved
     * preferences, registers the push token if needed and opens the dashboard. It skips the
     * profile fetch and the login extras that the PIN route passes through proceed.
     */
    public void onSuccessfulFingerPrintAuthetication() {
        SharedPrefs.setIsLoggedinSection(this, true);
        Global.mobileNo = SharedPrefs.getUserMobileNo(this);
        Global.emailId = SharedPrefs.getUserEmailId(this);
        Global.clientId = SharedPrefs.getUserId(this);
        registerFCMTokenToServer();
        FirebaseUtil.setUserInfo(SharedPrefs.getLoginUserId(LoginPinActivity.this));
        FirebaseUtil.loginSuccess("Login Via TouchID");
        // As in proceed, enter mode keeps onStop from clearing the saved login.
        flag = AppConstants.FLAG_ENTER;
        Intent intent = new Intent(LoginPinActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the device push token only while the saved registered flag is false; signing in as a
     * different user resets that flag.
     */
    private void registerFCMTokenToServer() {
        boolean isRegstered = SharedPrefs.isFCMTokenRegistered(LoginPinActivity.this);
        if (!isRegstered) {
            (new NotificationApiHelper(this)).getNotificationViewData("custAndroid", SharedPrefs.getFCMkeyRegistrationKey(this), userId, SharedPrefs.getUserMobileNo(LoginPinActivity.this), SharedPrefs.getUserRole(LoginPinActivity.this), "MR", OldUtils.getImeiCode(this));
        }
    }

    @Override
    public void OnAuthenticationSuccessfull() {
        onSuccessfulFingerPrintAuthetication();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen in enter mode offers the fingerprint prompt again, so a
        // returning user is prompted without tapping.
        if (flag == AppConstants.FLAG_ENTER)
            showFingerPrintDialog();
    }

    /**
     * Below API 23 fingerprint login is never offered. From API 23 the touch link follows the
     * saved preference, and the prompt opens by itself when permission is granted, subject to the
     * checks in selectSecurityDialog.
     */
    private void showFingerPrintDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (SharedPrefs.getFingerPrintEnable(this)) {
                loginWithFingerPrint.setVisibility(View.VISIBLE);
            } else {
                loginWithFingerPrint.setVisibility(View.GONE);
            }
            if(checkBiometricPermission()) {
                selectSecurityDialog();
            }
        } else {
            loginWithFingerPrint.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the initial frequently used list from the local quick link template, tagging each
     * entry with the saved user id. Pay premium, statements, contact us and branch locator start
     * with a click count of 1; all others keep the count their constructor gives them.
     */
    public List<FrequentlyUsedDTO> getFrequentlyUsedList() {
        ArrayList<QuicklinksDTO> quicklinksServiceTemp = new CustDashboardApiHelper(this)
                .getQuicklinksServiceTemp();
        List<FrequentlyUsedDTO> frequentlyUsedDTOList = new ArrayList<>();
        for (QuicklinksDTO quicklinksDTO : quicklinksServiceTemp)
            if (quicklinksDTO.quicklinksID == AppConstants.QUICKLINKS_ID_PAY_PREMIUM || quicklinksDTO.quicklinksID == AppConstants.QUICKLINKS_ID_STATEMENTS || quicklinksDTO.quicklinksID == AppConstants.QUICKLINKS_ID_CONTACT_US || quicklinksDTO.quicklinksID == AppConstants.QUICKLINKS_ID_BRANCH_LOCATOR) {
                FrequentlyUsedDTO frequentlyUsedDTO = new FrequentlyUsedDTO(quicklinksDTO.quicklinksID,
                        quicklinksDTO.getIconName(), quicklinksDTO.name, SharedPrefs.getLoginUserId(this)
                        , quicklinksDTO.getIcon());
                frequentlyUsedDTO.setClickedCount(1);
                frequentlyUsedDTOList.add(frequentlyUsedDTO);
            } else {
                FrequentlyUsedDTO frequentlyUsedDTO = new FrequentlyUsedDTO(quicklinksDTO.quicklinksID,
                        quicklinksDTO.getIconName(), quicklinksDTO.name, SharedPrefs.getLoginUserId(this)
                        , quicklinksDTO.getIcon());
                frequentlyUsedDTOList.add(frequentlyUsedDTO);
            }
        return frequentlyUsedDTOList;
    }

    @Override
    public void loginFailed(String message) {
        // Only reports the failure to analytics under the PIN login label; nothing on screen
        // changes here.
        FirebaseUtil.loginFailed("Login Via Pin", message);
    }

    @Override
    public void setPayPremPolicyData(final ArrayList<?> policyList) {
        if (policyList != null && !policyList.isEmpty()) {
            openPolicyListScreen((ArrayList<PolicyListLIDetailResponse>) policyList);
        } else {
            showMessage(getString(R.string.payprem_nodata));
        }
    }

    @Override
    public void openDashboard() {
        prepareForDashboard(false);
    }

    @Override
    public void onBackPressed() {
        // In create mode, leaving means abandoning setup: the saved login is deleted and the login
        // screen started before this one closes. In other modes back just closes this screen.
        if (flag == AppConstants.FLAG_CREATE) {
            LoginUtil.deleteLoginDetails(this, getApplication());
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(i);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen during create or confirm wipes the saved login details, so a
        // half-finished setup cannot be resumed.
        if (flag == AppConstants.FLAG_CREATE || flag == AppConstants.FLAG_CONFIRM) {
            LoginUtil.deleteLoginDetails(this, getApplication());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (flag == AppConstants.FLAG_CREATE || flag == AppConstants.FLAG_CONFIRM) {
            // After such a wipe, coming back sends the user to the login screen and closes this
            // one.
            if (!LoginUtil.isLoggedIn(this)) {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(i);
                finish();
            }
        }
    }

    //PayPrem integration
    private void getPayPremPolicyList() {
        // The result comes back through setPayPremPolicyData.
        if (isInternetOn())
            presenter.getPayPremPolicyList();
    }

    public void openPolicyListScreen(ArrayList<PolicyListLIDetailResponse> policies) {
        Intent payPremIntent = new Intent(LoginPinActivity.this, PayPremPolicyListActivity.class);
        payPremIntent.putParcelableArrayListExtra("EXTRA_POLICY_LIST", policies);
        // Clear-top removes any activities above an existing instance of the list screen in this
        // task.
        payPremIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(payPremIntent);
    }

}
