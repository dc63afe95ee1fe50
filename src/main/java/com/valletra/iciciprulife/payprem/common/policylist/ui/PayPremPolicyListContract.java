/*
 * Defines the contract between the policy list screen and its presenter. The void presenter
 * methods start work whose results come back through the View callbacks. The methods that return
 * values build strings or arrays from the policy list and a SparseBooleanArray of checked rows.
 */
package com.valletra.iciciprulife.payprem.common.policylist.ui;

import android.util.SparseBooleanArray;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;

import java.util.ArrayList;

public interface PayPremPolicyListContract {

    interface View extends BaseView<Presenter> {
        /**
         * Called after getTotalAmount; the view decides whether dishonourAmt is added to total.
         */
        void setTotalValues(int total, int totalPremAmt, int totalSusAmt, int totalReAmt, int reWaiverAmt, String clientId, int dishonourAmt);

        void setSiViews(boolean isVisible);

        void setPDRFlag(boolean PDRFlag);
    }

    interface Presenter extends BasePresenter {
        void getTotalAmount(ArrayList<PolicyListLIDetailResponse> policyList, SparseBooleanArray sparseBooleanArray);

        void getSiCheckData(PolicyListLIDetailResponse policyListLIDetailResponse);

        String getSelInstallments(ArrayList<PolicyListLIDetailResponse> policyList, SparseBooleanArray sparseBooleanArray);

        String getMulSelectedSi(SparseBooleanArray siOptedItemsArray, ArrayList<PolicyListLIDetailResponse> list, SparseBooleanArray sparseBooleanArray, SparseBooleanArray siEnableArray);

        String getMulSelectedPolicyNo(SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> policyList);

        String getPaymentType(String[] siOpt);

        String getEachTotalAmt(ArrayList<PolicyListLIDetailResponse> policyList, SparseBooleanArray sparseBooleanArray);

        String[] getEligiblePolicyForSI(SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> policyList);

        /**
         * The answer is delivered through View.setPDRFlag.
         */
        void getPDRData(String policyNo, String clientId);

        /**
         * Decides whether pay now first requests PDR data or goes straight to payment.
         */
        boolean isPdrevivalPolicy(String policyNo, SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> policyList);

        PolicyListLIDetailResponse getSelectedPolicyDetails(SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> policyList);

    }
}
