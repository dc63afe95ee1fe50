/*
 * Shows fund values for one insurance policy, picking that policy in one of three ways based on
 * intent extras. When opened from the dashboard, it asks the presenter for the user's policies,
 * fills a spinner, and loads funds for whichever entry is chosen. When opened from a dynamic link,
 * it loads the same list but picks the policy matching the "policyNumber" string extra without
 * showing a spinner. Otherwise, a serialized PolicyObj passed in the intent is shown right away.
 * The presenter calls back into setFundList and setFundTotal, which fill the fund rows and the
 * totals section.
 */
package com.valletra.iciciprulife.myPolicies.ui.fundValue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyObj;
import com.valletra.iciciprulife.serviceinbox.adapters.ServiceInboxSpnAdapter;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;

public class FundValueActivity extends BaseActivity implements FundValueContract.View {

    private TextView tvPolicyNo;
    private Spinner spnPolicyNo;
    private View actServiceInbox_viewBackground;
    private FrameLayout actSpinnerFrame;
    private TextView tvHeaderPolSummary;
    private View vSectionPolSummary;
    private TextView tvPolicyNumber;
    private TextView tvPolicyIssuanceDate;
    private TextView tvLifeCover;
    private TextView tvPolicyStatus;
    private TextView tvPremiumAmount;
    private TextView tvTotalInvestment;
    private TextView tvTotalFundValue;
    private TextView tvPartialWithdrawn;
    private TextView tvGain;
    private TextView tvAbsoluteReturn;
    private TextView tvTopup;
    private TextView tvHeaderFunds;
    private RecyclerView rvFunds;

    private FundValueContract.Presenter presenter;

