/*
 * Lets a user look up policies without logging in by entering a policy number or a mobile number,
 * plus a date of birth. A submit click validates the fields and then asks the presenter for the
 * list. The presenter answers through setPayPremPolicyData, which opens the policy list screen
 * when the result is non-empty. The policy and mobile fields lock each other while one is being
 * typed, and returning from the list screen clears all three fields.
 */
package com.valletra.iciciprulife.payprem.nonlogin.home.ui;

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
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.payprem.common.policylist.ui.PayPremPolicyListActivity;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;

public class PayPremHomeActivity extends BaseActivity implements PayPremHomeContract.View, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private EditText edtPolicyNo;
    private EditText edtMobileNo;
    private EditText edtDateOfBirth;
    private Button btnSearch;
    private PayPremHomeContract.Presenter presenter;
    public static final String EXTRA_POLICY_NO_TYPED = "policyNo";
    public static final String EXTRA_POLICY_LIST = "EXTRA_POLICY_LIST";

    private String strPolicyNo;
    private String strMobileNo;
    private String strDateOfBirth;
    private ArrayList<PolicyListLIDetailResponse> policyList;
    private int PAY_PREM_HOME = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_prem_home);
        initViews();

        // The presenter's constructor calls setPresenter on this activity, so the presenter field
        // is set here even though the new object is not assigned.
        new PayPremHomePresenter(this, this);
    }

    private void initViews() {
        Intent intent = getIntent();
        edtPolicyNo = findViewById(R.id.actPayPremHome_edtPolicy);
        edtMobileNo = findViewById(R.id.actPayPremHome_edtMobile);
        edtDateOfBirth = findViewById(R.id.actPayPremHome_edtDOB);
        btnSearch = findViewById(R.id.actPayPremHome_btnSubmit);
        btnSearch.setOnClickListener(this);
        edtDateOfBirth.setOnClickListener(this);
        // A policy number passed in by the caller is shown and made unfocusable so it cannot be
        // edited by typing. The watchers below are added after this setText, so the prefilled text
        // does not disable the mobile field.
        if(intent.hasExtra(EXTRA_POLICY_NO_TYPED)) {
            String selPolicyNo = intent.getStringExtra(EXTRA_POLICY_NO_TYPED);
            edtPolicyNo.setText(selPolicyNo);
            edtPolicyNo.setFocusable(false);
        }
        // The policy and mobile fields are mutually exclusive: any edit to one disables the other,
        // and the other is re-enabled only once this field is empty again.
        edtPolicyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edtMobileNo.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field re-enables the mobile field, including when onActivityResult
                // clears it.
                if(s.length()==0)
                {
                    edtMobileNo.setEnabled(true);
                }
            }
        });

        edtMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edtPolicyNo.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==0)
                {
                    edtPolicyNo.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actPayPremHome_btnSubmit:
                hideKeyboard(this);
                // Values are trimmed, so input made only of spaces counts as empty during
                // validation and is passed on trimmed to the next screen.
                strPolicyNo = edtPolicyNo.getText().toString().trim();
                strMobileNo = edtMobileNo.getText().toString().trim();
                strDateOfBirth = edtDateOfBirth.getText().toString().trim();
                if(isValidPolicySearch(strPolicyNo, strMobileNo, strDateOfBirth)){
                    edtDateOfBirth.setError(null);
                    // Policy details service call
                    if (isInternetOn()) {
                        // The day-month-year text is converted by AppUtils.formatDateType7 before
                        // sending, and no request is made when isInternetOn returns false.
                        presenter.getPayPremPolicyList(strPolicyNo, strMobileNo, AppUtils.formatDateType7(strDateOfBirth));
                    }
                }
                break;

            case R.id.actPayPremHome_edtDOB:
                AppUtils.showDatePickerDialog(this, this);
                break;
        }
    }

    /**
     * Hands the search result and the typed values to the list screen; the list sent is the
     * policyList field set in setPayPremPolicyData. The request code lets onActivityResult
     * recognise the return.
     */
    public void openPolicyListScreen(ArrayList<PolicyListLIDetailResponse> details){
        Intent intent = new Intent(PayPremHomeActivity.this, PayPremPolicyListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_POLICY_LIST, policyList);
        intent.putExtra("EXTRA_POLICY_OBJ", strPolicyNo);
        intent.putExtra(EXTRA_POLICY_NO_TYPED, strPolicyNo);
        intent.putExtra("EXTRA_MOBILE_NO", strMobileNo);
        intent.putExtra("EXTRA_DOB", strDateOfBirth);

        startActivityForResult(intent, PAY_PREM_HOME);
    }

    /**
     * validation for policy search
     *
     * @param policyNo is retrieved from edit text
     */
    private boolean isValidPolicySearch(String policyNo, String mobileNo, String dob) {
        // Checks run in order and stop at the first failure: at least one of policy or mobile,
        // then date of birth, then mobile format, then policy length. Example: policy "1234567"
        // with a date of birth fails because exactly 8 characters are required, and when both
        // numbers are filled both must pass.
        if (policyNo.isEmpty() && mobileNo.isEmpty()) {
            edtPolicyNo.setError(getString(R.string.validation_atleast_one_field));
            edtMobileNo.setError(getString(R.string.validation_atleast_one_field));
            return false;
        }

        if (dob.isEmpty()) {
            edtDateOfBirth.setError(getString(R.string.validation_dob));
            // Clearing the paired errors removes a stale at-least-one-field message once that
            // check has passed.
            edtPolicyNo.setError(null);
            edtMobileNo.setError(null);
            return false;
        }
        edtDateOfBirth.setError(null);

        if(!mobileNo.isEmpty()) {
            if (!AppUtils.isMobileNoValid(mobileNo)) {
                edtMobileNo.setError(getString(R.string.validation_mobile_no));
                return false;
            }
        }

        if(!policyNo.isEmpty()) {
            if (policyNo.length() != 8) {
                edtPolicyNo.setError(getString(R.string.validation_for_policy_no));
                return false;
            }
        }

        edtMobileNo.setError(null);
        return true;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, so a March pick arrives as 2 and is formatted as 3.
        // The text is joined as day-month-year with hyphens, which onClick reads back on submit.
        String formattedMonth = AppUtils.formatMonth((month + 1));
        String formattedDay = AppUtils.formatDateType1(day);
        edtDateOfBirth.setText(formattedDay + "-" + formattedMonth + "-" + year);
    }

    @Override
    public void setPayPremPolicyData(ArrayList<?> data) {
        // Unchecked cast: the presenter passes a list of PolicyListLIDetailResponse, with the
        // searched policy moved first when it is found.
        policyList = (ArrayList<PolicyListLIDetailResponse>)data;

        // A null or empty result shows a no-data message instead of navigating.
        if (policyList != null && !policyList.isEmpty()) {
            openPolicyListScreen(policyList);
        } else {
            showMessage(getString(R.string.payprem_nodata));
        }
    }

    /**
     * Called from the presenter's constructor.
     */
    @Override
    public void setPresenter(PayPremHomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int id) {
        showProgressDialog(getString(id));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the list screen clears all three fields, whatever the result code; the
        // watchers then re-enable whichever field typing had disabled.
        if (requestCode == PAY_PREM_HOME) {
            edtMobileNo.getText().clear();
            edtDateOfBirth.getText().clear();
            edtPolicyNo.getText().clear();
        }
    }
}
