/*
 * Drives the customer login screen, which offers two sign-in modes on one form: user id plus
 * password, or user id followed by an OTP screen. A static mode counter, count, records which mode
 * the form is in; the mode toggle, onResume and setOTPLoginMaping change it, and the login
 * button's handler branches on it. Submissions go to LoginPresenter, which reports back through
 * the LoginContract.View callbacks here: showMessage for errors, setOTPLoginMaping for the clients
 * matching an OTP user id, and openLoginPinCreationActivity to move on to PIN creation. When
 * several clients share a user id, a date-of-birth field appears, and the date built in onDateSet
 * picks the client. The same screen also hosts the service and plan carousels, a chat button and a
 * first-run guided tour.
 */
package com.valletra.iciciprulife.customerlogin.ui.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.branchlocator.ui.BranchLocatorActivity;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.contactus.ui.ContactUsActivity;
import com.valletra.iciciprulife.customerhome.model.CustomerServiceModel;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;
import com.valletra.iciciprulife.customerlogin.models.OTPLoginMapping;
import com.valletra.iciciprulife.customerlogin.ui.carousel.PlansAdapter;
import com.valletra.iciciprulife.customerlogin.ui.carousel.ServicesAdapter;
import com.valletra.iciciprulife.customerlogin.ui.otp.LoginOTPActivity;
import com.valletra.iciciprulife.customerlogin.ui.pin.LoginPinActivity;
import com.valletra.iciciprulife.dashboard.api.CustDashboardApiHelper;
import com.valletra.iciciprulife.dashboard.db.QuicklinkViewModel;
import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;
import com.valletra.iciciprulife.eDoc.ui.activity.EDocHomeScreenActivity;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.meetadvisor.ui.MeetAdvisorActivity;
import com.valletra.iciciprulife.payprem.nonlogin.home.ui.PayPremHomeActivity;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementActivity;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.MovableFloatingActionButton;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Acts as its own click listener for the form buttons and as the date-set listener for the
 * birth-date picker, so onClick and onDateSet below receive those events.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.View, DatePickerDialog.OnDateSetListener {

    /**
     * Values of count for the two form modes. count is also set to 4 after an OTP lookup returns
     * several clients, and the toggle treats 3 like password mode and 4 like OTP mode.
     */
    public static final int LOGIN_VIA_PASSWORD = 0;
    public static final int LOGIN_VIA_OTP = 1;
    /**
     * Clients returned for the OTP user id; setOTPLoginMaping replaces this list and the
     * date-of-birth branch of onClick scans it.
     */
    ArrayList<OTPLoginMapping> OTPloginarrayList;
    private ImageView btnArrowRight, btnArrowLeft;
    private EditText edtUserId;
    private EditText edtPassword;
    private EditText edtDOB;
    private TextView actLogin_txtForgotPwd, actLogin_LoginType;
    private Button actLogin_btnLogin;
    private RecyclerView rvServices;
    private LoginPresenter presenter;
    private RecyclerView rvPlans;
    private ArrayList<CustomerServiceModel> serviceList;
    /**
     * userId and password hold the values of the last password submission so that
     * openLoginPinCreationActivity can pass them on; emailIdorpassword holds the last OTP user id.
     */
    private String userId = "", emailIdorpassword = "", password = "";
    /**
     * Static, so every LoginActivity instance shares the same mode, including one restarted after
     * a multiple-user notice; onResume rebuilds it from this instance's toggle label.
     */
    public static int count;
    private TextView actLogin_errorTv, actLogin_errorPasswordTv, actLogin_errorEmailTv, actLogin_errorDOBTv;
    private TextInputLayout actLogin_Textinputpassword;
    private CardView actLogin_Cardviewpassword;
    /**
     * Kept so that showIntroScreen builds the tour at most once per activity instance.
     */
    private MaterialTapTargetSequence sequence;

    private String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    private String MobilePattern = "[0-9]{10}";
    /**
     * Number of mappings whose date of birth matched in the last scan; the scan stops counting at
     * 2, so it only yields 0, 1 or 2, and it is reset to 0 after a single match.
     */
    int countdob = 0;
    String dateofbirth, role, mobileNo, emailid, clientid;
    /**
     * The chosen birth date in year-month-day order from onDateSet, compared with OTPLoginMapping
     * dates; it stays null until a date is picked.
     */
    StringBuilder dateofbirthOTP = null;
    /**
     * The chosen birth date as day/month/year, sent with password logins once a date has been
     * picked; it is cleared whenever the mode changes or the screen resumes.
     */
    private String dateOfBirthForLogin = "";
    MovableFloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        hideKeyboard(this);
        initViews();

        // When the screen is launched with an action URL extra, that URL is handed to
        // AppUtils.loadWebView as soon as the views exist; the rest of the setup still runs after
        // it.
        if (getIntent() != null && getIntent().hasExtra("EXTRA_ACTION_URL")) {
            String actionUrl = getIntent().getStringExtra("EXTRA_ACTION_URL");
            AppUtils.loadWebView(this, actionUrl);
        }
        // Starts empty, so the date-of-birth loop in onClick finds nothing until a lookup result
        // arrives.
        OTPloginarrayList = new ArrayList<OTPLoginMapping>();

        // the presenter registers itself through setPresenter
        new LoginPresenter(this, getApplication());

        // presenter is non-null here only because the constructor call above went through
        // setPresenter; moving these two calls above it would fail. setServiceList and
        // setPlansCarousel are the callbacks that fill the carousels.
        presenter.getServiceList();
        presenter.getPlansList();

        // Builds the quick-links list from CustDashboardApiHelper and stores it through
        // QuicklinkViewModel each time this screen is created.
        CustDashboardApiHelper custDashboardApiHelper = new CustDashboardApiHelper(LoginActivity.this);
        ArrayList<QuicklinksDTO> quicklinksDTOArrayList = custDashboardApiHelper.getQuicklinksServiceTemp();
        QuicklinkViewModel quicklinkViewModel = ViewModelProviders.of(LoginActivity.this).get(QuicklinkViewModel.class);
        quicklinkViewModel.insertQuickLinks(quicklinksDTOArrayList);

        fab.setImageResource(R.drawable.ic_ligo_chatbot);
        // The floating button opens the chat page through openChatBoat.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChatBoat();
            }
        });

        // Shows the email-format error while the user id starts with a symbol character. Any other
        // first character hides that error together with the general and password errors.
        edtUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the error labels as they are; otherwise only the first
                // character decides. For example, '#abc' shows the email-format error, while
                // 'abc#' hides all three labels.
                if (s.length() > 0) {
                    String s1 = "!@#$%&*()_+=-|<>?{}[]~.,^";
                    if (s1.contains("" + edtUserId.getText().toString().charAt(0))) {
                        actLogin_errorTv.setVisibility(View.GONE);
                        actLogin_errorPasswordTv.setVisibility(View.GONE);
                        actLogin_errorEmailTv.setVisibility(View.VISIBLE);
                    } else {
                        actLogin_errorTv.setVisibility(View.GONE);
                        actLogin_errorPasswordTv.setVisibility(View.GONE);
                        actLogin_errorEmailTv.setVisibility(View.GONE);

                    }
                }
            }
        });

        // Switches the form between modes. From password mode (0, or 3) it hides the password
        // card, relabels the button SUBMIT and sets count to 1. From OTP mode (1, or 4) it
        // restores the password card and sets count to 0. Both branches hide the date field and
        // clear dateOfBirthForLogin, so a date picked before switching is not carried into the
        // other mode.
        actLogin_LoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == LOGIN_VIA_PASSWORD || count == 3) {
                    FirebaseUtil.loginTranscation("Login Via OTP", "Login|Login Via OTP");
                    actLogin_LoginType.setText(R.string.login_via_password);
                    actLogin_Cardviewpassword.setVisibility(View.GONE);
                    actLogin_Textinputpassword.setVisibility(View.GONE);
                    actLogin_txtForgotPwd.setVisibility(View.VISIBLE);
                    actLogin_errorDOBTv.setVisibility(View.GONE);
                    actLogin_errorPasswordTv.setVisibility(View.GONE);
                    actLogin_errorEmailTv.setVisibility(View.GONE);
                    actLogin_errorTv.setVisibility(View.GONE);
                    actLogin_btnLogin.setText("SUBMIT");
                    edtDOB.setVisibility(View.GONE);
                    count = LOGIN_VIA_OTP;
                    dateOfBirthForLogin = "";

                } else if (count == LOGIN_VIA_OTP || count == 4) {
                    FirebaseUtil.loginTranscation("Login Via Password", "Login|Login Via Password");
                    actLogin_LoginType.setText(R.string.login_via_otp);
                    actLogin_errorDOBTv.setVisibility(View.GONE);
                    actLogin_Cardviewpassword.setVisibility(View.VISIBLE);
                    actLogin_Textinputpassword.setVisibility(View.VISIBLE);
                    actLogin_txtForgotPwd.setVisibility(View.VISIBLE);
                    actLogin_errorPasswordTv.setVisibility(View.GONE);
                    actLogin_errorEmailTv.setVisibility(View.GONE);
                    actLogin_errorTv.setVisibility(View.GONE);
                    actLogin_btnLogin.setText("LOGIN");
                    edtDOB.setVisibility(View.GONE);
                    count = LOGIN_VIA_PASSWORD;
                    dateOfBirthForLogin = "";

                }
            }
        });
        // The tour keeps appearing on later launches until its completion listener stores the
        // intro flag.
        if (!SharedPrefs.getIsLoginIntro(this))
            showIntroScreen();
    }

    /**
     * Walks the addresses of each network interface and, for the first non-loopback one, returns
     * the string that Formatter.formatIpAddress builds from that address object's hashCode. It
     * returns null if no such address is found or if the enumeration throws SocketException.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = Formatter.formatIpAddress(inetAddress.hashCode());
                        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                        Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
                        Log.i(getClass().getSimpleName(), "***** IP=" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(getClass().getSimpleName(), ex.toString());
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toggle's label is this instance's record of the mode: it reads login-via-password
        // while the form is in OTP mode. Rebuilding count from the label undoes any change another
        // instance made to the static field. A pending 4 becomes 1, which still reaches the
        // date-of-birth branch while the date field is visible.
        if (actLogin_LoginType.getText().toString().equals(getString(R.string.login_via_password))) {
            count = LOGIN_VIA_OTP;
        } else {
            count = LOGIN_VIA_PASSWORD;
        }
        dateOfBirthForLogin = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds the form views and registers this activity as click listener for the date field, the
     * forgot-password link, the login button and the carousel arrows. onCreate relies on this
     * running before it touches fab, edtUserId or the toggle.
     */
    private void initViews() {

        actLogin_errorDOBTv = findViewById(R.id.actLogin_errorDOBTv);
        fab = (MovableFloatingActionButton) findViewById(R.id.fab);

        edtDOB = findViewById(R.id.actLogin_textDOB);
        edtDOB.setOnClickListener(this);

        actLogin_Cardviewpassword = findViewById(R.id.actLogin_Cardviewpassword);
        actLogin_Textinputpassword = findViewById(R.id.actLogin_Textinputpassword);
        actLogin_txtForgotPwd = findViewById(R.id.actLogin_txtForgotPwd);
        actLogin_txtForgotPwd.setOnClickListener(this);

        actLogin_LoginType = findViewById(R.id.actLogin_LoginType);
        actLogin_errorTv = findViewById(R.id.actLogin_errorTv);
        actLogin_errorPasswordTv = findViewById(R.id.actLogin_errorPasswordTv);
        actLogin_errorEmailTv = findViewById(R.id.actLogin_errorEmailTv);

        edtUserId = findViewById(R.id.actLogin_edtUserId);
        edtPassword = findViewById(R.id.actLogin_edtPassword);
        actLogin_btnLogin = findViewById(R.id.actLogin_btnLogin);
        actLogin_btnLogin.setOnClickListener(this);

        rvPlans = findViewById(R.id.actLogin_rvPlans);

        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Masking with IME_MASK_ACTION isolates the action code. Done on the password
                // field submits a password login directly, skipping the empty-password check that
                // the login button applies.
                switch (actionId & EditorInfo.IME_MASK_ACTION) {
                    case EditorInfo.IME_ACTION_DONE:
                        performSubmit();
                        return true;
                }
                return false;
            }
        });

        rvServices = findViewById(R.id.actLogin_rvServices);

        btnArrowRight = findViewById(R.id.actLogin_btnArrowRight);
        btnArrowLeft = findViewById(R.id.actLogin_btnArrowLeft);

        btnArrowRight.setOnClickListener(this);
        btnArrowLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actLogin_btnArrowRight:
                // The arrows scroll the services carousel horizontally by 600 pixels in either
                // direction.
                rvServices.smoothScrollBy(600, 0);
                break;

            case R.id.actLogin_btnArrowLeft:
                rvServices.smoothScrollBy(-600, 0);
                break;

            case R.id.actLogin_btnLogin:

                // An empty user id shows the email error and submits nothing.
                if (edtUserId.getText().toString().length() > 0) {
                    // First OTP step, taken only while the date field is hidden. Once several
                    // clients have been found and the field is shown, the same count value falls
                    // through to the date branch below.
                    if (count == LOGIN_VIA_OTP && edtDOB.getVisibility() == View.GONE) {
                        performOTPSubmit();
                        actLogin_errorPasswordTv.setVisibility(View.GONE);
                        actLogin_errorEmailTv.setVisibility(View.GONE);
                        actLogin_errorTv.setVisibility(View.GONE);
                        actLogin_errorDOBTv.setVisibility(View.GONE);
                    } else if (count == LOGIN_VIA_PASSWORD) {
                        // Password mode needs a non-empty password; if the date field is shown,
                        // the request also carries dateOfBirthForLogin.
                        if (edtPassword.getText().toString().length() > 0) {
                            performSubmit();
                            actLogin_errorDOBTv.setVisibility(View.GONE);
                            actLogin_errorPasswordTv.setVisibility(View.GONE);
                            actLogin_errorEmailTv.setVisibility(View.GONE);
                            actLogin_errorTv.setVisibility(View.GONE);
                        } else {
                            actLogin_errorPasswordTv.setVisibility(View.VISIBLE);
                            actLogin_errorEmailTv.setVisibility(View.GONE);
                            actLogin_errorTv.setVisibility(View.GONE);
                        }
                    } else {
                        // several clients share the user id: pick the one matching the entered date of birth
                        for (int i = 0; i < OTPloginarrayList.size(); i++) {
                            // Each mapping is compared with the picked date, and an empty date
                            // field shows the toast once per mapping. Because of the countdob != 2
                            // test, a third match is ignored, and the saved preferences and fields
                            // hold the last accepted match.
                            if (edtDOB.getText().toString().length() > 0) {
                                if (dateofbirthOTP != null) {
                                    if (!dateofbirthOTP.toString().isEmpty() && OTPloginarrayList != null && !OTPloginarrayList.isEmpty()) {
                                        if ((dateofbirthOTP.toString().equals(OTPloginarrayList.get(i).getDateOfBirth())) && countdob != 2) {
                                            countdob = countdob + 1;
                                            SharedPrefs.setUserMobileNo(getApplicationContext(), OTPloginarrayList.get(i).getLoggedin_user_mobilenum());
                                            SharedPrefs.setUserEmailId(getApplicationContext(), OTPloginarrayList.get(i).getLoggedin_user_emailid());
                                            SharedPrefs.setUserDob(getApplicationContext(), OTPloginarrayList.get(i).getDateOfBirth());
                                            SharedPrefs.setUserId(getApplicationContext(), OTPloginarrayList.get(i).getCustClientId());
                                            dateofbirth = OTPloginarrayList.get(i).getDateOfBirth();
                                            role = OTPloginarrayList.get(i).getRole();
                                            mobileNo = OTPloginarrayList.get(i).getLoggedin_user_mobilenum();
                                            emailid = OTPloginarrayList.get(i).getLoggedin_user_emailid();
                                            clientid = OTPloginarrayList.get(i).getCustClientId();
                                        } else {
                                            actLogin_errorDOBTv.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(this, "Enter Date of Birth.", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Resolves the result from the match count. Example: three clients, two of
                        // them born on the picked date, give countdob 2 and the multiple-user
                        // notice. One match gives 1 and continues to the OTP screen; none gives 0
                        // and the not-found toast.
                        if (edtDOB.getText().toString().length() > 0 && countdob == 1) {
                            // Exactly one match: both date forms and the counter are cleared
                            // before leaving, then the OTP contact details are stored and
                            // LoginOTPActivity opens with the matched client.
                            edtDOB.setText("");
                            dateofbirthOTP.setLength(0);
                            dateOfBirthForLogin = "";
                            edtDOB.setText("");
                            countdob = 0;
                            SharedPrefs.setOTPmobileno(getApplicationContext(), mobileNo);
                            SharedPrefs.setLoginUserId(getApplicationContext(), edtUserId.getText().toString());
                            SharedPrefs.setOTPEmailID(getApplicationContext(), emailid);
                            FirebaseUtil.loginTranscation("Email/Mob Dob Validated", "Login Via OTP" + "|" + "Email/Mob Dob Validated");
                            Intent intent = new Intent(getApplicationContext(), LoginOTPActivity.class);
                            // EXTRA_USERNAME carries the email id, the same value as
                            // EXTRA_EMAILID. USERID is the raw field text, not the trimmed
                            // upper-case form that the presenter received.
                            intent.putExtra("EXTRA_CLIENTID", clientid).putExtra("EXTRA_USERNAME", emailid).putExtra("EXTRA_EMAILID", emailid).putExtra("EXTRA_MOBILENO", mobileNo).putExtra("EXTRA_LOGINROLE", role).putExtra("EXTRA_DATEOFBIRTH", dateofbirth).putExtra("USERID", edtUserId.getText().toString());
                            startActivity(intent);

                        } else if (edtDOB.getText().toString().length() > 0 && countdob > 1) {
                            loginFailed("Login Via OTP", getString(R.string.multiple_user_found));
                            // Acting on the notice starts a fresh LoginActivity with an empty
                            // mapping list and countdob 0, then finishes this one; count carries
                            // over because it is static.
                            notifyUser(getString(R.string.multiple_user_found), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                    LoginActivity.this.finish();

                                }
                            });
                            Log.e("Count", "" + countdob);
                        } else if (edtDOB.getText().toString().length() > 0) {
                            loginFailed("Login Via OTP", getString(R.string.user_dob_not_found));
                            Toast.makeText(this, R.string.user_dob_not_found, Toast.LENGTH_SHORT).show();
                            Log.e("Count", "" + countdob);
                        } else {
                            // Empty date field: the toast inside the loop has already asked for
                            // the date once for each mapping.
                            actLogin_errorDOBTv.setVisibility(View.GONE);
                        }

                    }
                } else {
                    actLogin_errorTv.setVisibility(View.GONE);
                    actLogin_errorPasswordTv.setVisibility(View.GONE);
                    actLogin_errorEmailTv.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.actLogin_txtForgotPwd:
                openForgotPassword();
                break;

            case R.id.actLogin_textDOB:
                // The picker reports back to onDateSet because this activity is passed in as its
                // listener.
                AppUtils.showDatePickerDialog(LoginActivity.this, this);
                break;
            default:
                break;
        }
    }

    /**
     * The user id is trimmed and upper-cased before the lookup, and nothing is sent while
     * isInternetOn is false. setOTPLoginMaping is the view callback that handles the returned
     * mappings.
     */
    private void performOTPSubmit() {
        emailIdorpassword = edtUserId.getText().toString().trim().toUpperCase();
        if (isInternetOn())
            presenter.loginOTP(emailIdorpassword);
    }

    /**
     * The user id is upper-cased, but the password is only trimmed and keeps its case. Both stay
     * in fields for openLoginPinCreationActivity, and nothing is sent while isInternetOn is false.
     */
    private void performSubmit() {
        userId = edtUserId.getText().toString().trim().toUpperCase();
        password = edtPassword.getText().toString().trim();
        if (isInternetOn())
            presenter.login(userId, password, dateOfBirthForLogin);
    }

    /**
     * Logs the analytics event, then opens the password-reset page through AppUtils.openWebUrl.
     */
    private void openForgotPassword() {
        FirebaseUtil.loginTranscation("Forgot Password", "Login" + "|" + "Forgot Password");
        AppUtils.openWebUrl(this, "https://customer.lifeinsurer.example/csr/pm_policyvalidation.htm?execution=e2s1");
    }

    /**
     * Called from the LoginPresenter constructor; the cast means that only a LoginPresenter can be
     * registered.
     */
    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(getString(messageId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        // Clears the password and date text on every message; the multiple-clients case below puts
        // the password back.
        edtPassword.setText("");
        edtDOB.setText("");
        dismissProgress();

        if (message.equals("Invalid Username or Password")) {
            if (count == LOGIN_VIA_OTP) {
                count = LOGIN_VIA_OTP;
            }
        }

        // Any text containing incorrect or Invalid is swapped for the generic credentials string
        // before the next check, so that check compares the swapped text.
        if (message.contains("incorrect") || message.contains("Invalid"))
            message = getString(R.string.validation_credentials);

        // Several clients share the id: the password is restored and the date field is shown, so
        // the next login tap resends the request with the picked date.
        if (message.equalsIgnoreCase(getString(R.string.multiple_clients_found_message))) {
            edtPassword.setText(password);
            edtDOB.setVisibility(View.VISIBLE);
        }
        actLogin_errorTv.setVisibility(View.VISIBLE);
        actLogin_errorTv.setText(message);
    }

    @Override
    public void showAlreadyLoggedInDialog(String message) {

        // Both Yes and No only dismiss the dialog; neither answer changes anything else here.
        askUser(null, message, getString(R.string.btn_Yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, getString(R.string.btn_No), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * userId, password and dateOfBirthForLogin come from the last performSubmit and onDateSet
     * rather than from the arguments; loginUserId travels separately as EXTRA_USER_ID. The
     * logged-in section flag is set before the PIN screen starts.
     */
    @Override
    public void openLoginPinCreationActivity(String custName, String loginUserId) {
        Intent intent = new Intent(LoginActivity.this, LoginPinActivity.class);
        intent.putExtra("EXTRA_PIN_MODE", AppConstants.FLAG_CREATE);
        intent.putExtra("EXTRA_LOGIN_USER_ID", userId);
        intent.putExtra("EXTRA_PASSWORD", password);
        intent.putExtra("EXTRA_CUST_DOB", dateOfBirthForLogin);
        intent.putExtra("EXTRA_USER_ID", loginUserId);
        intent.putExtra("EXTRA_LOGIN_MOBILE_NO", SharedPrefs.getUserMobileNo(LoginActivity.this));
        intent.putExtra("EXTRA_CUST_NAME", custName);
        intent.putExtra("EXTRA_CUST_CLASS", "LoginActivity");
        SharedPrefs.setIsLoggedinSection(this, true);
        startActivity(intent);
        // Called after startActivity, so with default back handling this screen closes behind the
        // PIN screen.
        onBackPressed();
    }

    @Override
    public void setServiceList(final ArrayList<CustomerServiceModel> serviceList) {
        this.serviceList = serviceList;
        // Dispatch works on the exact title text, embedded newlines included, so a title with no
        // matching case falls to the coming-soon toast. The analytics event is logged before the
        // connectivity check, so taps made while offline are logged too.
        ServicesAdapter adapter = new ServicesAdapter(LoginActivity.this, serviceList, new ServicesAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                CustomerServiceModel customerServiceModel = serviceList.get(position);
                FirebaseUtil.loginTranscation(customerServiceModel.getTitle(), "Login|Non Login-" + customerServiceModel.getTitle());
                switch (customerServiceModel.getTitle()) {
                    case "Contact\nUs":
                        if (isInternetOn()) {
                            Intent intent2 = new Intent(LoginActivity.this, ContactUsActivity.class);
                            startActivity(intent2);
                        }
                        break;

                    case "Meet\nAdvisor":
                        if (isInternetOn()) {
                            Intent intent3 = new Intent(LoginActivity.this, MeetAdvisorActivity.class);
                            startActivity(intent3);
                        }
                        break;

                    case "App\nTracker":
                        if (isInternetOn()) {
                            Intent intentapptracker = new Intent(LoginActivity.this, WebViewActivity.class);
                            intentapptracker.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentapptracker.putExtra("postUrl", API.WebService.APPTRACKER_SERVICE_URL);
                            intentapptracker.putExtra("title", getResources().getString(R.string.title_app_tracker));
                            startActivity(intentapptracker);
                        }
                        break;
                    case "Pay\nPremium":
                        if (isInternetOn()) {
                            Intent intentPayPrem = new Intent(LoginActivity.this, PayPremHomeActivity.class);
                            startActivity(intentPayPrem);
                        }
                        break;
                    case "24x7 Digital\nServicing":
                        if (isInternetOn()) {
                            AppUtils.openWebUrl(LoginActivity.this, "https://www.lifeinsurer.example/public/html/MABannerlandingpage.htm");
                        }
                        break;
                    case "Statements":
                        if (isInternetOn()) {
                            Intent intent2 = new Intent(LoginActivity.this, PolicyStatementActivity.class);
                            startActivity(intent2);

                        }
                        break;
                    case "Smart Doc Upload":
                        if (isInternetOn()) {
                            Intent eDocServiceTracker = new Intent(LoginActivity.this, EDocHomeScreenActivity.class);
                            startActivity(eDocServiceTracker);
                        }
                        break;
                    case "Tools &\nCalculators":
                        if (isInternetOn()) {
                            Intent intentCalculator = new Intent(LoginActivity.this, WebViewActivity.class);
                            intentCalculator.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentCalculator.putExtra("postUrl", "https://www.lifeinsurer.example/tools-and-calculators.html?UID=36436");
                            intentCalculator.putExtra("title", "Tools & Calculators".replace("\n"," "));
                            startActivity(intentCalculator);
                        }
                        break;
                    case "Branch\nLocator":
                        if (isInternetOn()) {
                            startActivity(new Intent(getApplicationContext(), BranchLocatorActivity.class));
                        }
                        break;
                    case "Claim\nIntimation":
                        if (isInternetOn()) {
                            // Claim intimation also increments the frequently-used counter for its
                            // quick link before opening the page.
                            FrequentlyUsedViewModel frequentlyUsedViewModel = ViewModelProviders.of(LoginActivity.this).get(FrequentlyUsedViewModel.class);
                            frequentlyUsedViewModel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_CLAIM_INTIMATION);
                            AppUtils.openWebUrl(LoginActivity.this, API.WebService.CLAIM_INTIMATION);

                        }
                        break;
                    default:
                        Toast.makeText(LoginActivity.this, getString(R.string.coming_soon_text), Toast.LENGTH_SHORT).show();

                }

            }
        });
        rvServices.setAdapter(adapter);
    }

    @Override
    public void setPlansCarousel(final ArrayList<CarouselModel> plansList) {

        // Unlike service taps, plan taps are logged only when the device is online; newlines in
        // the title become spaces for the web view title.
        PlansAdapter adapter = new PlansAdapter(LoginActivity.this, plansList, new PlansAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                if (isInternetOn()) {
                    String url = plansList.get(position).getUrl();
                    String title = plansList.get(position).getTitle();
                    FirebaseUtil.loginTranscation(title, "Login|Non Login-" + title);
                    Intent plansintent = new Intent(LoginActivity.this, WebViewActivity.class);
                    plansintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    plansintent.putExtra("postUrl", url);
                    plansintent.putExtra("title", title.replace("\n", " "));
                    startActivity(plansintent);
                }

            }
        });
        rvPlans.setAdapter(adapter);
    }

    @Override
    public void setOTPLoginMaping(ArrayList<OTPLoginMapping> OTPLoginMaping) {
        this.OTPloginarrayList = OTPLoginMaping;
        // With more than one client, the date field is shown empty and count is set to 4, so the
        // next login tap goes to the date-matching branch.
        if (OTPloginarrayList.size() > 1) {
            edtDOB.setText("");
            edtDOB.setVisibility(View.VISIBLE);
            count = 4;
        } else {
            // A single client is stored and the OTP screen opens at once. get(0) needs a non-empty
            // list and throws IndexOutOfBoundsException on an empty one.
            SharedPrefs.setUserMobileNo(getApplicationContext(), OTPloginarrayList.get(0).getLoggedin_user_mobilenum());
            SharedPrefs.setUserEmailId(getApplicationContext(), OTPloginarrayList.get(0).getLoggedin_user_emailid());
            SharedPrefs.setUserDob(getApplicationContext(), OTPloginarrayList.get(0).getDateOfBirth());
            SharedPrefs.setUserId(getApplicationContext(), OTPloginarrayList.get(0).getCustClientId());
            edtDOB.setVisibility(View.GONE);
            actLogin_errorDOBTv.setVisibility(View.GONE);
            SharedPrefs.setOTPEmailID(getApplicationContext(), OTPloginarrayList.get(0).getLoggedin_user_emailid());
            SharedPrefs.setOTPmobileno(getApplicationContext(), OTPloginarrayList.get(0).getLoggedin_user_mobilenum());
            // Stores the raw field text, whereas loginOTP received the trimmed upper-case form.
            SharedPrefs.setLoginUserId(getApplicationContext(), edtUserId.getText().toString());
            FirebaseUtil.loginTranscation("Email/Mob Dob Validated", "Login Via OTP" + "|" + "Email/Mob Dob Validated");
            Intent intent = new Intent(getApplicationContext(), LoginOTPActivity.class);
            intent.putExtra("EXTRA_CLIENTID", OTPloginarrayList.get(0).getCustClientId()).putExtra("EXTRA_USERNAME", OTPloginarrayList.get(0).getLoggedin_user_emailid()).putExtra("EXTRA_EMAILID", OTPloginarrayList.get(0).getLoggedin_user_emailid()).putExtra("EXTRA_MOBILENO", OTPloginarrayList.get(0).getLoggedin_user_mobilenum()).putExtra("EXTRA_LOGINROLE", OTPloginarrayList.get(0).getRole()).putExtra("EXTRA_DATEOFBIRTH", OTPloginarrayList.get(0).getDateOfBirth()).putExtra("USERID", edtUserId.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * Logs the chat-bot event and opens the chat page through AppUtils.openWebUrl.
     */
    private void openChatBoat() {
        FirebaseUtil.loginTranscation("Chat Bot", "Chat Bot");
        AppUtils.openWebUrl(this, "https://www.lifeinsurer.example/chatbot/chatbot.html");
    }

    @Override
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are 0-based, so picking March gives 2, and the +1 makes it 3 before
        // any formatting.
        monthOfYear = monthOfYear + 1;
        String monthformatLogin = AppUtils.formatMonthLogin(monthOfYear);
        String monthFormat = AppUtils.formatMonth(monthOfYear);
        String dateFormat = AppUtils.formatDateType1(dayOfMonth);
        // One pick yields three strings: the day-month-year text shown in the field,
        // dateofbirthOTP in year-month-day order for matching OTPLoginMapping dates, and
        // dateOfBirthForLogin with slashes for password logins. Separate month helpers feed the
        // matching form and the display form.
        edtDOB.setText(dateFormat + "-" + monthFormat + "-" + year);
        dateofbirthOTP = new StringBuilder().append(year).append("-").append(monthformatLogin).append("-").append(dateFormat);
        dateOfBirthForLogin = AppUtils.formatDateFor2places(dayOfMonth) + "/" + AppUtils.formatDateFor2places(monthOfYear) + "/" + year;
    }

    private void showIntroScreen() {
        // Builds four prompts, shown in this order: the chat button, the mode toggle, the services
        // carousel and the plans carousel. Only the last prompt's secondary text uses the done
        // string; the others use next.
        PromptOptions firstprompt = new MaterialTapTargetPrompt.Builder(this)
                .setTarget(findViewById(R.id.fab))
                .setPrimaryText(R.string.hc_chat)
                .setSecondaryText(R.string.hc_next)
                .setSecondaryTextSize(40f)
                .setBackgroundColour(getResources().getColor(R.color.iciciOrange))
                .setSecondaryTextColour(getResources().getColor(R.color.appThemeColor))
                .setFocalPadding(R.dimen._40sdp);
        PromptOptions secondprompt = new MaterialTapTargetPrompt.Builder(this)
                .setTarget(findViewById(R.id.actLogin_LoginType))
                .setPrimaryText(R.string.hc_otp)
                .setSecondaryText(R.string.hc_next)
                .setSecondaryTextSize(40f)
                .setBackgroundColour(getResources().getColor(R.color.iciciOrange))
                .setSecondaryTextColour(getResources().getColor(R.color.appThemeColor))
                .setPromptBackground(new RectanglePromptBackground())
                .setPromptFocal(new RectanglePromptFocal());
        PromptOptions thirdprompt = new MaterialTapTargetPrompt.Builder(this)
                .setTarget(findViewById(R.id.actLogin_rvServices))
                .setPrimaryText(R.string.hc_navigation_more)
                .setSecondaryText(R.string.hc_next)
                .setSecondaryTextSize(40f)
                .setBackgroundColour(getResources().getColor(R.color.iciciOrange))
                .setSecondaryTextColour(getResources().getColor(R.color.appThemeColor))
                .setPromptBackground(new RectanglePromptBackground())
                .setPromptFocal(new RectanglePromptFocal());
        PromptOptions fourthprompt = new MaterialTapTargetPrompt.Builder(this)
                .setTarget(findViewById(R.id.actLogin_rvPlans))
                .setPrimaryText(R.string.hc_navigation_more)
                .setSecondaryText(R.string.hc_done)
                .setSecondaryTextSize(40f)
                .setBackgroundColour(getResources().getColor(R.color.iciciOrange))
                .setSecondaryTextColour(getResources().getColor(R.color.appThemeColor))
                .setPromptBackground(new RectanglePromptBackground())
                .setPromptFocal(new RectanglePromptFocal());
        // The sequence is created only once per instance. Its completion listener is the only
        // place that stores the intro flag, which stops onCreate from calling this method again.
        if (sequence == null) {
            sequence = new MaterialTapTargetSequence()
                    .addPrompt(firstprompt)
                    .addPrompt(secondprompt)
                    .addPrompt(thirdprompt)
                    .addPrompt(fourthprompt)
                    .setSequenceCompleteListener(new MaterialTapTargetSequence.SequenceCompleteListener() {
                        @Override
                        public void onSequenceComplete() {
                            SharedPrefs.setIsLoginIntro(LoginActivity.this, true);
                        }
                    })
                    .show();
        }

    }

    /**
     * Forwards failed-login reasons to FirebaseUtil.loginFailed; the date-of-birth branch calls it
     * for the multiple-user and not-found outcomes.
     */
    @Override
    public void loginFailed(String screenName, String label) {

        FirebaseUtil.loginFailed(screenName, label);
    }

}