    public static final String EXTRA_FROM_DASHBOARD = "from_dashboard";
    public static final String EXTRA_FROM_DYNAMIC_LINK = "from_dynamic_link";
    /**
     * The key is "policy_number", but it carries a whole serialized PolicyObj, unlike the separate
     * "policyNumber" string extra read by getExtrapolicyNo.
     */
    public static final String EXTRA_POLICY_OBJ = "policy_number";
    /**
     * Set in onCreate and read later in setDataToPolicySpnAdapter, which uses it to choose between
     * auto-selecting a policy and wiring up the spinner.
     */
    private boolean fromDyanmicLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fund_value);
        initViews();

        // The presenter constructor calls setPresenter(this), so the presenter field is assigned
        // here, before any of the branches below use it; the new instance is not kept anywhere
        // else.
        new FundValuePresenter(this, this);

        // If both flags are true, the dashboard branch wins because it is tested first.
        boolean fromDashboard = getIntent().getBooleanExtra(EXTRA_FROM_DASHBOARD, false);
        fromDyanmicLink = getIntent().getBooleanExtra(EXTRA_FROM_DYNAMIC_LINK, false);
        if (fromDashboard) {
            // The result arrives asynchronously in setDataToPolicySpnAdapter, which installs the
            // spinner adapter, because fromDyanmicLink is false on this path.
            presenter.getPolicyNos();

            spnPolicyNo.setVisibility(View.VISIBLE);
            actSpinnerFrame.setVisibility(View.VISIBLE);
            actServiceInbox_viewBackground.setVisibility(View.VISIBLE);
            tvPolicyNo.setVisibility(View.VISIBLE);

            // Fund and summary sections stay hidden until a policy is chosen; setFundList and
            // populatePolicySummary make them visible again.
            tvHeaderFunds.setVisibility(View.GONE);
            rvFunds.setVisibility(View.GONE);
            tvHeaderPolSummary.setVisibility(View.GONE);
            vSectionPolSummary.setVisibility(View.GONE);
        } else if (fromDyanmicLink) {
            // The spinner is hidden on this path; setDataToPolicySpnAdapter later picks the policy
            // from the intent instead of waiting for a user selection.
            presenter.getPolicyNos();

            spnPolicyNo.setVisibility(View.GONE);
            actSpinnerFrame.setVisibility(View.GONE);
            actServiceInbox_viewBackground.setVisibility(View.GONE);
            tvPolicyNo.setVisibility(View.GONE);
        } else {
            spnPolicyNo.setVisibility(View.GONE);
            actSpinnerFrame.setVisibility(View.GONE);
            actServiceInbox_viewBackground.setVisibility(View.GONE);
            tvPolicyNo.setVisibility(View.GONE);


            PolicyObj policy = (PolicyObj) getIntent().getSerializableExtra(EXTRA_POLICY_OBJ);
            // A missing extra loads nothing, and the summary and fund sections keep their layout
            // defaults.
            if (policy != null) {
                presenter.getFundList(policy.getPolicyNumber());
                populatePolicySummary(policy);
            }
        }


    }

    private void initViews() {

        // Each creation of the activity records a use of the fund value quick link, before any
        // view lookups.
        FrequentlyUsedViewModel viewmodel = ViewModelProviders.of(FundValueActivity.this).get(FrequentlyUsedViewModel.class);
        viewmodel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_FUND_VALUE);

        tvPolicyNo = findViewById(R.id.actFundVal_tvPolicyNo);
        spnPolicyNo = findViewById(R.id.actFundVal_spnPolicyNo);
        actServiceInbox_viewBackground = findViewById(R.id.actServiceInbox_viewBackground);
        actSpinnerFrame = findViewById(R.id.actSpinnerFrame);
        tvHeaderPolSummary = findViewById(R.id.actFundVal_tvHeaderPolSummary);
        vSectionPolSummary = findViewById(R.id.actFundVal_vSectionPolSummary);
        tvPolicyNumber = findViewById(R.id.actFundVal_tvPolicyNumber);
        tvPolicyIssuanceDate = findViewById(R.id.actFundVal_tvPolicyIssuanceDate);
        tvLifeCover = findViewById(R.id.actFundVal_tvLifeCover);
        tvPolicyStatus = findViewById(R.id.actFundVal_tvPolicyStatus);
        tvPremiumAmount = findViewById(R.id.actFundVal_tvPremiumAmount);
        tvTotalInvestment = findViewById(R.id.actFundVal_tvTotalInvestment);
        tvTotalFundValue = findViewById(R.id.actFundVal_tvTotalFundValue);
        tvPartialWithdrawn = findViewById(R.id.actFundVal_tvPartialWithdrawn);
        tvGain = findViewById(R.id.actFundVal_tvGain);
        tvAbsoluteReturn = findViewById(R.id.actFundVal_tvAbsoluteReturn);
        tvTopup = findViewById(R.id.actFundVal_tvTopup);
        tvHeaderFunds = findViewById(R.id.actFundVal_tvHeaderFunds);
        rvFunds = findViewById(R.id.actFundValue_rvFunds);
    }

    /**
     * The life cover and premium from PolicyObj are formatted as decimal numbers; setFundTotal
     * later overwrites the life cover with the value from the fund response.
     */
    private void populatePolicySummary(PolicyObj policy) {
        tvPolicyNumber.setText(policy.getPolicyNumber());
        tvPolicyIssuanceDate.setText(policy.getPolicyIssuanceDate());
        tvLifeCover.setText(AppUtils.formatAsDecimalNumber(policy.getLifeCover()));
        tvPolicyStatus.setText(policy.getPolicyStatus());
        tvPremiumAmount.setText(AppUtils.formatAsDecimalNumber(policy.getPremiumAmount()));
        tvHeaderPolSummary.setVisibility(View.VISIBLE);
        vSectionPolSummary.setVisibility(View.VISIBLE);
    }

    /**
     * PolicyList has no life cover here, so the field is cleared until setFundTotal fills it, and
     * the premium is shown exactly as received, without formatting.
     */
    private void populatePolicySummary(PolicyList policy) {
        tvPolicyNumber.setText(policy.getPolicyNo());
        tvPolicyIssuanceDate.setText(policy.getPolicyIssuanceDate());
        tvLifeCover.setText("");
        tvPolicyStatus.setText(policy.getPolicyStatus());
        tvPremiumAmount.setText(policy.getPremiumAmount());
        tvHeaderPolSummary.setVisibility(View.VISIBLE);
        vSectionPolSummary.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFundList(ArrayList<FundDetails> fundList) {
        // A fresh adapter is built on every call, so picking another policy replaces the previous
        // rows instead of appending to them.
        FundValueAdapter adapter = new FundValueAdapter(this, fundList);
        rvFunds.setAdapter(adapter);
        tvHeaderFunds.setVisibility(View.VISIBLE);
        rvFunds.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFundTotal(double totalInvestment, double totalFundVal, double partWithdrawn, double gain, double absRet, double topUp, String lifeCover) {
        tvTotalInvestment.setText(AppUtils.formatDoubleNumber(String.valueOf(totalInvestment)));
        tvTotalFundValue.setText(AppUtils.formatDoubleNumber(String.valueOf(totalFundVal)));
        tvPartialWithdrawn.setText(AppUtils.formatDoubleNumber(String.valueOf(partWithdrawn)));
        tvGain.setText(AppUtils.formatDoubleNumber(String.valueOf(gain)));
        tvAbsoluteReturn.setText(String.valueOf(absRet));
        tvTopup.setText(String.valueOf(topUp));
        tvLifeCover.setText(lifeCover);

    }

    @Override
    public void setDataToPolicySpnAdapter(ArrayList<PolicyList> policies) {

        // getExtrapolicyNo returns "" when the extra is absent, so nothing loads. Funds are
        // requested even when the number is not in the fetched list; only the summary depends on a
        // match.
        if (fromDyanmicLink){
            String policyNo = getExtrapolicyNo();
            if (policyNo != null && !policyNo.isEmpty()) {
                PolicyList policyList = getPolicyList(policies, policyNo);
                presenter.getFundList(policyNo);

                if (policyList!=null)
                    populatePolicySummary(policyList);
            }
        }else {
            ServiceInboxSpnAdapter policySpnAdapter = new ServiceInboxSpnAdapter(this, R.layout.item_fund_value_spinner, policies);
            spnPolicyNo.setAdapter(policySpnAdapter);
            spnPolicyNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Position 0 is the "Select policy number" placeholder the presenter puts
                    // first, so selecting it, including the spinner's initial selection, loads
                    // nothing.
                    if (position != 0) {
                        PolicyList policyList = policySpnAdapter.getSelectedItem(position);
                        String policyNo = policyList.getPolicyNo();
                        // The summary is still filled from the chosen entry when its number is
                        // empty; only the fund request is skipped.
                        if (policyNo != null && !policyNo.isEmpty()) {
                            presenter.getFundList(policyNo);
                        }
                        populatePolicySummary(policyList);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }


    @Override
    public void setPresenter(FundValueContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int messageResId) {
        showProgressDialog(messageResId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the plain "policyNumber" string used by dynamic links, and returns "" rather than null
     * when the intent or the extra is missing.
     */
    private String getExtrapolicyNo() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("policyNumber")) {
                return intent.getStringExtra("policyNumber");
            }
        }
        return "";
    }

    /**
     * A linear, case-insensitive search that returns the first entry whose number matches, or null
     * if none does. The caller has already ensured policyNo is non-empty.
     */
    private PolicyList getPolicyList(ArrayList<PolicyList> policyLists, String policyNo) {
        for(int i = 0; i < policyLists.size(); i++){
            PolicyList policyList = policyLists.get(i);
            if (policyNo.equalsIgnoreCase(policyList.getPolicyNo())){
                return policyList;
            }
        }

        return null;
    }
}
