/*
 * Fetches policy and fund data for FundValueActivity and works out the totals shown on it. The
 * constructor registers itself with the view, so the view can call it immediately afterwards.
 * getFundList shows progress, then asks MyPolicyApiHelper for a policy's funds; on success it
 * passes the rows and then the computed totals to the view. getPolicyNos loads the user's policies
 * using the user id from SharedPrefs, keeps only "ulip" products, and puts a placeholder first.
 * Both requests dismiss progress on success and on failure.
 */
package com.valletra.iciciprulife.myPolicies.ui.fundValue;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.myPolicies.api.MyPolicyApiHelper;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;
import com.valletra.iciciprulife.serviceinbox.api.ServiceInboxApiHelper;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

class FundValuePresenter implements FundValueContract.Presenter {

    private final FundValueContract.View view;
    private final ServiceInboxApiHelper apiHelper;
    /**
     * Needed both by the fund API call and to look up the user id for the policy request.
     */
    private Context context;


    FundValuePresenter(Context context, FundValueContract.View view) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
        this.apiHelper = new ServiceInboxApiHelper();
    }

    @Override
    public void getFundList(String policyNum) {
        view.showProgress(R.string.progress_msg_loading);
        new MyPolicyApiHelper().getFundDetailsByPolicyNo(context, policyNum, new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> response) {
                view.dismissProgress();
                // The list is handed over as-is; getSumOfFunds below reads the same list to
                // compute totals.
                view.setFundList((ArrayList<FundDetails>) response);
                getSumOfFunds((ArrayList<FundDetails>) response);
            }

            @Override
            public void onFailure(String message) {
                view.dismissProgress();
                view.showMessage(message);
            }
        });
    }

    /**
     * Adds up the fund value of every fund, skipping null or empty strings; for example, "1000.5"
     * and "" give 1000.5. Policy-level figures are read only from the first element.
     */
    private void getSumOfFunds(ArrayList<FundDetails> response) {
        // sum up all funds
        double totalFundVal = 0.0;
        for (FundDetails fund : response) {
            if (fund.getFundValue()!=null && !fund.getFundValue().isEmpty()) {
                totalFundVal += Double.valueOf(fund.getFundValue());
            }
        }

        double totalInvestment;
        double partWithdrawn;
        double gain;
        double absoluteReturn;
        double topUp;

        FundDetails fund = response.get(0);

        if (fund != null) {
            if (fund.getAnnualPremium() != null && !fund.getAnnualPremium().isEmpty()) {
                // When an annual premium is present, investment is the total premium plus the
                // top-up amount, and both strings are parsed as doubles.
                totalInvestment = Double.valueOf(fund.getTotalPremium()) + Double.valueOf(fund.getTopUpAmnt());
            } else {
                totalInvestment = 0.0;
            }

            if (fund.getPartialWithdrawl()!=null && !fund.getPartialWithdrawl().isEmpty())
                partWithdrawn = Double.valueOf(fund.getPartialWithdrawl());
            else
                partWithdrawn = 0.0;

            // Withdrawals count as money already returned. Example: fund value 12000, investment
            // 10000 and withdrawn 500 give gain 2500, and 2500 / 10000 × 100 rounds to an absolute
            // return of 25.
            gain = totalFundVal - totalInvestment + partWithdrawn;
            absoluteReturn = Math.round(gain / totalInvestment * 100);
            if (fund.getTopUpAmnt() != null && !fund.getTopUpAmnt().isEmpty()) {
                topUp = Double.valueOf(fund.getTopUpAmnt());
            } else {
                topUp = 0.0;
            }
        } else {
            totalInvestment = 0.0;
            partWithdrawn = 0.0;
            gain = 0.0;
            absoluteReturn = 0.0;
            topUp = 0.0;
        }

        // Life cover is passed as the first fund's string and replaces whatever the activity's
        // summary showed.
        view.setFundTotal(totalInvestment, totalFundVal, partWithdrawn, gain, absoluteReturn, topUp, fund.getLifeCover());
    }

    @Override
    public void getPolicyNos() {
        view.showProgress(R.string.loading);
        apiHelper.getPolicyNos(SharedPrefs.getUserId(context), new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> response) {
                // The placeholder sits at index 0 with an empty number, and the activity's spinner
                // listener ignores that position.
                ArrayList<PolicyList> policies = new ArrayList<>();

                PolicyList policyList = new PolicyList();
                policyList.setPolicyName("Select policy number");
                policyList.setPolicyNo("");
                policies.add(policyList);

                for (PolicyList policyList1 : (ArrayList<PolicyList>) response) {

                    // Only policies whose product type equals "ulip", ignoring case, are offered,
                    // because fund values apply to those.
                    if (policyList1.getProductType().equalsIgnoreCase("ulip"))
                    policies.add(policyList1);
                }

                // The list is delivered before the progress dialog is dismissed, the reverse of
                // the order used in getFundList.
                view.setDataToPolicySpnAdapter(policies);
                view.dismissProgress();
            }

            @Override
            public void onFailure(String message) {
                view.dismissProgress();
                view.showMessage(message);
            }
        });
    }
}
