/*
 * Shows the policies passed in by intent as a checkable list and keeps a payable total, which
 * includes dishonour charges only while their checkbox is checked. On pay now it sends the user to
 * the payment mode screen, either directly or after a pre-payment check by the presenter. The
 * presenter does the arithmetic and lookups and answers through callbacks (setTotalValues,
 * setSiViews, setPDRFlag), which write fields that later clicks read. Those fields are total,
 * tempTotal, the breakdown strings, clientId, policyNo and itemStateArray. The adapter holds the
 * checked and SI state.
 */
package com.valletra.iciciprulife.payprem.common.policylist.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.ui.PayPremPayModeActivity;
import com.valletra.iciciprulife.payprem.common.policylist.adapter.PayPremPolicyListRvAdapter;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.payprem.nonlogin.home.ui.PayPremHomeActivity;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.IpruApplication;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

public class PayPremPolicyListActivity extends BaseActivity implements PayPremPolicyListContract.View, PayPremPolicyListRvAdapter.CheckBoxClickListener, BottomSheetDialog.PayNowListener {

    /**
     * The key strings do not always match the constant names, so both sides must use the
     * constants. The literal key "policyNo" is used separately for typedPolicyNo.
     */
    public static final String EXTRA_POLICY_NO = "EXTRA_POLICY_OBJ";
    public static final String EXTRA_CLIENT_ID = "EXTRA_USER_ID";
    public static final String EXTRA_PAY_TYPE = "EXTRA_PAY_TYPE";
    public static final String EXTRA_SI_OPTED = "EXTRA_SI_OPTED";
    public static final String EXTRA_AMT_FOR_MULPAY = "EXTRA_AMT_FOR_MULPAY";
    public static final String EXTRA_POL_ELIGIBLE_SI = "EXTRA_POL_ELIGIBLE_SI";
    public static final String EXTRA_SEL_INSTALMENTS = "EXTRA_SEL_INSTALMENTS";
    public static final String EXTRA_DISHONOUR_OPTED = "EXTRA_DC_OPTED";
    public static final String EXTRA_DOB = "EXTRA_DOB";
    public static final String EXTRA_MOBILE_NO = "EXTRA_MOBILE_NO";
    private Button btnPayNow;
    private CheckBox cbTermAndCondition, cbDishnourCharges;
    private RecyclerView rvPayPremPolicy;
    private TextView tvTotalAmt, tvEmpty;

