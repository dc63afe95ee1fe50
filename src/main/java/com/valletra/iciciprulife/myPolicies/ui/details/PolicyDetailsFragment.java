/*
 * Shows the details screen for one policy. The policy comes in through the arguments bundle and
 * fills a header and a label/value list. A second tab with fund or bonus data appears once the
 * presenter's network call answers. onCreate reads the arguments and builds the presenter, which
 * hands itself back through setPresenter, and onActivityCreated then fills the views and starts
 * the one request that fits the policy. The presenter's callbacks call setFundDetails or
 * setBonusDetails, which add the tab and fill the shared second list. Selecting a tab switches
 * between the policy card and that list, and onDestroyView cancels any request the presenter still
 * holds.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.tabs.TabLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusDetailResponse;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;
import com.valletra.iciciprulife.myPolicies.model.list.NomineeDetail;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyObj;
import com.valletra.iciciprulife.serviceinbox.model.RiderDetail;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.util.ArrayList;

public class PolicyDetailsFragment extends Fragment implements PolicyDetailsContract.View {

    /**
     * getInstance stores the policy under this key and onCreate reads it back under the same key.
     */
    public static final String EXTRA_POLICY = "EXTRA_POLICY_OBJ";
    /**
     * Set only in onCreate from the arguments, and every later step reads it without a null check,
     * so the fragment has to be created through getInstance.
     */
    private PolicyObj policyObj;

    private ImageButton btnBack;
    private TextView txtPolicyName;
    private TextView txtPolicyNoValue;
    private TextView txtPolicyStatusValue;
    private TextView txtPersonCoveredValue;

    private RecyclerView rvPolicyDetails;
    /**
     * Holds either the fund list or the bonus list, depending on which request ran for this
     * policy; each setter replaces the adapter on this same view.
     */
    private RecyclerView rvFundDetails;

    /**
     * Filled by the presenter's constructor through setPresenter, not by any assignment in this
     * class.
     */
    private PolicyDetailsPresenter presenter;
    private FrameLayout actPolicyDet_cvPolicyDetails;

    private TabLayout tabLayout;

    /**
     * Stores the policy in the arguments bundle as a Serializable, so it comes back with the
     * fragment's arguments when the system recreates the fragment.
     */
    public static PolicyDetailsFragment getInstance(PolicyObj policyObj) {
        PolicyDetailsFragment fragment = new PolicyDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_POLICY, policyObj);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            policyObj = (PolicyObj) getArguments().getSerializable(EXTRA_POLICY);
        }
        // The new instance is not assigned here because its constructor calls setPresenter on this
        // view, which stores it; the presenter therefore exists before onActivityCreated uses it.
        new PolicyDetailsPresenter(getActivity(), PolicyDetailsFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_policy_details, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so initViews has already bound every view that populateViews
        // writes to.
        populateViews(policyObj.getProductCode());

        // in-force ULIP policies load fund details, all others load bonus details
        if (policyObj.isUlip() && policyObj.getPolicyStatusWS().equalsIgnoreCase("IF")) {
            // With no connection no request is made, so no second tab is ever added, only the
            // policy snapshot shows, and both call fields in the presenter stay null.
            if (AppUtils.isInternetOn(getActivity())) {
                presenter.getFundDetailsByPolicyNo(policyObj.getPolicyNumber());
            }
        } else {
            if (AppUtils.isInternetOn(getActivity())) {
                presenter.getViewBonusData(policyObj.getPolicyNumber(), policyObj.getProductCode());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //clear the web services calls
        if (presenter.getCallFundDetailsByPolicyNo() != null && presenter.getCallFundDetailsByPolicyNo().isExecuted()) {
            presenter.getCallFundDetailsByPolicyNo().cancel();
        }
        if (presenter.getCallViewBonusDetail() != null && presenter.getCallViewBonusDetail().isExecuted()) {
            presenter.getCallViewBonusDetail().cancel();
        }
    }

    private PolicyTabActivity getParentActivity() {
        // Casts the host activity, so showMessage, showProgress and dismissProgress need the
        // fragment to be hosted by PolicyTabActivity and throw ClassCastException under any other
        // host.
        return (PolicyTabActivity) getActivity();
    }

    private void initViews(View view) {

        txtPolicyName = view.findViewById(R.id.actPolicyDet_txtPolicyName);
        txtPolicyNoValue = view.findViewById(R.id.actPolicyDet_txtPolicyNoValue);
        txtPolicyStatusValue = view.findViewById(R.id.actPolicyDet_txtPolicyStatusValue);
        txtPersonCoveredValue = view.findViewById(R.id.actPolicyDet_txtPersonCoveredValue);
        btnBack = view.findViewById(R.id.actPolicyDet_ibBack);
        // Registers the back button's listener through InstrumentationCallbacks; a click goes to
        // the host activity's onBackPressed.
        InstrumentationCallbacks.setOnClickListenerCalled(btnBack, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        rvPolicyDetails = view.findViewById(R.id.actPolicyDet_rvPolicyDetails);
        actPolicyDet_cvPolicyDetails = view.findViewById(R.id.actPolicyDet_cvPolicyDetails);
        rvFundDetails = view.findViewById(R.id.actPolicyDet_rvFundDetails);

        tabLayout = view.findViewById(R.id.actPolicyDet_tabLayout);
        // switch between policy and fund/bonus views on tab selection
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        //firebase
        FirebaseUtil.trackPolicy("My Policy", "My Policy|" + getString(R.string.title_policy_details) + "|Tab Selected-" + "|Policy Snapshot", policyObj.getPolicyNumber());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the same listener object that initViews attached, so the tab layout stops
        // calling back into this fragment.
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Kept in a field so that onDestroy can remove exactly the instance that initViews added.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            //firebase
            FirebaseUtil.trackPolicy("My Policy", "My Policy|" + getString(R.string.title_policy_details) + "|Tab Selected-" + tab.getText(), policyObj.getPolicyNumber());


            // Position 0 is the first tab and position 1 the tab added by setFundDetails or
            // setBonusDetails. INVISIBLE hides a pane but keeps its space, so both panes share the
            // same area. Any other position leaves visibility as it was.
            switch (tab.getPosition()) {
                case 0:
                    actPolicyDet_cvPolicyDetails.setVisibility(View.VISIBLE);
                    rvFundDetails.setVisibility(View.INVISIBLE);

                    break;
                case 1:
                    actPolicyDet_cvPolicyDetails.setVisibility(View.INVISIBLE);
                    rvFundDetails.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Fills the header and sets the detail list adapter. The first matching prefix is stripped
     * from the name and a fixed first line is put above it, so "IPRU Term Plan" shows the fixed
     * line over "Term Plan". IPRU is checked first, so a name containing both prefixes loses only
     * that one.
     */
    private void populateViews(String productCode) {
        String policyName = policyObj.getPolicyName();
        if (policyName.contains("IPRU")) {
            txtPolicyName.setText("ICICI PRU\n" + policyName.replaceAll("IPRU", "").trim());
        } else if (policyName.contains("ICICI Pru")) {
            txtPolicyName.setText("ICICI PRU\n" + policyName.replaceAll("ICICI Pru", "").trim());
        } else {
            txtPolicyName.setText("ICICI PRU\n" + policyObj.getPolicyName().trim());
        }

        txtPolicyNoValue.setText(policyObj.getPolicyNumber());
        txtPolicyStatusValue.setText(policyObj.getPolicyStatus());
        txtPersonCoveredValue.setText(policyObj.getLifeAssuredDetails());

        // The adapter is built once per view with the full row list and nothing later refreshes
        // it.
        PolicyDetailsAdapter policyDetailsAdapter = new PolicyDetailsAdapter(getActivity(), getPolicyDetails(policyObj, productCode));
        rvPolicyDetails.setAdapter(policyDetailsAdapter);

    }

    // Policy detail list
    private ArrayList<PolicyDetailModel> getPolicyDetails(PolicyObj policyObj, String productCode) {
        // Rows show in insertion order, so the order of the add calls below is the order on
        // screen.
        ArrayList<PolicyDetailModel> policyDetails = new ArrayList<>();

        // the listed product codes are shown as annuity plans
        if (productCode.equals("I01") || productCode.equals("I02") || productCode.equals("I04") || productCode.equals("I05") || productCode.equals("I06") || productCode.equals("I07") || productCode.equals("I13") || productCode.equals("I14") || productCode.equals("I15")) {
            policyDetails.add(new PolicyDetailModel("Annuity payout (₹)", AppUtils.formatAsDecimalNumber(policyObj.getLifeCover())));
        } else {
            policyDetails.add(new PolicyDetailModel("Life Insurance Cover (₹)", AppUtils.formatAsDecimalNumber(policyObj.getLifeCover())));
            policyDetails.add(new PolicyDetailModel("Policy End Date", policyObj.getMaturityDate()));
        }

        policyDetails.add(new PolicyDetailModel("Premium Status", policyObj.getPremiumStatus()));
        // Premium Amount is skipped for the same nine codes. Code I01 gets Annuity payout, Premium
        // Status, Next Due Date and Latest Mode of Payment, while any other code also gets Life
        // Insurance Cover, Policy End Date and Premium Amount.
        if (!(productCode.equals("I01") || productCode.equals("I02") || productCode.equals("I04") || productCode.equals("I05") || productCode.equals("I06") || productCode.equals("I07") || productCode.equals("I13") || productCode.equals("I14") || productCode.equals("I15"))) {
            policyDetails.add(new PolicyDetailModel("Premium Amount (₹)", AppUtils.formatAsDecimalNumber(policyObj.getPremiumAmount())));
        }
        policyDetails.add(new PolicyDetailModel("Next Due Date", policyObj.getNextDueDate()));
        policyDetails.add(new PolicyDetailModel("Latest Mode of Payment", policyObj.getPaymentMode()));

        // For the annuity codes the two terms are fixed text rather than policy values, and
        // Payment Frequency below is fixed as Yearly in the same way.
        if (productCode.equals("I01") || productCode.equals("I02") || productCode.equals("I04") || productCode.equals("I05") || productCode.equals("I06") || productCode.equals("I07") || productCode.equals("I13") || productCode.equals("I14") || productCode.equals("I15")) {
            policyDetails.add(new PolicyDetailModel("Premium Paying Term (Yrs)", "Single"));
            policyDetails.add(new PolicyDetailModel("Policy Term (Yrs)", "Lifetime"));
        } else {
            policyDetails.add(new PolicyDetailModel("Premium Paying Term (Yrs)", policyObj.getPremiumTerm()));
            policyDetails.add(new PolicyDetailModel("Policy Term (Yrs)", policyObj.getPolicyTerm()));
        }

        policyDetails.add(new PolicyDetailModel("Advance / Suspense (₹)", AppUtils.formatAsDecimalNumber(policyObj.getSuspenseAmount())));
        policyDetails.add(new PolicyDetailModel("Policy Start Date", policyObj.getPolicyStartDate()));
        policyDetails.add(new PolicyDetailModel("Automated Payment", policyObj.getAutomatedPayment()));

        if (productCode.equals("I01") || productCode.equals("I02") || productCode.equals("I04") || productCode.equals("I05") || productCode.equals("I06") || productCode.equals("I07") || productCode.equals("I13") || productCode.equals("I14") || productCode.equals("I15")) {
            policyDetails.add(new PolicyDetailModel("Payment Frequency", "Yearly"));
        } else {
            policyDetails.add(new PolicyDetailModel("Payment Frequency", policyObj.getPaymentFrequency()));
        }

        // A null or empty nominee list adds no nominee rows.
        if (policyObj.getNomineeList() != null && policyObj.getNomineeList().size() > 0) {

            for (int i = 0; i < policyObj.getNomineeList().size(); i++) {
                NomineeDetail nomineeObj = policyObj.getNomineeList().get(i);

                String nomineeHead = "";
                // Rows are numbered only when there is more than one nominee: two nominees give
                // "Nominee 1" and "Nominee 2", and a single one gives plain "Nominee".
                if (policyObj.getNomineeList().size() > 1) {
                    nomineeHead = "Nominee " + (i + 1);
                } else {
                    nomineeHead = "Nominee";
                }

                String nomineeDetails = "";
                // A name equal to NA in any letter case is shown alone; any other name gets its
                // share appended, so share 50 shows as "name (50%)".
                if (nomineeObj.getNomineeName().equalsIgnoreCase("NA")) {
                    nomineeDetails = nomineeObj.getNomineeName();
                } else {
                    nomineeDetails = nomineeObj.getNomineeName() + " (" + nomineeObj.getNominationShare() + "%)";
                }
                policyDetails.add(new PolicyDetailModel(nomineeHead, nomineeDetails));
            }
        }

        policyDetails.add(new PolicyDetailModel("Annual Premium (₹)", AppUtils.formatAsDecimalNumber(policyObj.getAnnualPremium())));

        // Rider rows are added only for codes outside the annuity set and only when the rider list
        // is not empty. A header row with an empty value comes first, then one row per rider with
        // its formatted sum assured.
        if (!(productCode.equals("I01") || productCode.equals("I02") || productCode.equals("I04") || productCode.equals("I05") || productCode.equals("I06") || productCode.equals("I07") || productCode.equals("I13") || productCode.equals("I14") || productCode.equals("I15")) && policyObj.getRiderDetails() != null && policyObj.getRiderDetails().size() > 0) {

            policyDetails.add(new PolicyDetailModel("Rider/Coverage", ""));

            for (RiderDetail item : policyObj.getRiderDetails()) {
                policyDetails.add(new PolicyDetailModel(item.getRiderName(), AppUtils.formatAsDecimalNumber(item.getSumAssured())));
            }
        }

        return policyDetails;
    }


    @Override
    public void setFundDetails(ArrayList<FundDetails> fundDetailsList) {
        /*add fund details tab*/
        tabLayout.addTab(tabLayout.newTab().setText("Fund Details"));

        PolicyDetailsFundAdapter fundAdapter = new PolicyDetailsFundAdapter(getActivity(), fundDetailsList);
        rvFundDetails.setAdapter(fundAdapter);
        fundAdapter.notifyDataSetChanged();

    }

    @Override
    public void setBonusDetails(ViewBonusDetailResponse bonusDetailResponse) {
        /*add bonus details tab*/
        if (bonusDetailResponse != null) {
            tabLayout.addTab(tabLayout.newTab().setText("Bonus Details"));

            PolicyDetailsBonusAdapter bonusAdapter = new PolicyDetailsBonusAdapter(getActivity(), bonusDetailResponse);
            rvFundDetails.setAdapter(bonusAdapter);
            bonusAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void setPresenter(PolicyDetailsContract.Presenter presenter) {
        // The cast gives onDestroyView access to getCallFundDetailsByPolicyNo and
        // getCallViewBonusDetail.
        this.presenter = (PolicyDetailsPresenter) presenter;
    }

    @Override
    public void showMessage(String msg) {
        getParentActivity().showMessage(msg);
    }

    @Override
    public void showProgress(int direction) {
        getParentActivity().showProgress(direction);
    }

    @Override
    public void dismissProgress() {
        getParentActivity().dismissProgressDialog();
    }
}
