/*
 * Screen where a user looks up policy statements by entering either a policy number or a mobile
 * number, plus a date of birth. A search tap validates the inputs, logs a tracking event and, when
 * online, asks the presenter to generate an OTP. The presenter answers through passOTPResponse,
 * which opens the OTP validation screen with the same values. The presenter attaches itself
 * through setPresenter while onCreate runs. When the OTP screen returns, all three inputs are
 * cleared.
 */
package com.valletra.iciciprulife.statements.searchstatements.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.statements.otp.ui.ValidateOTPActivity;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class PolicyStatementActivity extends BaseActivity
        implements PolicyStatementHomeContract.View, View.OnClickListener, DatePickerDialog.OnDateSetListener {

  /**
   * Intent extra keys put on intents started from here; a receiving screen must read the same
   * strings.
   */
  public static final String EXTRA_POLICY_NO = "EXTRA_POLICY_NO";
  public static final String EXTRA_MOBILE_NO = "EXTRA_MOBILE_NO";
  public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
  public static final String EXTRA_EMAIL = "EXTRA_EMAIL";
  public static final String EXTRA_IS_MOBILE_NO = "EXTRA_IS_MOBILE_NO";
  public static final String EXTRA_DOB = "EXTRA_DOB";
  private EditText edt_policyNo;
  private EditText edt_mobile;
  private EditText edt_DateOfBirth;
  private Button btn_search;
  private PolicyStatementHomePresenter presenter;
  /**
   * Holds the picked date of birth; it starts at the current time, which also caps the picker
   * until a first pick is made.
   */
  Calendar myCalendar = Calendar.getInstance();
  /**
   * Set once a date is picked; after that the picker opens on the chosen date with no upper bound.
   */
  private boolean isDateSet;

  String dateFormat = "dd-MM-yyyy";
  /**
   * The fixed US locale keeps the dd-MM-yyyy text in ASCII digits whatever the device locale; 5
   * March 1990 becomes "05-03-1990".
   */
  SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
  /**
   * Trimmed values captured on the search tap; passOTPResponse and
   * openPolicyDownloadStatmentScreen reuse them after the asynchronous OTP call returns.
   */
  private String strPolicyNo;
  private String strMobileNo;
  private String strDOB;

  /**
   * Request code for the OTP screen; onActivityResult clears the form only for this code.
   */
  private int POLICY_STATEMENT_HOME = 102;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_policy_statement_home);
    initViews();
    // The constructor calls setPresenter on this view, which is how the presenter field gets
    // filled even though the new object is not stored here.
    new PolicyStatementHomePresenter(this, this);
  }

  private void initViews() {
    edt_policyNo =
        (EditText) findViewById(R.id.actStatementsHome_edtPolicy);

    edt_mobile =
        (EditText) findViewById(R.id.actStatementsHome_edtMobile);

    edt_DateOfBirth =
        (EditText) findViewById(R.id.actStatementsHome_edtDOB);

    btn_search =
        (Button) findViewById(R.id.actStatementsHome_btnSearch);
    btn_search.setOnClickListener(this);

    edt_DateOfBirth.setOnClickListener(this);
    // Picker callback that writes the chosen year, month and day into myCalendar, then rewrites
    // the field text through updateLabel.
    final DatePickerDialog.OnDateSetListener date =
        new DatePickerDialog.OnDateSetListener() {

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
    edt_DateOfBirth.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        DatePickerDialog datePickerDialog =
            new DatePickerDialog(PolicyStatementActivity.this, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // The cap applies only before the first pick, so a birth date in the future cannot be
        // chosen on first use.
        if (!isDateSet) {
          datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        }
        datePickerDialog.show();
      }
    });
    // Not focusable, so a tap opens the picker instead of the keyboard and the date can only come
    // from the dialog.
    edt_DateOfBirth.setFocusable(false);
    edt_DateOfBirth.setFocusableInTouchMode(false);

    // Policy and mobile fields exclude each other: any edit here disables the mobile field, and it
    // comes back only when this field is empty again.
    edt_policyNo.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        edt_mobile.setEnabled(false);
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
          edt_mobile.setEnabled(true);
        }
      }
    });

    // Mirror of the policy watcher; clearing this field, including the programmatic clear in
    // onActivityResult, disables and then re-enables the policy field.
    edt_mobile.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        edt_policyNo.setEnabled(false);
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
          edt_policyNo.setEnabled(true);
        }
      }
    });
  }

  private void updateLabel() {

    edt_DateOfBirth.setText(sdf.format(myCalendar.getTime()));
  }

  /**
   * Checks in order and stops at the first failure, marking the error on the field: at least one
   * identifier, a date of birth, a valid mobile format if a mobile number is given, then exactly 8
   * characters if a policy number is given. For example, policy "1234567" with a date set fails
   * only the length check.
   */
  private boolean isValidPolicySearch(String policyNo, String mobileNo, String DOB) {
    if (policyNo.isEmpty() && mobileNo.isEmpty()) {
      edt_policyNo.setError(getString(R.string.validation_atleast_one_field));
      edt_mobile.setError(getString(R.string.validation_atleast_one_field));
      return false;
    }else
    if(DOB.isEmpty()) {
      edt_DateOfBirth.setError(getString(R.string.validation_dob));
      // The at-least-one rule passed, so errors left from an earlier attempt are cleared.
      edt_policyNo.setError(null);
      edt_mobile.setError(null);
      return false;
    }else {
      edt_DateOfBirth.setError(null);
    }
    if (!(mobileNo.isEmpty())) {
      if (!AppUtils.isMobileNoValid(mobileNo)) {
        edt_mobile.setError(getString(R.string.validation_mobile_no));
        return false;
      }
    }
    if (!(policyNo.isEmpty())) {
      if (!(policyNo.length() == 8)) {
        edt_policyNo.setError(getString(R.string.validation_for_policy_no));
        return false;
      }
    }

    // Clears any earlier mobile-format error once every check passes.
    edt_mobile.setError(null);

    return true;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.actStatementsHome_btnSearch:
        hideKeyboard(this);

        strPolicyNo = edt_policyNo.getText().toString().trim();
        strMobileNo = edt_mobile.getText().toString().trim();
        strDOB = edt_DateOfBirth.getText().toString().trim();

        if (isValidPolicySearch(strPolicyNo, strMobileNo, strDOB)) {

          String strPage = "My Policy";
          String policyAction = "Policy Statement|Search";

          FirebaseUtil.trackPolicy(strPage, policyAction, strPolicyNo);

          // Without a connection no OTP request is made from here.
          if (isInternetOn()) {
            // An empty policy number means the mobile number is the identifier; the boolean tells
            // the presenter which kind it is.
            if (strPolicyNo.equalsIgnoreCase("") || strPolicyNo.isEmpty()){
              presenter.callGenerateOTPService(strMobileNo, strDOB, true);
            }else{
              presenter.callGenerateOTPService(strPolicyNo, strDOB, false);
            }
          }
        }
        break;
      case R.id.actStatementsHome_edtDOB:
        AppUtils.showDatePickerDialog(this, this);
        break;
    }
  }

  /**
   * Picker months are zero-based, so 2 becomes 3 before formatting; day and month go through
   * AppUtils and are joined with dashes.
   */
  @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    String strMonth = AppUtils.formatMonth(month + 1);
    String strDay = AppUtils.formatDateType1(dayOfMonth);
    edt_DateOfBirth.setText(strDay + "-" + strMonth + "-" + year);
  }

  @Override public void setPresenter(PolicyStatementHomeContract.Presenter presenter) {
    // The cast ties this view to the concrete presenter; any other Presenter implementation would
    // throw ClassCastException here.
    this.presenter = (PolicyStatementHomePresenter) presenter;
  }

  @Override public void showMessage(String message) {
    notifyUser(message);
  }

  @Override public void showProgress(int progressText) {
    showProgressDialog(getString(progressText));
  }

  @Override public void dismissProgress() {
    dismissProgressDialog();
  }

  /**
   * Passes the three values captured at search time on to the download screen.
   */
  private void openPolicyDownloadStatmentScreen() {

    Intent intent = new Intent(this, PolicyStatementDownloadAcitivty.class);
    intent.putExtra(EXTRA_POLICY_NO, strPolicyNo);
    intent.putExtra(EXTRA_MOBILE_NO, strMobileNo);
    intent.putExtra(EXTRA_DOB, strDOB);
    startActivity(intent);
  }

  /**
   * Only one of the mobile or policy extras is set, chosen by ismobile, and the flag itself is
   * sent so the receiver knows which key to read.
   */
  private void openOTPValidateScreen(String policyorMobileNo, String DOB, boolean ismobile){

    Intent intent = new Intent(this, ValidateOTPActivity.class);
    if (ismobile) {
      intent.putExtra(EXTRA_MOBILE_NO, policyorMobileNo);
    }else{
      intent.putExtra(EXTRA_POLICY_NO, policyorMobileNo);
    }

    intent.putExtra(EXTRA_IS_MOBILE_NO, ismobile);
    intent.putExtra(EXTRA_DOB, DOB);
    startActivityForResult(intent, POLICY_STATEMENT_HOME);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * Called by the presenter after the OTP request. On success it re-runs validation on the stored
   * values and picks the same identifier branch as the search tap.
   */
  @Override public void passOTPResponse(boolean isSuccess) {
    if (isSuccess) {
      if (isValidPolicySearch(strPolicyNo, strMobileNo, strDOB)) {
        if (isInternetOn()) {
          if (strPolicyNo.equalsIgnoreCase("") || strPolicyNo.isEmpty()){
            openOTPValidateScreen(strMobileNo, strDOB, true);
          }else{
            openOTPValidateScreen(strPolicyNo, strDOB, false);
          }
        }
      }
    } else {
      showMessage(getResources().getString(R.string.something_went_wrong));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Clears whatever the resultCode is. isDateSet stays true, so the next picker opens on the old
    // date without a cap.
    if (requestCode == POLICY_STATEMENT_HOME){
      edt_DateOfBirth.getText().clear();
      edt_mobile.getText().clear();
      edt_policyNo.getText().clear();

    }

  }

  /**
   * This screen takes no action on statement or download results; only the OTP callback drives it.
   */
  @Override public void setStatementData(JSONObject getResponseData) {

  }

  @Override public void downloadPremiumPaidStatement(JSONObject getResponseData) {

  }

  @Override public void downloadUnitStatement(JSONObject getResponseData) {

  }

  @Override public void downloadOtherStatement(JSONObject getResponseData) {

  }

  @Override
  public void trackFailure(String res) {
  }
}
