/*
 * Connects the fund value screen to its presenter through two nested interfaces. The view side
 * receives fund rows, computed totals and the list of selectable policies. The presenter side
 * starts the two fetches that produce that data.
 */
package com.valletra.iciciprulife.myPolicies.ui.fundValue;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;

import java.util.ArrayList;

interface FundValueContract {
    interface View extends BaseView<Presenter> {
        void setFundList(ArrayList<FundDetails> fundList);

        /**
         * Totals arrive already computed as doubles; life cover stays text because it is passed
         * through from the fund response unchanged.
         */
        void setFundTotal(double totalInvestment, double totalFundValue, double partWithdrawn, double gain, double absoluteReturn, double topup, String lifeCover);

        void setDataToPolicySpnAdapter(ArrayList<PolicyList> policies);

    }


    interface Presenter extends BasePresenter {
        /**
         * Takes a policy number and, on success, triggers both setFundList and setFundTotal.
         */
        void getFundList(String s);

        void getPolicyNos();

    }
}