    private PayPremPolicyListContract.Presenter presenter;
    private ArrayList<PolicyListLIDetailResponse> policyList;
    /**
     * total is the unformatted amount due, dishonour included when checked, and onClick parses it
     * as an int. policyNo is reread from the adapter selection on each click. A value containing a
     * comma is treated as several policies.
     */
    private String total, mobileNo, policyNo, clientId, dob, typedPolicyNo;
    /**
     * These start at "0" so the summary sheet and checkDishonour can parse them before any row has
     * been ticked.
     */
    private String totalPremAmt = "0", totalSusAmt = "0", totalReAmt = "0", totalReWaiverAmt = "0", totalDishonourAmt = "0";
    /**
     * selectedPosition stays -1 until the first checkbox click. tempTotal is the total without
     * dishonour charges, the base that the dishonour checkbox adds to.
     */
    private int selectedPosition = -1, tempTotal;
    /**
     * Holds the selection captured by the last onClick; setPDRFlag reuses it when the presenter
     * answers later.
     */
    private SparseBooleanArray itemStateArray;
    private PayPremPolicyListRvAdapter payPremPolicyListRvAdapter;
    /**
     * Sent to the next screen as "Y" or "N".
     */
    private boolean dcOpted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before getData fills the list, and before checkDishonour
        // touches the checkbox. The presenter is created last, so getData must not call it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_prem_policy_list_new);
        initViews();
        checkDishonour();
        getData();
        presenter = new PayPremPolicyListPresenter(this, this);
    }

    private void getData() {
        Intent intent = getIntent();
        // May be null when the extra is absent; setPayPremPolicyData then shows the empty view.
        policyList = intent.getParcelableArrayListExtra("EXTRA_POLICY_LIST");
        policyNo = intent.getStringExtra(EXTRA_POLICY_NO);
        mobileNo = intent.getStringExtra(EXTRA_MOBILE_NO);
        typedPolicyNo = intent.getStringExtra("policyNo");
        dob = intent.getStringExtra(EXTRA_DOB);
        setPayPremPolicyData(policyList);
    }

    private void initViews() {
        FrequentlyUsedViewModel frequentlyUsedViewModel = ViewModelProviders.of(this).get(FrequentlyUsedViewModel.class);
        frequentlyUsedViewModel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_PAY_PREMIUM);

        rvPayPremPolicy = findViewById(R.id.actPayPrem_rv);
        tvTotalAmt = findViewById(R.id.actPayPrem_tvTotalAmt);
        tvEmpty = findViewById(R.id.actPayPrem_txtEmpty);
        btnPayNow = findViewById(R.id.actPayPrem_btnPayNow);
        TextView desclaimer, termAndCondition;
        desclaimer = findViewById(R.id.actPayPrem_tvDisclaimer);
        cbTermAndCondition = findViewById(R.id.actPayPrem_termAndConditionCB);
        cbDishnourCharges = findViewById(R.id.actPayPrem_cbDishnour);
        termAndCondition = findViewById(R.id.actPayPrem_termAndCondition);

        // Recomputes from tempTotal rather than the current total, so repeated toggles never
        // stack. With tempTotal 5000 and dishonour 300, checking gives 5300 and unchecking gives
        // 5000 again. The listener also fires when checkDishonour calls setChecked(true).
        cbDishnourCharges.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                dcOpted = b;
                int dishonour = AppUtils.convertStringToInteger(totalDishonourAmt);
                int total =b ? tempTotal + dishonour : tempTotal;
                PayPremPolicyListActivity.this.total = AppUtils.convertIntToString(total);
                setTotalAmt(PayPremPolicyListActivity.this.total);
            }
        });

        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.pay_prem_term_condition));
        // underline the terms and conditions link text
        final UnderlineSpan underlineSpanClr = new UnderlineSpan();
        // The underline and clickable span both cover characters 13 up to 33 of the string
        // resource, so changing that text means changing these offsets.
        sb.setSpan(underlineSpanClr,13,33,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Opens the page only when online; otherwise nothing is opened here.
                if (isInternetOn()) {
                    AppUtils.openWebUrl(PayPremPolicyListActivity.this, API.WebService.TERM_AND_CONDITION_URL);
                }
            }
        };

        sb.setSpan(clickableSpan,13,33,0);


        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text is
        // only underlined.
        termAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        termAndCondition.setText(sb,TextView.BufferType.SPANNABLE);


        SpannableStringBuilder spannableString = AppUtils.colorAndUnderlineFormatString(getString(R.string.desclaimer), ContextCompat.getColor(this, R.color.iciciBlue));
        desclaimer.setText(spannableString, TextView.BufferType.SPANNABLE);

        // The whole disclaimer view is clickable, not just a span inside it.
        desclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInternetOn()) {
                    AppUtils.openWebUrl(PayPremPolicyListActivity.this, API.WebService.DISCLIAMER_URL);
                }
            }
        });

        // Waits for a layout pass where the adapter already exists, passes typedPolicyNo to it
        // once, then unregisters. If the list was empty, no adapter is made and the listener stays
        // registered.
        rvPayPremPolicy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (payPremPolicyListRvAdapter != null) {
                    payPremPolicyListRvAdapter.setPolicyPosition(typedPolicyNo);
                    rvPayPremPolicy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.actPayPrem_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        View btnSwitch = findViewById(R.id.actPayPrem_btnSwitch);
        // INVISIBLE keeps the button's space in the layout for the logged-in section.
        if (SharedPrefs.getIsLoggedinSection(this)) {
            btnSwitch.setVisibility(View.INVISIBLE);
        } else {
            btnSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * set pay prem policy data on rv
     *
     * @param list arraylist of policy details
     */
    public void setPayPremPolicyData(ArrayList<?> list) {
        // A fresh adapter is built on every call, so earlier checkbox state is not carried over.
        // On a null or empty list the adapter stays null, and onClick then skips reading the
        // selection.
        policyList = (ArrayList<PolicyListLIDetailResponse>) list;
        if (list != null && list.size() > 0) {
            hideEmptyView();
            payPremPolicyListRvAdapter = new PayPremPolicyListRvAdapter(this, this, policyList, policyNo);
            rvPayPremPolicy.setAdapter(payPremPolicyListRvAdapter);
        } else {
            showMessage(getString(R.string.payprem_nodata));
            showEmptyView();
        }
    }

    @Override
    public void setPresenter(PayPremPolicyListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    private void showEmptyView() {
        tvEmpty.setVisibility(View.VISIBLE);
        rvPayPremPolicy.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        tvEmpty.setVisibility(View.GONE);
        rvPayPremPolicy.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress(int message) {
        showProgressDialog(getString(message));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Needs a non-null adapter and a non-empty policyList, because dob is read from item 0. The SI
     * and instalment strings come from the presenter, built from the adapter's SI arrays and the
     * checked rows. amtForMulPay is filled only for a comma-separated policyNo; otherwise the
     * extra is null. total and clientId come from the last setTotalValues.
     */
    private void callPaymentTypeScreen(SparseBooleanArray sparseBooleanArray, String policyNo){
        SparseBooleanArray siOptedArray = payPremPolicyListRvAdapter.getSIItems();
        SparseBooleanArray SIEnable = payPremPolicyListRvAdapter.getSiEnableArray();
        String siOpted = presenter.getMulSelectedSi(siOptedArray, policyList, sparseBooleanArray, SIEnable);
        String[] eligiblePolicies = presenter.getEligiblePolicyForSI(siOptedArray, policyList);
        String payType = presenter.getPaymentType(eligiblePolicies);
        String instalments = presenter.getSelInstallments(policyList, sparseBooleanArray);

        String amtForMulPay = null;

        if (policyNo.contains(",")) {
            amtForMulPay = presenter.getEachTotalAmt(policyList, sparseBooleanArray);
        }
        this.policyNo = policyNo;
        dob = policyList.get(0).getDob();

        FirebaseUtil.trackPolicy("Payment", getString(R.string.pay_now), this.policyNo);
        openPayModeScreen(total, clientId, this.policyNo, siOpted, payType, instalments, amtForMulPay, eligiblePolicies);
    }

    /**
     * The selection is reread from the adapter, when one exists, on every click, before the view
     * id is checked, so even the switch button overwrites policyNo.
     */
    public void onClick(View view) {
        if (payPremPolicyListRvAdapter != null) {
            itemStateArray = payPremPolicyListRvAdapter.getCheckedItems();
            policyNo = presenter.getMulSelectedPolicyNo(itemStateArray, policyList);
        }
        switch (view.getId()) {
            case R.id.actPayPrem_btnPayNow:
                // Checks run in order: a selection and total exist, the total is positive, terms
                // are accepted. Each failure shows its own message and stops.
                if (total != null && !total.isEmpty() && policyNo != null && !policyNo.isEmpty()) {

                    if (Integer.parseInt(total) > 0) {
                        if (cbTermAndCondition.isChecked()) {
                            // For a policy the presenter flags, clientId is taken from the first
                            // list item and PDR data is requested only when online. The answer
                            // arrives in setPDRFlag, which continues the payment.
                            if (presenter.isPdrevivalPolicy(policyNo, itemStateArray, policyList)) {
                                if (policyList != null && policyList.size() > 0) {
                                    clientId = policyList.get(0).getClientId();
                                }
                                if (isInternetOn()) {
                                    presenter.getPDRData(policyNo, clientId);
                                }
                            }
                            else {
                                callPaymentTypeScreen(itemStateArray, policyNo);
                            }

                        } else {
                            notifyUser(getString(R.string.tc_message));
                        }

                    } else {
                        notifyUser(getString(R.string.notify_for_valid_amount));
                    }
                } else {
                    notifyUser(getString(R.string.notify_to_select_policy));
                }

                break;
            // Both the total bar and the arrow open the same summary sheet.
            case R.id.actPayPrem_clTotal:
            case R.id.actPayPrem_btnUpArrow:
                if (total != null && !total.isEmpty() && policyNo != null && !policyNo.isEmpty()) {
                    showBottomTotalSummarySheet(total, totalPremAmt, totalSusAmt, totalReAmt, totalReWaiverAmt, totalDishonourAmt);
                } else {
                    notifyUser(getString(R.string.notify_to_select_policy));
                }
                break;
            case R.id.actPayPrem_btnSwitch:
                // Starts the home screen and then leaves this one through onBackPressed.
                startActivity(new Intent(this, PayPremHomeActivity.class));
                onBackPressed();
                break;
        }
    }

    /**
     * Everything the payment mode screen needs travels as extras. typedPolicyNo goes under the
     * literal key "policyNo", and dcOpted is sent as "Y" or "N".
     */
    private void openPayModeScreen(String total, String userId, String policyNo, String siOpted, String payType, String instalments, String amtForMulPay, String[] siEligibleInstalments) {
        Intent intent = new Intent(this, PayPremPayModeActivity.class);
        intent.putExtra("EXTRA_TOTAL_AMT", total);
        intent.putExtra(EXTRA_POLICY_NO, policyNo);
        intent.putExtra("policyNo", typedPolicyNo);
        intent.putExtra(EXTRA_MOBILE_NO, mobileNo);
        intent.putExtra(EXTRA_DOB, dob);
        intent.putExtra(EXTRA_CLIENT_ID, userId);
        intent.putExtra(EXTRA_SI_OPTED, siOpted);
        intent.putExtra(EXTRA_PAY_TYPE, payType);
        intent.putExtra(EXTRA_SEL_INSTALMENTS, instalments);
        intent.putExtra(EXTRA_AMT_FOR_MULPAY, amtForMulPay);
        intent.putExtra(EXTRA_POL_ELIGIBLE_SI, siEligibleInstalments);
        intent.putExtra(EXTRA_DISHONOUR_OPTED, dcOpted ? "Y" : "N" );
        startActivity(intent);
    }

    @Override
    public void onCheckBoxClick(ArrayList<?> policyList, SparseBooleanArray sparseBooleanArray, SparseBooleanArray SIEnable, int position) {
        // Saved so that a later setSiViews callback knows which row to change.
        selectedPosition = position;
        if (policyList != null && policyList.size() > 0 && position >= 0) {
            PolicyListLIDetailResponse item = (PolicyListLIDetailResponse) policyList.get(position);
            if (isInternetOn()) {
                // A checked row asks the presenter for SI data. An unchecked row disables SI at
                // once. Both happen only when online.
                if (sparseBooleanArray.get(position)) {
                    presenter.getSiCheckData(item);
                } else {
                    setSiViews(false);
                }
            }
            // The total is recomputed whatever the network state; the result returns through
            // setTotalValues.
            presenter.getTotalAmount((ArrayList<PolicyListLIDetailResponse>) policyList, sparseBooleanArray);
        }
    }

    private void setTotalAmt(String total) {
        // Only the displayed text is formatted; the total field stays a plain number string for
        // parsing.
        tvTotalAmt.setText(AppUtils.formatNumber(total));
    }

    @Override
    public void setTotalValues(int total, int premAmt, int susAmt, int reAmt, int reWaiverAmt, String clientId, int dishonourAmt) {
        // Stores the breakdown as strings for the summary sheet and for the dishonour toggle.
        this.clientId = clientId;
        this.totalPremAmt = AppUtils.convertIntToString(premAmt);
        this.totalSusAmt = AppUtils.convertIntToString(susAmt);
        this.totalReWaiverAmt = AppUtils.convertIntToString(reWaiverAmt);
        this.totalReAmt = AppUtils.convertIntToString(reAmt);
        this.totalDishonourAmt = AppUtils.convertIntToString(dishonourAmt);

        if (dishonourAmt > 0){
            cbDishnourCharges.setVisibility(View.VISIBLE);
        }
        else {
            cbDishnourCharges.setVisibility(View.GONE);
        }

       // tempTotal keeps the amount before dishonour is added. With total 5000, dishonourAmt 300
       // and the box checked, 5300 is shown and 5000 is kept.
       tempTotal = total;
        int dishonourCharges = cbDishnourCharges.isChecked() ? dishonourAmt : 0;
        total += dishonourCharges;
        this.total = AppUtils.convertIntToString(total);
        setTotalAmt(this.total);
    }

    @Override
    public void setSiViews(boolean enable) {
        // Acts on the row from the most recent checkbox click.
        payPremPolicyListRvAdapter.setSiEnable(enable, selectedPosition);
    }

    @Override
    public void setPDRFlag(boolean PDRFlag) {
        // When the flag is set, a dialog asks first. Pay now continues with the itemStateArray and
        // policyNo captured at click time, and pay later only closes the dialog. When it is not
        // set, payment continues directly.
        if (PDRFlag) {
            FirebaseUtil.trackPolicy("pdr_notification", "PDR Pop Up Display", policyNo);

            askUser("", getString(R.string.pdr_health_dec), getString(R.string.sure_paynow), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            FirebaseUtil.trackPolicy("pdr_notification", "PDR Pop Up Pay Now", policyNo);
                            callPaymentTypeScreen(itemStateArray, policyNo);
                            dialogInterface.dismiss();
                        }
                    },
                    getString(R.string.pay_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            FirebaseUtil.trackPolicy("pdr_notification", "PDR Pop Up Pay Later", policyNo);
                            dialogInterface.dismiss();
                        }
                    });
        }
        else {
            callPaymentTypeScreen(itemStateArray, policyNo);
        }
    }

    /**
     * The total passed in already includes dishonour when checked, and the dishonour line is sent
     * as "0" when the box is unchecked.
     */
    private void showBottomTotalSummarySheet(String total, String totalPremAmt, String totalSusAmt, String totalReAmt, String totalReWaiverAmt, String dishonourAmt) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TOTAL", total);
        bundle.putString("EXTRA_TOTAL_PRE_AMT", totalPremAmt);
        bundle.putString("EXTRA_TOTAL_SUS_AMT", totalSusAmt);
        bundle.putString("EXTRA_TOTAL_RE_FEE", totalReAmt);
        bundle.putString("EXTRA_TOTAL_RE_WAIVER_AMT", totalReWaiverAmt);
        bundle.putString(EXTRA_POLICY_NO, policyNo);
        bundle.putString("policyNo", typedPolicyNo);
        bundle.putString(EXTRA_MOBILE_NO, mobileNo);
        bundle.putString(EXTRA_DOB, dob);
        bundle.putString(EXTRA_CLIENT_ID, clientId);
        bundle.putString("EXTRA_DISHONOUR_AMT", cbDishnourCharges.isChecked() ? dishonourAmt : "0");
        bottomSheetDialog.setArguments(bundle);
        bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPayNow() {
        // Routes the sheet's pay action through the same click handler, so every pay now check
        // runs again.
        btnPayNow.performClick();
    }

    /**
     * Check for dishonour charges
     * if opted show check box else not
     */

    private void checkDishonour() {

        // Without a remote config object nothing changes here, and the checkbox keeps its layout
        // state.
        FirebaseRemoteConfig mFirebaseRemoteConfig = ((IpruApplication)getApplication()).getRemoteConfig();
        if(mFirebaseRemoteConfig != null) {
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            // The completion handler runs whether or not the fetch succeeded, and
                            // it reads the activated value. When the flag is false the box is
                            // forced checked, which fires its listener and recomputes total from
                            // tempTotal. Visibility follows the dishonour amount known at that
                            // moment, and setTotalValues sets it again later.
                            if(mFirebaseRemoteConfig.getBoolean("cust_dishonour_optional")){
                                if(AppUtils.convertStringToInteger(totalDishonourAmt) > 0){
                                    cbDishnourCharges.setVisibility(View.VISIBLE);
                                }
                                else {
                                    cbDishnourCharges.setVisibility(View.GONE);
                                }
                            }
                            else {
                                cbDishnourCharges.setChecked(true);
                                if(AppUtils.convertStringToInteger(totalDishonourAmt) > 0){
                                    cbDishnourCharges.setVisibility(View.VISIBLE);
                                }
                                else {
                                    cbDishnourCharges.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

        }
    }
}
