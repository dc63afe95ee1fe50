/*
 * Lets a user choose a policy document type, shows the inputs that type needs, and then either
 * downloads the document as a PDF or opens it in a web page. Picking an entry in the first spinner
 * stores its label in str_statement_document and asks the presenter for that document's metadata.
 * The presenter answers through setStatementData(JSONObject), which branches on the same label to
 * a handler that fills the policy, year or date pickers and shows or hides rows. The Download
 * button checks connectivity and storage permission, then callDownloadStatmentService chooses a
 * presenter call from the label and the current spinner selections, and the presenter's download
 * callbacks run PDFGenerationTask to decode, save and open the file. Six labels instead show an
 * Open button that fetches encrypted data through SSOAPIHelper and launches WebViewActivity, while
 * a banner carousel loads at start and starts auto-scrolling from a timer.
 */
package com.valletra.iciciprulife.statements.searchstatements.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.banner.BannerAdapter;
import com.valletra.iciciprulife.banner.BannerCallback;
import com.valletra.iciciprulife.banner.BannerHelper;
import com.valletra.iciciprulife.banner.BannerName;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.dashboard.model.BannerInfo;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.myPolicies.api.SSOAPIHelper;
import com.valletra.iciciprulife.statements.productValueStatement.ui.ProductValueStatementActivity;
import com.valletra.iciciprulife.statements.searchstatements.model.lapsedletter.LapsedLetterResponse;
import com.valletra.iciciprulife.statements.searchstatements.model.portfoliostatement.PortfolioStatementResponse;
import com.valletra.iciciprulife.statements.searchstatements.model.premiumnotice.PremiumNoticeResponse;
import com.valletra.iciciprulife.statements.searchstatements.model.premiumpaidcertificate.PremiumPaidResponse;
import com.valletra.iciciprulife.statements.searchstatements.model.premiumreceipt.PolicyList;
import com.valletra.iciciprulife.statements.searchstatements.model.premiumreceipt.PremiumReceiptResponse;
import com.valletra.iciciprulife.statements.searchstatements.model.productvalue.ProductValueResponse;
import com.valletra.iciciprulife.statements.searchstatements.model.tdscertificatename.TDSCertificateResponse;
import com.valletra.iciciprulife.statements.searchstatements.model.unitstatements.StatementList;
import com.valletra.iciciprulife.statements.searchstatements.model.unitstatements.UnitStatement;
import com.valletra.iciciprulife.statements.searchstatements.model.unitstatements.UnitStatementResponse;
import com.valletra.iciciprulife.statements.searchstatements.model.welcomekit.WelcomeKitResponse;
import com.valletra.iciciprulife.utility.AutoScrollViewPager;
import com.valletra.iciciprulife.utility.CirclePageIndicator;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseConstants;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View side of PolicyStatementHomeContract and is also its own click listener and
 * date-set listener. Almost every method reads the shared field str_statement_document to decide
 * what to show or request, so this label ties the screen's state together between the selection,
 * response and download steps.
 */
