/*
 * Pairs a view and presenter for policy details: the presenter fetches fund details by policy
 * number and bonus data by plan code and policy number, and the view receives each result.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusDetailResponse;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;

import java.util.ArrayList;

interface PolicyDetailsContract {

    interface View extends BaseView<Presenter> {

        void setBonusDetails(ViewBonusDetailResponse response);

        void setFundDetails(ArrayList<FundDetails> fundDetailsList);
    }

    interface Presenter {

        void getFundDetailsByPolicyNo(String policyNumber);

        void getViewBonusData(String planCode, String policyNumber);
    }
}
