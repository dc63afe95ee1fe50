/*
 * Shows one policy action's sub-actions as a clickable list and sends each click to a destination:
 * a native screen, a statement download, a single sign-on web page, a claim web URL, or a
 * pay-premium lookup. The action and the policy arrive as serialized arguments built by
 * getInstance and are read in onCreate. onCreate also builds the presenter, which hands itself
 * back through setPresenter. onActivityCreated filters the sub-actions by display text and wires
 * the adapter's click listener. Pay-premium results return through setPayPremPolicyData, and
 * progress and messages are forwarded to the host PolicyTabActivity.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.myPolicies.api.SSOAPIHelper;
import com.valletra.iciciprulife.myPolicies.model.list.FuncDisplayVO;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyObj;
import com.valletra.iciciprulife.myPolicies.model.tabs.PolicyAction;
import com.valletra.iciciprulife.myPolicies.ui.fundValue.FundValueActivity;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.payprem.common.policylist.ui.PayPremPolicyListActivity;
import com.valletra.iciciprulife.serviceinbox.ui.ServiceInboxActivity;
import com.valletra.iciciprulife.statements.productValueStatement.ui.ProductValueStatementActivity;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementDownloadAcitivty;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyTabFragment extends Fragment implements PolicyTabContract.View {

    /**
     * Argument key for the PolicyAction; the policy object is stored under the literal
     * "policy_number" key, and onCreate must read it back with that same literal.
     */
    public static final String DATA = "data";

    /**
     * Intent extra keys the SSO callbacks use to hand the JWT and the encrypted bean to
     * WebViewActivity.
     */
    public static final String EXTRA_TOKEN= "token";
    private static final String EXTRA_SSO= "sso";
    public static final String EXTRA_ENCRYPTED= "encrptedData";

    private RecyclerView recyclerView;
    /**
     * Both are set only in onCreate from the arguments and are dereferenced in onActivityCreated
     * and in click handling, so the fragment must be created through getInstance.
     */
    private PolicyAction policyAction;
    private PolicyObj policyObj;
    /**
     * Assigned when PolicyTabPresenter's constructor calls setPresenter; this class never assigns
     * it directly.
     */
    private PolicyTabContract.Presenter presenter;


    /**
     * Packs both objects into the argument bundle so they survive fragment re-creation, because
     * the system restores arguments rather than calling this factory again.
     */
    public static PolicyTabFragment getInstance(PolicyAction policyDetail, PolicyObj policyObj) {
        PolicyTabFragment result = new PolicyTabFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, policyDetail);
        bundle.putSerializable("policy_number", policyObj);
        result.setArguments(bundle);

        return result;
    }

    public PolicyTabFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            policyAction = (PolicyAction) getArguments().getSerializable(DATA);
            policyObj= (PolicyObj) getArguments().getSerializable("policy_number");
        }
        // The new presenter is not stored here: its constructor calls setPresenter(this), which
        // fills the presenter field. It receives the activity as its Context.
        new PolicyTabPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_policy_tab, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // Looked up once; onActivityCreated checks it for null before attaching the adapter.
        recyclerView = (RecyclerView) view.findViewById(R.id.fragPolicyTransaction_recyclerView);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A filtered copy of the action's sub-actions; the list inside policyAction is left
        // unchanged.
        List<FuncDisplayVO> list = new ArrayList<>();
        // initialise data

        for (FuncDisplayVO obj : policyAction.getSubActionList()) {
            // Hides any sub-action whose display text matches one of these thirteen labels,
            // ignoring case, so "premium calendar" is dropped too; every other item is kept in its
            // original order.
            if (!obj.getDisplayText().equalsIgnoreCase("Payout Mandate") &&
                    !obj.getDisplayText().equalsIgnoreCase("Reinstatement Fee") &&
                    !obj.getDisplayText().equalsIgnoreCase("Annuity Registration") &&
                    !obj.getDisplayText().equalsIgnoreCase("Agent Information") &&
                    !obj.getDisplayText().equalsIgnoreCase("E-Insurance Account") &&
                    !obj.getDisplayText().equalsIgnoreCase("WhatsApp Opt-Out") &&
                    !obj.getDisplayText().equalsIgnoreCase("Unclaimed Amount") &&
                    !obj.getDisplayText().equalsIgnoreCase("Annuity Details") &&
                    !obj.getDisplayText().equalsIgnoreCase("Premium Calendar") &&
                    !obj.getDisplayText().equalsIgnoreCase("TDS Certificate") &&
                    !obj.getDisplayText().equalsIgnoreCase("Existence Verification") &&
                    !obj.getDisplayText().equalsIgnoreCase("Payout Tracker") &&
                    !obj.getDisplayText().equalsIgnoreCase("Update Bank Details")) {
                list.add(obj);
            }
        }

        if (recyclerView != null) {

            // The adapter reports each click as a tag and a title. The chain below tests tags
            // first, then switches to title matches, and finally falls back to a toast. Because
            // the first matching branch wins, a tag match always takes precedence over a later
            // title match.
            PolicyTabAdapter adapter = new PolicyTabAdapter(getActivity(), list, new PolicyTabAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(String tag, String title) {
                    // Every click is logged with the action name and the selected title before any
                    // routing, including clicks that end in the coming-soon toast.
                    FirebaseUtil.trackPolicy("My Policy", policyAction.getDisplayText() + "|Option Selected-" + title, policyObj.getPolicyNumber());
                    if (tag.equalsIgnoreCase("fundVal")) {
                        Intent fundValueIntent = new Intent(getActivity(), FundValueActivity.class);
                        fundValueIntent.putExtra("policy_number", policyObj);
                        startActivity(fundValueIntent);
                    }
                    else if (tag.equalsIgnoreCase("payPremium")){
                        // Assumes the host is PolicyTabActivity; when isInternetOn is false, no
                        // request is made from here.
                        boolean isInternetOn = ((PolicyTabActivity) getActivity()).isInternetOn();
                        if (isInternetOn) {
                            // The result comes back asynchronously through setPayPremPolicyData.
                            presenter.getPayPremPolicyList(policyObj.getPolicyNumber());
                        }
                    }
                    else if (tag.equalsIgnoreCase("srvcInbox")) {
                        Intent svcInboxIntent = new Intent(getActivity(), ServiceInboxActivity.class);
                        svcInboxIntent.putExtra("policyNo", policyObj.getPolicyNumber());
                        startActivity(svcInboxIntent);
                    }
                    // Policy statement downloads
                    else if (tag.equalsIgnoreCase("myPolprtFloStmt") || tag.equalsIgnoreCase("myPolpreRcpt") ||
                            tag.equalsIgnoreCase("myPolWelcomeKit") || tag.equalsIgnoreCase("myPolLaplet") ||
                            tag.equalsIgnoreCase("myPolPpc") || tag.equalsIgnoreCase("myPoluniStat")) {
                        // All six statement tags share one screen; the tag is passed as
                        // statement_type to tell it which document to download.
                        Intent statementIntent = new Intent(getActivity(), PolicyStatementDownloadAcitivty.class);
                        statementIntent.putExtra("statement_type", tag);
                        statementIntent.putExtra("policyNo", policyObj.getPolicyNumber());
                        startActivity(statementIntent);
                    }
                    else if (tag.equalsIgnoreCase("nominee") || tag.equalsIgnoreCase("cips") ||
                            tag.equalsIgnoreCase("switch") || tag.equalsIgnoreCase("topUp") ||
                            tag.equalsIgnoreCase("atpAts") || tag.equalsIgnoreCase("premRed") ||
                            tag.equalsIgnoreCase("Surrender") || tag.equalsIgnoreCase("myProfile")) {
                        // These tags are passed unchanged as the SSO module name.
                        callSSOFunctionality(tag);
                    }
                    else if (tag.equalsIgnoreCase("myPolpremNot") || tag.equalsIgnoreCase("myPolcsrRVBonusStmt") || tag.equalsIgnoreCase("LoanStatement")) {
                        // Maps each of the three tags to its own module name, e.g. "LoanStatement"
                        // becomes "csrLoanStatmentStmt". The null starting value is always
                        // replaced, because the outer condition guarantees that one of the three
                        // inner tests matches.
                        String newSubFuncTag = null;
                        if (tag.equalsIgnoreCase("myPolpremNot")) {
                            newSubFuncTag = "premNot";
                        }
                        else if (tag.equalsIgnoreCase("myPolcsrRVBonusStmt")) {
                            newSubFuncTag = "csrRVBonusStmt";
                        }
                        else if (tag.equalsIgnoreCase("LoanStatement")) {
                            newSubFuncTag = "csrLoanStatmentStmt";
                        }
                        callSSOFunctionalityAndSubFunctionality(newSubFuncTag);
                    }
                    else if (title.equalsIgnoreCase("Annuity postponement")) {
                        callSSOFunctionality("annuitypostponement");
                    }
                    else if (title.equalsIgnoreCase("Settlement option")) {
                        callSSOFunctionality("csrSettlement");
                    }
                    else if (title.equalsIgnoreCase("Cover Continuance option")) {
                        callSSOFunctionality("cco");
                    }
                    else if (title.equalsIgnoreCase("2 year extension")) {
                        callSSOFunctionality("twoYearExtension");
                    }
                    else if (title.equalsIgnoreCase("Frequency Change")) {
                        callSSOFunctionality("csrFreqChange");
                    }
                    else if (title.equalsIgnoreCase("ECS-Redebit")) {
                        callSSOFunctionality("csrECSRedebit");
                    }
                    else if (title.equalsIgnoreCase("Medical Reports")) {
                        callSSOFunctionality("medicalReports");
                    }
                    else if (title.equalsIgnoreCase("Health Declaration")) {
                        callSSOFunctionality("PDR");
                    }
                    else if (tag.equalsIgnoreCase("buyNow")) {
                        openWebViewActivity();
                    }
                    else if(tag.equalsIgnoreCase("claimIntimation")){
                        openClaimIntimation();
                    }
                    // Product value statement
                    else if (tag.equalsIgnoreCase("myPolproductStatement")) {
                        Intent productStmtIntent = new Intent(getActivity(), ProductValueStatementActivity.class);
                        productStmtIntent.putExtra("statement_type", tag);
                        productStmtIntent.putExtra("policyNo", policyObj.getPolicyNumber());
                        startActivity(productStmtIntent);
                    }
                    else {
                        // Any tag or title not handled above only shows the coming-soon message.
                        Toast.makeText(getActivity(), getString(R.string.coming_soon_text), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Logs the buy-now event, using the same string for both event fields, then opens
     * BUYNOW_SERVICE_URL in WebViewActivity.
     */
    private void openWebViewActivity() {
        //firebase tag
        String buynow = getString(R.string.title_buy_now);
        FirebaseUtil.dashTranscation(buynow , getString(R.string.title_buy_now));

        Intent buynowwebview = new Intent(getActivity(), WebViewActivity.class);
        buynowwebview.putExtra("postUrl", API.WebService.BUYNOW_SERVICE_URL);
        buynowwebview.putExtra("title", getString(R.string.title_buy_now));
        startActivity(buynowwebview);
    }

    /**
     * Logs the interaction, records claim intimation as a frequently used link through a ViewModel
     * scoped to this fragment, then opens the claim URL through AppUtils.
     */
    private void openClaimIntimation() {

        FirebaseUtil.trackPageInteraction(
                "Frequently Used",
                "action_performed",
                "Claim Intimation"
        );

        ViewModelProviders
                .of(this)
                .get(FrequentlyUsedViewModel.class)
                .updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_CLAIM_INTIMATION);

        AppUtils.openWebUrl(
                getActivity(),
                API.WebService.CLAIM_INTIMATION
        );
    }

    /**
     * Requests an SSO payload for the mapped sub-function name, then opens APP_SSO_URL in
     * WebViewActivity with the encrypted bean and the JWT; the flow matches callSSOFunctionality.
     */
    private void callSSOFunctionalityAndSubFunctionality(final String subFuncModuleName) {

        SSOAPIHelper ssoapiHelper = new SSOAPIHelper();
        ssoapiHelper.callSSOService(subFuncModuleName, getActivity(), new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    // Both keys must be present; a missing key makes getString throw
                    // JSONException, which is only printed, so no screen opens and the user sees
                    // no message.
                    String encryptedData = obj.getString("thirdPartyEncryptedBean");
                    String token = obj.getString("encJwt");
                    // The callback can arrive after the user has left, so the activity is checked
                    // before starting a new screen from it.
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        Intent userDetailIntent = new Intent(getActivity(), WebViewActivity.class);
                        userDetailIntent.putExtra("postUrl", API.WebService.APP_SSO_URL);
                        // The module name doubles as the web view's title.
                        userDetailIntent.putExtra("title", subFuncModuleName);
                        userDetailIntent.putExtra(EXTRA_ENCRYPTED, encryptedData);
                        userDetailIntent.putExtra(EXTRA_TOKEN, token);
                        startActivity(userDetailIntent);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure text reaches the user only while the host activity is alive; the cast
                // assumes a PolicyTabActivity host.
                PolicyTabActivity policyTabActivity = (PolicyTabActivity) getActivity();
                if (policyTabActivity != null && !policyTabActivity.isFinishing() && !policyTabActivity.isDestroyed())
                    policyTabActivity.showMessage(message);
            }
        });
    }

    /**
     * Same request-and-open flow as above, keyed by the tag or mapped title passed from the click
     * handler.
     */
    private void callSSOFunctionality(final String moduleTag) {

        SSOAPIHelper ssoapiHelper = new SSOAPIHelper();
        ssoapiHelper.callSSOService(moduleTag, getActivity(), new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    String encryptedData = obj.getString("thirdPartyEncryptedBean");
                    String token = obj.getString("encJwt");
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        Intent userDetailIntent = new Intent(getActivity(), WebViewActivity.class);
                        userDetailIntent.putExtra("postUrl", API.WebService.APP_SSO_URL);
                        userDetailIntent.putExtra("title", moduleTag);
                        userDetailIntent.putExtra(EXTRA_ENCRYPTED, encryptedData);
                        userDetailIntent.putExtra(EXTRA_TOKEN, token);
                        startActivity(userDetailIntent);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                PolicyTabActivity policyTabActivity = (PolicyTabActivity) getActivity();
                if (policyTabActivity != null && !policyTabActivity.isFinishing() && !policyTabActivity.isDestroyed())
                    policyTabActivity.showMessage(message);
            }
        });
    }

    /**
     * Called by the presenter. A non-empty list opens the policy list screen, while null or empty
     * shows payprem_nodata. The unchecked cast relies on the presenter passing
     * PolicyListLIDetailResponse items.
     */
    @Override
    public void setPayPremPolicyData(ArrayList<?> objects) {
        if (objects!=null && !objects.isEmpty()) {
            openPolicyListScreen((ArrayList<PolicyListLIDetailResponse>) objects);
        }
        else {
            showMessage(getString(R.string.payprem_nodata));
        }
    }

    /**
     * Passes the list as a parcelable extra together with this tab's policy number; when the
     * policy was found, the presenter has already moved it to index 0.
     */
    public void openPolicyListScreen(ArrayList<PolicyListLIDetailResponse> arrayList) {
        FirebaseUtil.dashTranscation("Pay Premium" , "Pay Premium");
        Intent intent = new Intent(getContext(), PayPremPolicyListActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_POLICY_LIST", arrayList);
        intent.putExtra("policyNo", policyObj.getPolicyNumber());
        startActivity(intent);
    }

    @Override
    public void setPresenter(PolicyTabContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * This callback and the two progress callbacks below forward to the host activity only while
     * the fragment is attached, and do nothing otherwise.
     */
    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            ((PolicyTabActivity)getActivity()).notifyUser(message);
        }
    }

    @Override
    public void showProgress(int loadingId) {
        if (getActivity() != null) {
            ((PolicyTabActivity)getActivity()).showProgressDialog(loadingId);
        }
    }

    @Override
    public void dismissProgress() {
        if (getActivity() != null) {
            ((PolicyTabActivity)getActivity()).dismissProgressDialog();
        }
    }
}