public class PolicyStatementDownloadAcitivty extends BaseActivity implements PolicyStatementHomeContract.View, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Source identifier passed to callOtherStatementService for portfolio, lapsed letter, welcome
     * kit and premium receipt requests.
     */
    public static final String INEO_APP = "INEO_APP";
    public static final String EXTRA_STATEMENT_TYPE = "statement_type";
    /**
     * When this extra holds a non-empty value, each response handler puts only this policy number
     * in the policy spinner in place of the server's list, and setStatementData limits the first
     * spinner to one document.
     */
    public static final String EXTRA_POLICY_NO = "policyNo";
    /**
     * Label of the document currently chosen in the first spinner. It stays empty until the first
     * selection callback runs, and the response handlers, the disclaimer, the download dispatch
     * and the PDF file name all compare against it, so it must be set before the presenter is
     * called; onItemSelected does this in the right order.
     */
    private String str_statement_document = "";
    private Spinner spn_spinner1, spn_spinner2, spn_policyList, spn_spinner_year;
    private EditText edt_field2, edt_field3;
    /**
     * Holds the date picked in the product-value date picker. It starts at the current time, so
     * until the first pick the picker's latest allowed date is today.
     */
    private Calendar myCalendar = Calendar.getInstance();
    String dateFormat = "dd MMM yyyy";
    /**
     * Locale.US keeps month abbreviations in English whatever the device locale, so day 5 of the
     * third month prints as "05 Mar" followed by the four-digit year.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
    private LinearLayout lnl_to_date, lnl_year, lnl_type2, lnl_edtField2, lnl_policy_type;
    private TextView txt_from_date, txt_year, txt_policyNo, txt_statement_doc, txt_statement_disclaimer;
    private Button btn_download, btnOpen;
    private View seperator_policy_no, seperator_year, seperator_financial_year, ll_banner;
    private AutoScrollViewPager dash_banner_pager;

    /**
     * Created in onCreate, and setPresenter can replace it; the contract type is cast to this
     * concrete class, so only a PolicyStatementHomePresenter can be passed in.
     */
    private PolicyStatementHomePresenter presenter;
    /**
     * Identity values taken from the launching intent. They are used only when SharedPrefs reports
     * that the user is not in the logged-in section; otherwise the stored user id, mobile number
     * and email are used. The mobile number is null when its extra is missing, while the other
     * three default to an empty string.
     */
    private String str_user_code, str_statement_type, str_emailID, str_mobile_no;
    /**
     * False until the user picks a date; while false, the date picker's latest date is capped at
     * myCalendar's time.
     */
    private boolean isDateSet;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * resume the download.
     */
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras are read before initViews and setStatementData, because the
        // first-spinner listener installed there calls the presenter with str_user_code; the
        // presenter is created before setStatementData for the same reason.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_statement_download);
        str_user_code = getUserCodeFromIntent();
        str_statement_type = getExtraStatementType();
        str_emailID = getExtraEmailId();
        str_mobile_no = getMobileNoFromIntent();
        initViews();
        presenter = new PolicyStatementHomePresenter(this, this);
        setStatementData();
        addBanner();
    }

    /**
     * Fills the first spinner and installs its selection listener, then updates the disclaimer.
     * Android reports a Spinner's initial selection once the view is laid out, so the statement
     * service is called for the preselected entry without any tap from the user.
     */
    private void setStatementData() {
        // With a policy number and a statement type in the intent, the first spinner offers
        // exactly one document, mapped from the statement type. Otherwise it offers the full
        // resource array and preselects by type.
        if (!getExtrapolicyNo().isEmpty() && !TextUtils.isEmpty(str_statement_type)) {
            List<String> list = new ArrayList<>();
            // The mapping falls back to the product value label for any unrecognised type, so this
            // single-entry list is never empty.
            list.add(getStatementStingFromPolicyData(str_statement_type));

            ArrayAdapter<String> stringArrayDoc = new ArrayAdapter<>(PolicyStatementDownloadAcitivty.this, R.layout.item_dropdown_defalut, list);
            spn_spinner1.setAdapter(stringArrayDoc);
            spn_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the label before calling the service, because the response handlers
                    // triggered by that call branch on str_statement_document.
                    str_statement_document = adapterView.getItemAtPosition(i).toString();
                    callSSOStatementsService(str_statement_document);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            ArrayAdapter<String> stringArrayDoc = new ArrayAdapter<>(PolicyStatementDownloadAcitivty.this, R.layout.item_dropdown_defalut, getResources().getStringArray(R.array.statement_document_array));
            spn_spinner1.setAdapter(stringArrayDoc);
            spn_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    str_statement_document = adapterView.getItemAtPosition(i).toString();
                    callSSOStatementsService(str_statement_document);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // The index from getStatementTypePosition must match the order of
            // statement_document_array; an empty or unknown type selects index 0.
            spn_spinner1.setSelection(getStatementTypePosition(str_statement_type));
        }
        // At this point no selection callback has run, so str_statement_document is still empty
        // and the disclaimer is hidden.
        getStatementDownloadDisclaimer();
    }

    /**
     * Six labels, compared without case, switch the screen to Open-button mode and make no server
     * call; any other label shows the Download button and requests metadata through the presenter.
     * The service name sent comes from getStatementString, so the Tax Premium Paid label, for
     * example, is sent as "PremiumPaidCertificate".
     */
    private void callSSOStatementsService(String statementDocument) {
        if (statementDocument.equalsIgnoreCase("Premium Notice") || statementDocument.equalsIgnoreCase("Reversionary Bonus")
                || statementDocument.equalsIgnoreCase("Loan Statement")
                || statementDocument.equalsIgnoreCase("Health Declaration")
                || statementDocument.equalsIgnoreCase("Medical Reports")
                || statementDocument.equalsIgnoreCase("Other statements")) {
            checkBtnVisibility();
        } else {
            btnOpen.setVisibility(View.GONE);
            btn_download.setVisibility(View.VISIBLE);
            // A logged-in session uses the stored user id; otherwise the user code from the intent
            // is sent, which is an empty string if the extra was absent.
            if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                presenter.callStatementService(SharedPrefs.getUserId(getApplicationContext()), getStatementString(statementDocument));
            } else {
                presenter.callStatementService(str_user_code, getStatementString(statementDocument));
            }
        }
    }

    /**
     * Hides the input rows that earlier document handlers may have shown, so a previous choice's
     * fields do not stay visible, and swaps the Download button for the Open button.
     */
    private void checkBtnVisibility() {
        txt_policyNo.setVisibility(View.GONE);
        lnl_policy_type.setVisibility(View.GONE);
        txt_year.setVisibility(View.GONE);
        lnl_type2.setVisibility(View.GONE);
        txt_from_date.setVisibility(View.GONE);
        lnl_edtField2.setVisibility(View.GONE);
        edt_field2.setVisibility(View.GONE);
        seperator_financial_year.setVisibility(View.GONE);
        seperator_policy_no.setVisibility(View.GONE);
        lnl_to_date.setVisibility(View.GONE);
        lnl_year.setVisibility(View.GONE);
        btn_download.setVisibility(View.GONE);
        btnOpen.setVisibility(View.VISIBLE);
    }

    /**
     * Returns an empty string, not null, when there is no intent or no such extra.
     */
    private String getUserCodeFromIntent() {
        String useCodeString = "";
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("EXTRA_USER_ID")) {
                useCodeString = intent.getStringExtra("EXTRA_USER_ID");
            }
        }
        return useCodeString;
    }

    /**
     * The empty-string default makes setStatementData take the full-list branch and gives
     * getStatementTypePosition index 0.
     */
    private String getExtraStatementType() {
        String statementType = "";
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_STATEMENT_TYPE)) {
                statementType = intent.getStringExtra(EXTRA_STATEMENT_TYPE);
            }
        }
        return statementType;
    }

    /**
     * Unlike the other extra readers this starts from null, so str_mobile_no is null when the
     * extra is missing.
     */
    private String getMobileNoFromIntent() {
        String mobileNoString = null;
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("EXTRA_MOBILE_NO")) {
                mobileNoString = intent.getStringExtra("EXTRA_MOBILE_NO");
            }
        }
        return mobileNoString;
    }

    private String getExtraEmailId() {
        String emailString = "";
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("EXTRA_EMAIL")) {
                emailString = intent.getStringExtra("EXTRA_EMAIL");
            }
        }
        return emailString;
    }

    /**
     * Reads the intent again on every call; callers test isEmpty on the result, so the empty
     * default means no fixed policy was supplied.
     */
    private String getExtrapolicyNo() {
        String policyNo = "";
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_POLICY_NO)) {
                policyNo = intent.getStringExtra(EXTRA_POLICY_NO);
            }
        }
        return policyNo;
    }

    private void initViews() {
        // Records this screen as a frequently used quick link before the views are bound.
        ViewModelProviders.of(this).get(FrequentlyUsedViewModel.class).updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_STATEMENTS);
        // All lookups and listener wiring share one try block; an exception here leaves the
        // remaining fields null and is only printed.
        try {
            spn_spinner1 = findViewById(R.id.actStatment_spinner_type1);
            spn_policyList = findViewById(R.id.actPolciyList_spn_type);
            edt_field2 = findViewById(R.id.actStatementsHome_edtField2);
            // The email field is not focusable, so tapping it does not open the keyboard.
            edt_field2.setFocusable(false);
            edt_field3 = findViewById(R.id.actStatementsHome_edtField3);
            spn_spinner2 = findViewById(R.id.actStatment_spinner_type2);
            spn_spinner_year = findViewById(R.id.actStatment_spinner_year);
            lnl_year = findViewById(R.id.actStatment_lnl_year);
            txt_year = findViewById(R.id.actStatment_txtview_year);
            txt_policyNo = findViewById(R.id.actStatment_textview_policyNo);
            btn_download = findViewById(R.id.actStatementsHome_btnDownload);

            btnOpen = findViewById(R.id.actSSO_btnOpen);

            txt_statement_doc = findViewById(R.id.actStatment_textview_statement_doc);
            txt_from_date = findViewById(R.id.actStatment_textview_fromdate);
            lnl_edtField2 = findViewById(R.id.actStatementsHome_lnl_edtField2);
            lnl_policy_type = findViewById(R.id.actPolciyList_lnl_type);
            lnl_type2 = findViewById(R.id.actStatment_lnl_type2);
            lnl_to_date = findViewById(R.id.actStatment_lnl_to_date);
            seperator_policy_no = findViewById(R.id.seperator_policy_no);
            seperator_year = findViewById(R.id.seperator_year);
            seperator_financial_year = findViewById(R.id.seperator_financial_year);
            txt_statement_disclaimer = findViewById(R.id.actStatment_textview_statement_disclaimer);

            ll_banner = findViewById(R.id.ll_banner);
            dash_banner_pager = findViewById(R.id.dash_banner_pager);

            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A download needs connectivity and both storage permissions. If permission is
                    // missing, checkStoragePermission starts the request and returns false, and
                    // the download is resumed from onRequestPermissionsResult once the permission
                    // is granted.
                    if (isInternetOn()) {
                        boolean permissionGiven = checkStoragePermission();
                        if (permissionGiven) {
                            callDownloadStatmentService();
                        }
                    }
                }
            });
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isInternetOn()) {
                        // This is the same six-label set that callSSOStatementsService uses to
                        // show the Open button; the two lists must stay in step or the button
                        // could appear and do nothing.
                        if (str_statement_document.equalsIgnoreCase("Premium Notice") || str_statement_document.equalsIgnoreCase("Reversionary Bonus")
                                || str_statement_document.equalsIgnoreCase("Loan Statement")
                                || str_statement_document.equalsIgnoreCase("Health Declaration")
                                || str_statement_document.equalsIgnoreCase("Medical Reports")
                                || str_statement_document.equalsIgnoreCase("Other statements")) {
                            // Converts the label into the functionality code expected by the SSO
                            // service; "Loan Statement", for example, becomes
                            // "csrLoanStatmentStmt". "Other statements" reaches the final branch
                            // and is sent as its own label text.
                            String str_statementfunctionality = "";
                            if (str_statement_document.equalsIgnoreCase("Premium Notice")) {
                                str_statementfunctionality = "premNot";
                            } else if (str_statement_document.equalsIgnoreCase("Reversionary Bonus")) {
                                str_statementfunctionality = "csrRVBonusStmt";
                            } else if (str_statement_document.equalsIgnoreCase("Loan Statement")) {
                                str_statementfunctionality = "csrLoanStatmentStmt";
                            } else if (str_statement_document.equalsIgnoreCase("Health Declaration")) {
                                str_statementfunctionality = "PDR";
                            } else if (str_statement_document.equalsIgnoreCase("Medical Reports")) {
                                str_statementfunctionality = "medicalReports";
                            } else {
                                str_statementfunctionality = str_statement_document;
                            }
                            callSSOFunctionalityAndSubFunctionality(str_statementfunctionality);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks SSOAPIHelper for encrypted credentials for the given functionality. On success it opens
     * WebViewActivity, which posts them to the tablet login page with the functionality code as
     * the title. If either JSON key is missing, getString throws, the exception is printed, and
     * the user sees no page and no message. A failure is tracked and shown to the user.
     */
    private void callSSOFunctionalityAndSubFunctionality(String strStatementFunctionality) {
        new SSOAPIHelper().callSSOService(strStatementFunctionality, PolicyStatementDownloadAcitivty.this, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    trackSuccess();
                    String strEncyptedData = jsonObject.getString("thirdPartyEncryptedBean");
                    String jwt = jsonObject.getString("encJwt");
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("postUrl", API.URL.SOLBOL_URL + "/tabletLogin.htm");
                    intent.putExtra("title", strStatementFunctionality);
                    intent.putExtra("encrptedData", strEncyptedData);
                    // CLEAR_TOP means that if a WebViewActivity is already in this task, the
                    // activities above it are cleared instead of another one being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("token", jwt);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String strError) {
                trackFailure(strError);
                notifyUser(strError);
            }
        });
    }

    /**
     * Sends the download request that matches the current label, using the selected policy.
     * Without a selected policy it only shows the no-policies toast. Download results arrive in
     * the presenter's callbacks downloadPremiumPaidStatement, downloadUnitStatement or
     * downloadOtherStatement.
     */
    private void callDownloadStatmentService() {
        if (spn_policyList != null && spn_policyList.getSelectedItem() != null) {
            String policyNumber = spn_policyList.getSelectedItem().toString();
            // Both premium-paid variants take this branch and differ only in the certificate type
            // letter computed below.
            if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_tax_premium_paid_certificate)) || str_statement_document.equalsIgnoreCase(getString(R.string.statement_tax_premium_paid_certificate_con))) {
                if (spn_spinner2 != null) {
                    if (spn_spinner2.getSelectedItem() == null) {
                        return;
                    } else {
                        // "C" is sent for the main premium paid certificate and "A" for the
                        // conversion variant.
                        String typeofCertificate = str_statement_document.equalsIgnoreCase(getString(R.string.statement_tax_premium_paid_certificate)) ? "C" : "A";
                        String financial_year_start;
                        String financial_year_end;
                        String finencialylr = spn_spinner2.getSelectedItem().toString();
                        // The financial-year label is split on its hyphen into a start and an end,
                        // for example "A-B" gives "A" and "B"; a label without a hyphen makes
                        // split[1] throw ArrayIndexOutOfBoundsException.
                        String[] split = finencialylr.split("-");
                        financial_year_start = split[0];
                        financial_year_end = split[1];
                        // A logged-in session sends the stored mobile number; otherwise the
                        // intent's number is sent, which may be null.
                        if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                            presenter.callPremiumPaidCertificateService(policyNumber, SharedPrefs.getUserMobileNo(PolicyStatementDownloadAcitivty.this), "MOBILITY",
                                    typeofCertificate, financial_year_start, financial_year_end, "getPPCWithCilent");
                        } else {
                            presenter.callPremiumPaidCertificateService(policyNumber, str_mobile_no, "MOBILITY",
                                    typeofCertificate, financial_year_start, financial_year_end, "getPPCWithCilent");
                        }
                    }
                }

            } else if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_policy_unit_statement))) {
                // Gives "1", "6" or "12" from the text of spn_spinner2, which
                // setUnitStatementResponse filled with the duration list.
                String unitStatementDuration = getDurationForUnitStatement();
                // Only a twelve-month request carries a financial-year range, taken from the year
                // spinner; shorter durations send empty start and end strings.
                if (unitStatementDuration.equalsIgnoreCase("12")) {
                    if (spn_spinner_year == null || spn_spinner_year.getSelectedItem() == null) {
                        return;
                    } else {
                        String finencialylr = spn_spinner_year.getSelectedItem().toString();
                        String[] split = finencialylr.split("-");
                        String financial_year_start = split[0];
                        String financial_year_end = split[1];
                        if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                            presenter.callUnitStatementService(policyNumber, SharedPrefs.getUserMobileNo(PolicyStatementDownloadAcitivty.this), "MOBILITY",
                                    unitStatementDuration, financial_year_start, financial_year_end, "getUnitStatement");
                        } else {
                            presenter.callUnitStatementService(policyNumber, str_mobile_no, "MOBILITY",
                                    unitStatementDuration, financial_year_start, financial_year_end, "getUnitStatement");
                        }
                    }

                } else {
                    if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                        presenter.callUnitStatementService(policyNumber, SharedPrefs.getUserMobileNo(PolicyStatementDownloadAcitivty.this), "MOBILITY",
                                unitStatementDuration, "", "", "getUnitStatement");
                    } else {
                        presenter.callUnitStatementService(policyNumber, str_mobile_no, "MOBILITY",
                                unitStatementDuration, "", "", "getUnitStatement");
                    }
                }
            } else if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_portfolio_statement))) {
                if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                    // Portfolio, lapsed letter, welcome kit and premium receipt all go through
                    // callOtherStatementService and differ only in the document code sent; the
                    // response arrives in downloadOtherStatement.
                    presenter.callOtherStatementService(policyNumber, "PFS", INEO_APP, SharedPrefs.getUserId(PolicyStatementDownloadAcitivty.this));
                } else {
                    presenter.callOtherStatementService(policyNumber, "PFS", INEO_APP, str_user_code);
                }
            } else if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_lapsed_letter))) {
                if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                    presenter.callOtherStatementService(policyNumber, "LAPSE", INEO_APP, SharedPrefs.getUserId(PolicyStatementDownloadAcitivty.this));
                } else {
                    presenter.callOtherStatementService(policyNumber, "LAPSE", INEO_APP, str_user_code);
                }
            } else if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_welcome_kit_or_policy_document))) {
                if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                    presenter.callOtherStatementService(policyNumber, "T642", INEO_APP, SharedPrefs.getUserId(PolicyStatementDownloadAcitivty.this));
                } else {
                    presenter.callOtherStatementService(policyNumber, "T642", INEO_APP, str_user_code);
                }
            } else if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_premium_receipt))) {
                if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                    presenter.callOtherStatementService(policyNumber, "B522", INEO_APP, SharedPrefs.getUserId(PolicyStatementDownloadAcitivty.this));
                } else {
                    presenter.callOtherStatementService(policyNumber, "B522", INEO_APP, str_user_code);
                }
            } else if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_product_value_statement))) {
                // Product value is not downloaded here; the selected policy is handed to
                // ProductValueStatementActivity instead.
                Intent intent = new Intent(PolicyStatementDownloadAcitivty.this, ProductValueStatementActivity.class);
                intent.putExtra("policyNo", policyNumber);
                startActivity(intent);
            } else {
                // Any label that matches none of the branches above ends here and only shows the
                // coming-soon toast.
                Toast.makeText(this, getResources().getString(R.string.coming_soon_text), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.msg_no_policies_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts an intent statement type into an index of statement_document_array. Unmatched
     * values return 0, the same index as "myPolPpc". This mapping and
     * getStatementStingFromPolicyData accept different sets: "payFreq" appears only here, and
     * "myPolprtFloStmt" only there.
     */
    private int getStatementTypePosition(String position) {
        int iPosition = 0;
        if (position.equalsIgnoreCase("myPolPpc")) {
            iPosition = 0;
        } else if (position.equalsIgnoreCase("myPoluniStat")) {
            iPosition = 1;
        } else if (position.equalsIgnoreCase("myPolpreRcpt")) {
            iPosition = 2;
        } else if (position.equalsIgnoreCase("myPolWelcomeKit")) {
            iPosition = 3;
        } else if (position.equalsIgnoreCase("myPolpremNot")) {
            iPosition = 4;
        } else if (position.equalsIgnoreCase("myPolLaplet")) {
            iPosition = 5;
        } else if (position.equalsIgnoreCase("payFreq")) {
            iPosition = 6;
        } else if (position.equalsIgnoreCase("myPoltdsCertificate")) {
            iPosition = 7;
        }
        return iPosition;
    }

    private String getStatementStingFromPolicyData(String type) {
        // This starting value is always replaced, because every path through the if-chain below
        // assigns the name, including the final else.
        String strStatementName = getResources().getString(R.string.statement_tax_premium_paid_certificate);

        if (type.equalsIgnoreCase("myPolPpc")) {
            strStatementName = getResources().getString(R.string.statement_tax_premium_paid_certificate);
        } else if (type.equalsIgnoreCase("myPoluniStat")) {
            strStatementName = getResources().getString(R.string.statement_policy_unit_statement);
        } else if (type.equalsIgnoreCase("myPolpreRcpt")) {
            strStatementName = getResources().getString(R.string.statement_premium_receipt);
        } else if (type.equalsIgnoreCase("myPolWelcomeKit")) {
            strStatementName = getResources().getString(R.string.statement_welcome_kit_or_policy_document);
        } else if (type.equalsIgnoreCase("myPolpremNot")) {
            strStatementName = getResources().getString(R.string.statement_premium_notice);
        } else if (type.equalsIgnoreCase("myPolLaplet")) {
            strStatementName = getResources().getString(R.string.statement_lapsed_letter);
        } else if (type.equalsIgnoreCase("myPolprtFloStmt")) {
            strStatementName = getResources().getString(R.string.statement_portfolio_statement);
        } else if (type.equalsIgnoreCase("myPoltdsCertificate")) {
            strStatementName = getResources().getString(R.string.statement_tds_certificate);
        }
        else {
            // Any type not listed above, including an empty one, is shown as the product value
            // statement.
            strStatementName = getResources().getString(R.string.statement_product_value_statement);
        }

        return strStatementName;
    }

    /**
     * Converts a display label into the service name sent to the presenter; PDFGenerationTask also
     * uses this name as a file-name suffix for other statements, so a welcome kit for policy P is
     * saved as "P_WelcomeKit". Both premium-paid labels give "PremiumPaidCertificate", and any
     * unmatched label gives "ProductValue".
     */
    private String getStatementString(String statementDocument) {
        String strStatementName = "PremiumPaidCertificate";
        if (statementDocument.equalsIgnoreCase(getString(R.string.statement_tax_premium_paid_certificate)) || statementDocument.equalsIgnoreCase(getString(R.string.statement_tax_premium_paid_certificate_con))) {
            strStatementName = "PremiumPaidCertificate";
        } else if (statementDocument.equalsIgnoreCase(getString(R.string.statement_policy_unit_statement))) {
            strStatementName = "UnitStatement";
        } else if (statementDocument.equalsIgnoreCase(getString(R.string.statement_premium_receipt))) {
            strStatementName = "PremiumReceipt";
        } else if (statementDocument.equalsIgnoreCase(getString(R.string.statement_welcome_kit_or_policy_document))) {
            strStatementName = "WelcomeKit";
        } else if (statementDocument.equalsIgnoreCase(getString(R.string.statement_premium_notice))) {
            strStatementName = "PremiumNotice";
        } else if (statementDocument.equalsIgnoreCase(getString(R.string.statement_lapsed_letter))) {
            strStatementName = "Lapsedletter";
        } else if (statementDocument.equalsIgnoreCase(getString(R.string.statement_portfolio_statement))) {
            strStatementName = "PortfolioStatement";
        } else if (statementDocument.equalsIgnoreCase(getString(R.string.statement_tds_certificate))) {
            strStatementName = "TdsCertificateName";
        } else if (statementDocument.equalsIgnoreCase("Premium Notice")) {
            strStatementName = "Premium Notice";
        } else if (statementDocument.equalsIgnoreCase("Reversionary Bonus")) {
            strStatementName = "Reversionary Bonus";
        } else if (statementDocument.equalsIgnoreCase("Loan Statement")) {
            strStatementName = "Loan Statement";
        } else {
            strStatementName = "ProductValue";
        }
        return strStatementName;
    }

    /**
     * Always makes the policy spinner visible, but replaces its adapter only for a non-empty list;
     * with a null or empty list the spinner keeps whatever policies it showed before.
     */
    private void setPolicyList(List<String> policyList) {
        spn_policyList.setVisibility(View.VISIBLE);
        if (policyList != null && policyList.size() > 0) {
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(PolicyStatementDownloadAcitivty.this, R.layout.item_dropdown_defalut, policyList);
            spn_policyList.setAdapter(stringArrayAdapter);
        }
    }

    /**
     * Leaves the year spinner's previous entries in place when the list is null or empty.
     */
    private void setFinancialYearList(List<String> finanicalYearList) {
        if (finanicalYearList != null && finanicalYearList.size() > 0) {
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(PolicyStatementDownloadAcitivty.this, R.layout.item_dropdown_defalut, finanicalYearList);
            spn_spinner_year.setAdapter(stringArrayAdapter);
        }
    }

    /**
     * position is the policy spinner's index and is used directly as an index into the server
     * list, so the two must follow the same order. The status argument is not read.
     */
    private void setPrepaidDates(int position, List<PolicyList> policyList, String status) {
        List<String> dateList = policyList.get(position).getPrePaidDates();
        if (dateList != null && dateList.size() > 0) {
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(PolicyStatementDownloadAcitivty.this, R.layout.item_dropdown_defalut, dateList);
            spn_spinner2.setAdapter(stringArrayAdapter);
        }
    }

    /**
     * Premium-notice version of the method above; it loads the policy's due dates into
     * spn_spinner2 instead of prepaid dates.
     */
    private void setPrepaidDates(int position, List<com.valletra.iciciprulife.statements.searchstatements.model.premiumnotice.PolicyList> policyList) {
        List<String> dateList = policyList.get(position).getDueDates();
        if (dateList != null && dateList.size() > 0) {
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(PolicyStatementDownloadAcitivty.this, R.layout.item_dropdown_defalut, dateList);
            spn_spinner2.setAdapter(stringArrayAdapter);
        }
    }

    /**
     * Presenter callback carrying the metadata for the chosen document; it closes the progress
     * dialog before the handler rebuilds the form.
     */
    @Override
    public void setStatementData(JSONObject data) {
        dismissProgressDialog();
        setStatements(data);
    }

    /**
     * Premium-paid downloads arrive as a responsePayload string, so the task is created with
     * otherStatement false and names the file with the "PremiumPaidCertificate" suffix.
     */
    @Override
    public void downloadPremiumPaidStatement(JSONObject data) {
        try {
            new PDFGenerationTask(data, "PremiumPaidCertificate", false).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void downloadUnitStatement(JSONObject data) {
        try {
            new PDFGenerationTask(data, "UnitStatement", false).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For other statements the task reads Base64 data from "pdfData" and builds the file name from
     * getStatementString of the current label, so the "UnitStatement" passed here does not show up
     * in the file name.
     */
    @Override
    public void downloadOtherStatement(JSONObject data) {
        try {
            new PDFGenerationTask(data, "UnitStatement", true).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void passOTPResponse(boolean response) {

    }

    /**
     * Routes with case-sensitive equals, unlike the equalsIgnoreCase checks elsewhere; the labels
     * come from the same string resources, so they match exactly. Premium receipt, premium notice
     * and any other label fall through to the final handler.
     */
    private void setStatements(JSONObject data) {
        if (str_statement_document.equals(getString(R.string.statement_tax_premium_paid_certificate)) || str_statement_document.equals(getString(R.string.statement_tax_premium_paid_certificate_con))) {
            setPremiumPaid(data);
        } else if (str_statement_document.equals(getString(R.string.statement_policy_unit_statement))) {
            setUnitStatementResponse(data);
        } else if (str_statement_document.equals(getString(R.string.statement_product_value_statement))) {
            setProductValueResponse(data);
        } else if (str_statement_document.equals(getString(R.string.statement_welcome_kit_or_policy_document)) || str_statement_document.equals(getString(R.string.statement_lapsed_letter)) || str_statement_document.equals(getString(R.string.statement_portfolio_statement))) {
            setWelcomeAndLapsedResponse(data);
        } else if (str_statement_document.equals(getString(R.string.statement_tds_certificate))) {
            setTDSCertificateResponse(data);
        } else {
            setPremiumRecieptAndNoticeResponse(data);
        }
    }


    /**
     * Fills spn_spinner2 with financial years from the premium paid certificate response, fills
     * the policy spinner, prefills the email, and shows the rows that this certificate needs.
     */
    private void setPremiumPaid(JSONObject jsonObject) {
        Gson gson = new Gson();
        PremiumPaidResponse response = gson.fromJson(jsonObject.toString(), PremiumPaidResponse.class);
        // When the response or its certificate is missing, the year spinner is hidden and the user
        // is told that no data was found.
        if (response != null && response.getPremiumPaidCertificate() != null) {
            List<String> financialYearList = response.getPremiumPaidCertificate().getFinencialYear();
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(PolicyStatementDownloadAcitivty.this, R.layout.item_dropdown_defalut, financialYearList);
            spn_spinner2.setAdapter(stringArrayAdapter);
        } else {
            spn_spinner2.setVisibility(View.GONE);
            notifyUser("No data found.");
        }


        List<String> policyList;

        if (!getExtrapolicyNo().isEmpty()) {
            policyList = new ArrayList<String>();
            policyList.add(getExtrapolicyNo());
        } else {
            policyList = response.getPremiumPaidCertificate().getPolicyList();
        }
        setPolicyList(policyList);

        // The email field is cleared and then refilled: with the stored email for a logged-in
        // session, otherwise with the email from the intent.
        edt_field2.getText().clear();
        edt_field2.setVisibility(View.VISIBLE);

        if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
            edt_field2.setText(SharedPrefs.getUserEmailId(PolicyStatementDownloadAcitivty.this));
        } else {
            edt_field2.setText(str_emailID);
        }

        lnl_to_date.setVisibility(View.GONE);

        // spn_spinner2 carries the financial years here under a financial-year caption; the
        // separate year spinner is used only by unit statements, so it stays hidden.
        spn_spinner2.setVisibility(View.VISIBLE);
        txt_year.setVisibility(View.VISIBLE);
        txt_year.setText(getString(R.string.txt_label_financial_year));
        spn_spinner_year.setVisibility(View.GONE);

        lnl_year.setVisibility(View.GONE);
        seperator_year.setVisibility(View.GONE);
        txt_statement_doc.setVisibility(View.VISIBLE);
        lnl_edtField2.setVisibility(View.VISIBLE);
        txt_from_date.setVisibility(View.VISIBLE);
        txt_from_date.setText(getString(R.string.sso_email_id));

        // The conversion variant hides the policy row, but setPolicyList has already filled
        // spn_policyList, and the download still reads its selection.
        if (str_statement_document.equals(getString(R.string.statement_tax_premium_paid_certificate_con))) {
            //for paid conversion
            txt_policyNo.setVisibility(View.GONE);
            lnl_policy_type.setVisibility(View.GONE);
            seperator_policy_no.setVisibility(View.GONE);
        } else {
            txt_policyNo.setVisibility(View.VISIBLE);
            lnl_policy_type.setVisibility(View.VISIBLE);
            seperator_policy_no.setVisibility(View.VISIBLE);
        }
        seperator_financial_year.setVisibility(View.VISIBLE);
        lnl_type2.setVisibility(View.VISIBLE);
        getStatementDownloadDisclaimer();
    }
    /**
     * Sets up the unit statement form: durations go into spn_spinner2, policies go into
     * spn_policyList, and a policy selection loads that policy's financial years into
     * spn_spinner_year. If the response or its unit statement is null, nothing changes and the
     * previous document's fields stay as they were.
     */
    private void setUnitStatementResponse(JSONObject data) {
        Gson gson = new Gson();
        UnitStatementResponse response = gson.fromJson(data.toString(), UnitStatementResponse.class);
        if (response != null) {
            UnitStatement unitStatement = response.getUnitStatement();
            if (unitStatement != null) {

                edt_field2.getText().clear();
                edt_field2.setVisibility(View.VISIBLE);
                if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                    edt_field2.setText(SharedPrefs.getUserEmailId(PolicyStatementDownloadAcitivty.this));
                } else {
                    edt_field2.setText(str_emailID);
                }

                lnl_to_date.setVisibility(View.GONE);

                lnl_edtField2.setVisibility(View.VISIBLE);
                spn_spinner2.setVisibility(View.VISIBLE);

                txt_year.setVisibility(View.VISIBLE);
                txt_year.setText(getString(R.string.txt_label_financial_duration));

                txt_policyNo.setVisibility(View.VISIBLE);
                txt_statement_doc.setVisibility(View.VISIBLE);
                txt_from_date.setVisibility(View.VISIBLE);
                txt_from_date.setText(getString(R.string.sso_email_id));
                lnl_policy_type.setVisibility(View.VISIBLE);
                seperator_policy_no.setVisibility(View.VISIBLE);
                seperator_year.setVisibility(View.VISIBLE);
                seperator_financial_year.setVisibility(View.VISIBLE);
                lnl_type2.setVisibility(View.VISIBLE);

                // The server's duration list supplies the spinner text, and
                // getDurationForUnitStatement later turns that text into "1", "6" or "12".
                List<String> duration = unitStatement.getDuration();
                ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(PolicyStatementDownloadAcitivty.this, R.layout.item_dropdown_defalut, duration);
                spn_spinner2.setAdapter(stringArrayAdapter);
                spn_spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (str_statement_document.equals(getString(R.string.statement_policy_unit_statement))) {
                            // The year row is shown by position, here the third entry, while the
                            // value sent is decided by text in getDurationForUnitStatement. The
                            // server's order and wording must agree for the year picker to appear
                            // exactly when "12" is sent.
                            if (i == 2) {
                                spn_spinner_year.setVisibility(View.VISIBLE);  //for setting duration 12 months
                                lnl_year.setVisibility(View.VISIBLE);
                                seperator_year.setVisibility(View.VISIBLE);
                            } else {
                                spn_spinner_year.setVisibility(View.GONE);
                                lnl_year.setVisibility(View.GONE);
                                seperator_year.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                List<StatementList> statementListList = response.getUnitStatement().getStatementList();
                List<String> policyList;
                // With a fixed policy from the intent, only that number is listed; otherwise the
                // numbers are collected in the server's statement order, which keeps spinner
                // positions aligned with statementListList.
                if (!getExtrapolicyNo().isEmpty()) {
                    policyList = new ArrayList<String>();
                    policyList.add(getExtrapolicyNo());
                } else {
                    policyList = new ArrayList<String>();
                    for (int i = 0; i < statementListList.size(); i++) {
                        policyList.add(statementListList.get(i).getPolicyNo());
                    }
                }

                setPolicyList(policyList);

                spn_policyList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The spinner position indexes statementListList directly, so selecting
                        // the second policy loads the financial years of the second statement
                        // entry.
                        if (statementListList != null && statementListList.size() > 0) {
                            final StatementList statementList1 = statementListList.get(i);
                            setFinancialYearList(statementList1.getFinancialYears());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                getStatementDownloadDisclaimer();
            }
        }
    }

    /**
     * Shows the product value form: the policy spinner, a read-only email field, and edt_field3 as
     * a date chooser that opens a DatePickerDialog; the actual download is done later by
     * ProductValueStatementActivity.
     */
    private void setProductValueResponse(JSONObject data) {
        Gson gson = new Gson();
        ProductValueResponse response = gson.fromJson(data.toString(), ProductValueResponse.class);
        edt_field2.getText().clear();
        edt_field3.getText().clear();

        if (!getExtrapolicyNo().isEmpty()) {
            List<String> policyList = new ArrayList<String>();
            policyList.add(getExtrapolicyNo());
            setPolicyList(policyList);
        } else {
            setPolicyList(response.getProductValue().getLapsedPolicyList());
        }

        String fromDate = response.getProductValue().getFromDate();
        edt_field2.setText(fromDate);
        spn_spinner2.setVisibility(View.GONE);
        lnl_type2.setVisibility(View.GONE);
        lnl_to_date.setVisibility(View.GONE);
        lnl_edtField2.setVisibility(View.GONE);
        txt_year.setVisibility(View.GONE);
        txt_from_date.setVisibility(View.VISIBLE);
        edt_field2.setVisibility(View.VISIBLE);

        if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
            edt_field2.setText(SharedPrefs.getUserEmailId(PolicyStatementDownloadAcitivty.this));
        } else {
            edt_field2.setText(str_emailID);
        }

        edt_field3.setHint(getString(R.string.select_to_date));
        txt_policyNo.setVisibility(View.VISIBLE);
        txt_statement_doc.setVisibility(View.VISIBLE);
        lnl_policy_type.setVisibility(View.VISIBLE);
        seperator_policy_no.setVisibility(View.VISIBLE);
        seperator_financial_year.setVisibility(View.GONE);

        edt_field3.setOnClickListener(this);
        lnl_type2.setVisibility(View.GONE);

        // Writes the picked year, month and day into the shared myCalendar, shows it through
        // updateLabel, and marks isDateSet so the next picker opens without a date cap.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
                isDateSet = true;
            }

        };
        edt_field3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog picker = new DatePickerDialog(PolicyStatementDownloadAcitivty.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Before the first pick, myCalendar still holds the current time, so future dates
                // cannot be chosen; after a pick the cap is no longer applied.
                if (!isDateSet) {
                    picker.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                }
                picker.show();
            }
        });
        // Making the field non-focusable means a tap goes to the click listener and opens the
        // picker rather than the keyboard.
        edt_field3.setFocusable(false);
        edt_field3.setFocusableInTouchMode(false);
        getStatementDownloadDisclaimer();
    }



    /**
     * Formats myCalendar with the dd MMM yyyy pattern into edt_field3.
     */
    private void updateLabel() {
        edt_field3.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Handles welcome kit, lapsed letter and portfolio statement together. Without a fixed policy,
     * the response model is chosen by label, and portfolio is the final else case. All three then
     * show the same email and policy rows.
     */
    private void setWelcomeAndLapsedResponse(JSONObject data) {


        edt_field2.getText().clear();
        List<String> policyList = null;
        if (!getExtrapolicyNo().isEmpty()) {
            policyList = new ArrayList<String>();
            policyList.add(getExtrapolicyNo());
        } else {
            if (str_statement_document.equals(getString(R.string.statement_welcome_kit_or_policy_document))) {
                Gson gson = new Gson();
                WelcomeKitResponse response = gson.fromJson(data.toString(), WelcomeKitResponse.class);
                if (response != null) {
                    policyList = response.getWelcomeKit().getPolicyList();
                }
            } else if (str_statement_document.equals(getString(R.string.statement_lapsed_letter))) {
                Gson gson = new Gson();
                LapsedLetterResponse response = gson.fromJson(data.toString(), LapsedLetterResponse.class);
                if (response != null) {
                    policyList = response.getLapsedletter().getLapsedPolicyList();
                }
            } else {
                Gson gson = new Gson();
                PortfolioStatementResponse response = gson.fromJson(data.toString(), PortfolioStatementResponse.class);
                if (response != null) {
                    policyList = response.getPortfolioStatement().getPolicyList();
                }
            }
        }
        // A null or empty list shows the no-policy message and leaves the policy spinner's earlier
        // adapter in place.
        if (policyList != null && policyList.size() > 0) {
            setPolicyList(policyList);
        } else {
            showMessage(getResources().getString(R.string.str_no_policy_found));
        }


        spn_spinner2.setVisibility(View.GONE);
        edt_field2.setHint(getString(R.string.emailid));
        edt_field2.setVisibility(View.VISIBLE);

        if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
            edt_field2.setText(SharedPrefs.getUserEmailId(PolicyStatementDownloadAcitivty.this));
        } else {
            edt_field2.setText(str_emailID);
        }

        lnl_to_date.setVisibility(View.GONE);
        txt_year.setVisibility(View.GONE);

        txt_policyNo.setVisibility(View.VISIBLE);
        txt_statement_doc.setVisibility(View.VISIBLE);
        lnl_edtField2.setVisibility(View.VISIBLE);
        txt_from_date.setVisibility(View.VISIBLE);
        txt_from_date.setText(getString(R.string.sso_email_id));
        lnl_policy_type.setVisibility(View.VISIBLE);
        seperator_policy_no.setVisibility(View.VISIBLE);
        seperator_financial_year.setVisibility(View.GONE);
        seperator_year.setVisibility(View.GONE);
        lnl_type2.setVisibility(View.GONE);
        lnl_year.setVisibility(View.GONE);
        getStatementDownloadDisclaimer();
    }

    /**
     * For the TDS certificate this hides the policy spinner, the email field and every caption and
     * row, leaving the document selector, the button set by callSSOStatementsService and the TDS
     * disclaimer.
     */
    private void setTDSCertificateResponse(JSONObject data) {
        Gson gson = new Gson();
        TDSCertificateResponse response = gson.fromJson(data.toString(), TDSCertificateResponse.class);
        spn_spinner2.setVisibility(View.GONE);
        spn_policyList.setVisibility(View.GONE);
        edt_field2.setVisibility(View.GONE);
        lnl_to_date.setVisibility(View.GONE);

        txt_year.setVisibility(View.GONE);
        txt_year.setVisibility(View.GONE);
        txt_policyNo.setVisibility(View.GONE);
        txt_statement_doc.setVisibility(View.GONE);
        lnl_edtField2.setVisibility(View.GONE);
        lnl_policy_type.setVisibility(View.GONE);
        seperator_policy_no.setVisibility(View.GONE);
        seperator_financial_year.setVisibility(View.GONE);
        lnl_type2.setVisibility(View.GONE);
        lnl_year.setVisibility(View.GONE);
        getStatementDownloadDisclaimer();
    }

    /**
     * Premium receipts and premium notices share this handler. In each case a policy selection
     * loads that policy's dates into spn_spinner2: prepaid dates for receipts and due dates for
     * notices. Other labels that reach here only get the email caption and the disclaimer.
     */
    private void setPremiumRecieptAndNoticeResponse(JSONObject data) {
        txt_year.setVisibility(View.GONE);
        txt_year.setText(getString(R.string.select_date));
        lnl_edtField2.setVisibility(View.VISIBLE);
        txt_from_date.setVisibility(View.VISIBLE);
        txt_from_date.setText(getString(R.string.sso_email_id));
        lnl_year.setVisibility(View.GONE);
        if (str_statement_document.equals(getString(R.string.statement_premium_receipt)) || str_statement_document.equals(getString(R.string.statement_premium_notice))) {
            if (str_statement_document.equals(getString(R.string.statement_premium_receipt))) {
                Gson gson = new Gson();
                PremiumReceiptResponse response = gson.fromJson(data.toString(), PremiumReceiptResponse.class);
                // policyList1 is captured by the selection listener below, so spinner positions
                // index this server list directly.
                final List<PolicyList> policyList1 = response.getPremiumReceipt().getPolicyList();
                List<String> policyList;
                if (!getExtrapolicyNo().isEmpty()) {
                    policyList = new ArrayList<String>();
                    policyList.add(getExtrapolicyNo());
                } else {
                    policyList = new ArrayList<String>();
                    for (int i = 0; i < policyList1.size(); i++) {
                        policyList.add(policyList1.get(i).getPolicyNo());
                    }
                }

                setPolicyList(policyList);
                // The listener is replaced each time this handler runs, so it always reads the
                // list from the latest response.
                spn_policyList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (policyList1 != null && policyList1.size() > 0) {
                            setPrepaidDates(i, policyList1, "");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                Gson gson = new Gson();
                PremiumNoticeResponse response = gson.fromJson(data.toString(), PremiumNoticeResponse.class);
                // The fully qualified type separates the premium notice PolicyList from the
                // premium receipt PolicyList imported at the top.
                final List<com.valletra.iciciprulife.statements.searchstatements.model.premiumnotice.PolicyList> policyList1 = response.getPremiumNotice().getPolicyList();
                List<String> policyList = new ArrayList<>();

                if (!getExtrapolicyNo().isEmpty()) {
                    policyList.add(getExtrapolicyNo());
                } else {
                    for (int i = 0; i < policyList1.size(); i++) {
                        policyList.add(policyList1.get(i).getPolicyNo());
                    }

                }

                setPolicyList(policyList);

                spn_policyList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (policyList1 != null && policyList1.size() > 0) {
                            setPrepaidDates(i, policyList1);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            edt_field2.getText().clear();
            spn_spinner2.setVisibility(View.GONE);
            spn_spinner1.setVisibility(View.VISIBLE);
            lnl_to_date.setVisibility(View.GONE);
            edt_field2.setHint(getString(R.string.emailid));
            edt_field2.setVisibility(View.VISIBLE);

            if (SharedPrefs.getIsLoggedinSection(getApplicationContext())) {
                edt_field2.setText(SharedPrefs.getUserEmailId(PolicyStatementDownloadAcitivty.this));
            } else {
                edt_field2.setText(str_emailID);
            }

            txt_policyNo.setVisibility(View.VISIBLE);
            txt_statement_doc.setVisibility(View.VISIBLE);
            lnl_policy_type.setVisibility(View.VISIBLE);
            seperator_policy_no.setVisibility(View.VISIBLE);
            seperator_year.setVisibility(View.GONE);
            seperator_financial_year.setVisibility(View.GONE);

            lnl_type2.setVisibility(View.GONE);
        }
        getStatementDownloadDisclaimer();
    }

    /**
     * The cast throws ClassCastException for any presenter that is not a
     * PolicyStatementHomePresenter.
     */
    @Override
    public void setPresenter(PolicyStatementHomeContract.Presenter presenter) {
        this.presenter = (PolicyStatementHomePresenter) presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int type) {
        showProgressDialog(type);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Handles only the view with id actStatementsHome_edtDOB by opening the shared date picker
     * with this activity as the listener; other ids do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actStatementsHome_edtDOB:
                AppUtils.showDatePickerDialog(this, this);
                break;
            default:
                break;
        }
    }

    /**
     * DatePicker months start at 0, so index 2 is passed to formatMonth as 3. Day, month and year
     * are then joined with hyphens into edt_field3.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String monthStr = AppUtils.formatMonth(month + 1);
        String dateStr = AppUtils.formatDateType1(day);
        edt_field3.setText(dateStr + "-" + monthStr + "-" + year);
    }

    /**
     * Runs decoding and saving off the UI thread. onPreExecute shows a progress dialog,
     * doInBackground returns the saved path or the "Interrupted" sentinel, and onPostExecute
     * closes the dialog and records success or failure from that value.
     */
    private class PDFGenerationTask extends AsyncTask<String, Void, String> {
        private final JSONObject response;
        private final boolean otherStatement;
        /**
         * Used as the file-name suffix only in the non-other branch; the other-statement branch
         * declares its own local with the same name.
         */
        private String statementType;

        public PDFGenerationTask(JSONObject data, String statementType, boolean otherStatement) {
            this.response = data;
            this.statementType = statementType;
            this.otherStatement = otherStatement;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("Downloading PDF....");
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... params) {
            // Sentinel for failure. Any exception in the try block is swallowed, so this value is
            // what reaches onPostExecute and openPDF.
            String savedPath = "Interrupted";

            try {
                if (otherStatement) {
                    // The file name uses whatever policy is selected when the task runs, not
                    // necessarily the one that was selected when the request was sent.
                    String policyNumber = spn_policyList.getSelectedItem().toString();
                    String encryptedPDFString = response.getString("pdfData");
                    // The PDF bytes arrive as a Base64 string and are decoded with the default
                    // flags.
                    byte[] ByteArrayPdfData = Base64.decode(encryptedPDFString, Base64.DEFAULT);

                    String statementType = getStatementString(str_statement_document);
                    if (ByteArrayPdfData == null) {
                        return savedPath;
                    }
                    // The TDS certificate file is named by its type alone; every other document is
                    // saved as policy number, underscore, type.
                    if (statementType.equalsIgnoreCase("TdsCertificateName")) {
                        savedPath = AppUtils.saveStatement(ByteArrayPdfData, statementType, getApplicationContext());
                        openPDF(savedPath);

                    } else {
                        savedPath = AppUtils.saveStatement(ByteArrayPdfData, policyNumber + "_" + statementType, getApplicationContext());
                        openPDF(savedPath);
                    }
                } else {
                    Gson gson = new Gson();
                    String responsePayload = response.getString("responsePayload");
                    // Drops the first two and last two characters, and Gson must be able to read
                    // what remains as a JSON number array. For example, a 12-character payload
                    // keeps its middle 8 characters, and "[1,2,3]" becomes the bytes 1, 2 and 3. A
                    // payload shorter than four characters throws, and the path stays
                    // "Interrupted".
                    responsePayload = responsePayload.substring(2);
                    responsePayload = responsePayload.substring(0, responsePayload.length() - 2);

                    byte[] ByteArrayPdfData = gson.fromJson(responsePayload, byte[].class);
                    if (ByteArrayPdfData == null) {
                        return savedPath;
                    }

                    // The file is named from the selected policy and the statementType passed to
                    // the constructor, for example "P_UnitStatement".
                    savedPath = AppUtils.saveStatement(ByteArrayPdfData, spn_policyList.getSelectedItem().toString() + "_" + statementType, getApplicationContext());
                    openPDF(savedPath);
                }
            } catch (Exception e) {

            }
            return savedPath;
        }

        @Override
        protected void onPostExecute(String path) {
            // Logs the resulting path at error level in both outcomes.
            Log.e("Something went wrong", path);
            // Only the exact sentinel counts as failure; any other returned path is treated as a
            // successful download and tracked.
            if (path.equalsIgnoreCase("Interrupted")) {
                dismissProgressDialog();
                showMessage("Something went wrong");
                trackFailure("PDF data not found");
            } else {
                dismissProgressDialog();
                trackSuccess();
            }
        }
    }

    /**
     * Opens the saved PDF with an ACTION_VIEW intent through a FileProvider content URI; the
     * authority string must match a provider declared in the app manifest, or getUriForFile throws
     * IllegalArgumentException. The sentinel path shows an error message instead.
     */
    private void openPDF(String savedPath) {

        if (savedPath.equalsIgnoreCase("Interrupted")) {
            showMessage("Something went wrong");
        } else {
            File file = new File(savedPath);
            Intent target = new Intent(Intent.ACTION_VIEW);
            Uri apkURI = FileProvider.getUriForFile(PolicyStatementDownloadAcitivty.this, "com.valletra.iciciprulife.customer.release.file.provide", file);
            target.setData(apkURI);
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(target);
        }
    }

    /**
     * Returns true only when both storage permissions are already held. PERMISSION_GRANTED is 0
     * and PERMISSION_DENIED is -1, so the sum is 0 only when both are granted; one denial gives -1
     * and two give -2. In every other case it starts a request and returns false.
     */
    private boolean checkStoragePermission() {
        int write_permission = ContextCompat.checkSelfPermission(PolicyStatementDownloadAcitivty.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_permission = ContextCompat.checkSelfPermission(PolicyStatementDownloadAcitivty.this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);

        if (write_permission + read_permission != PackageManager.PERMISSION_GRANTED) {
            // The explanatory dialog appears only when the system says a rationale is due for both
            // permissions; otherwise the permissions are requested directly. Either way the result
            // arrives in onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(PolicyStatementDownloadAcitivty.this);
                alertDialog.setTitle(R.string.permission);
                alertDialog.setMessage(R.string.permission_given);
                alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ActivityCompat.requestPermissions(PolicyStatementDownloadAcitivty.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_STORAGE);
                    }
                });
                AlertDialog dialog = alertDialog.create();
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(PolicyStatementDownloadAcitivty.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_STORAGE);
            }
            return false;
        }
        return true;
    }

    /**
     * Retries the download once storage access is granted. It checks the first result, then checks
     * both permissions again before calling callDownloadStatmentService, so a partial grant does
     * not download and does not show the denial toast either.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission,
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int permissionWrite = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int permissionRead = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permissionWrite == PackageManager.PERMISSION_GRANTED && permissionRead == PackageManager.PERMISSION_GRANTED) {
                        callDownloadStatmentService();
                    }
                } else {
                    Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Compares the selected duration text exactly. "For the Month" gives "1", "For the Half Year"
     * gives "6", and any other text gives "12". A null selection throws on toString.
     */
    private String getDurationForUnitStatement() {

        String spn_selected_item = spn_spinner2.getSelectedItem().toString();
        if (spn_selected_item.equals("For the Month"))
            return "1";
        else if (spn_selected_item.equals("For the Half Year"))
            return "6";
        else
            return "12";
    }

    /**
     * Shows the general disclaimer for welcome kit, portfolio, premium receipt and lapsed letter,
     * a separate disclaimer for TDS, and hides it for every other label, prefixing the shown text
     * with "Note: ". It returns the disclaimer text, or null when the disclaimer is hidden.
     */
    private String getStatementDownloadDisclaimer() {
        String disclaimerString = null;

        if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_welcome_kit_or_policy_document)) || str_statement_document.equalsIgnoreCase(getString(R.string.statement_portfolio_statement)) || str_statement_document.equalsIgnoreCase(getString(R.string.statement_premium_receipt)) || str_statement_document.equalsIgnoreCase(getString(R.string.statement_lapsed_letter))) {
            String disclaimer = getResources().getString(R.string.msg_statement_disclaimer);
            txt_statement_disclaimer.setVisibility(View.VISIBLE);
            txt_statement_disclaimer.setText("Note: " + disclaimer);
            return disclaimer;
        } else if (str_statement_document.equalsIgnoreCase(getString(R.string.statement_tds_certificate))) {
            String disclaimer = getResources().getString(R.string.msg_statement_disclaimer_tds);
            txt_statement_disclaimer.setVisibility(View.VISIBLE);
            txt_statement_disclaimer.setText("Note: " + disclaimer);
            return disclaimer;
        } else {
            txt_statement_disclaimer.setVisibility(View.GONE);

        }
        return disclaimerString;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each call creates a new timer that starts the banner auto-scroll five seconds later.
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also starts a new timer, so auto-scroll is started again five seconds after the
        // activity pauses.
        startTimer();
    }


    /**
     * Records a successful statement with the selected policy and clears the shared
     * statementRequest value; nothing is recorded or cleared when no policy is selected.
     */
    private void trackSuccess() {
        if (spn_policyList != null && spn_policyList.getSelectedItem() != null) {
            String policy = spn_policyList.getSelectedItem().toString();
            FirebaseUtil.trackPolicy("statement_download_success", str_statement_document, policy);
            FirebaseConstants.statementRequest = "";
        }
    }

    /**
     * Sends a failure event only when a policy is selected, pairing it with the current document
     * label and the given reason.
     */
    @Override
    public void trackFailure(String reason) {
        if (spn_policyList != null && spn_policyList.getSelectedItem() != null) {
            String policy = spn_policyList.getSelectedItem().toString();
            FirebaseUtil.statementFail(policy, str_statement_document, reason);
        }
    }


    /**
     * Requests the statement-screen banners; the banner row is shown and filled on success and
     * hidden on failure.
     */
    private void addBanner() {
        BannerHelper bannerHelper = new BannerHelper(PolicyStatementDownloadAcitivty.this,PolicyStatementDownloadAcitivty.this.getApplication());
        bannerHelper.getBannerList(BannerName.STATEMENT, new BannerCallback() {
            @Override
            public void onSuccess(ArrayList<BannerInfo> resultList) {
                ll_banner.setVisibility(View.VISIBLE);
                setBannerAdapter(resultList);
            }
            @Override
            public void onFailure(String error) {
                 ll_banner.setVisibility(View.GONE);
            }
        });
    }

    private void setBannerAdapter(ArrayList<BannerInfo> bannerListMy){
        BannerAdapter bannerAdapter = new BannerAdapter(PolicyStatementDownloadAcitivty.this, bannerListMy,null);
        dash_banner_pager.setAdapter(bannerAdapter);
        // The interval is in milliseconds, so 10000 moves to the next banner every ten seconds
        // once auto-scroll starts.
        dash_banner_pager.setInterval(10000);
        dash_banner_pager.setPagingEnabled(true);
        CirclePageIndicator circlePageIndicator = findViewById(R.id.dash_banner_pager_circle_indicator);
        circlePageIndicator.setViewPager(dash_banner_pager);
    }


    private void startTimer() {
        // A five-second countdown with a four-second tick: onTick does nothing, and onFinish
        // starts auto-scroll after five seconds. Each call makes its own independent timer.
        new CountDownTimer(5000, 4000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                dash_banner_pager.startAutoScroll();
            }
        }.start();
    }
}
