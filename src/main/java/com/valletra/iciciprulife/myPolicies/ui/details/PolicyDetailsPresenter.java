/*
 * Runs the two network requests behind the policy details screen and passes their results to the
 * view. The constructor registers itself with the view through setPresenter. Each request method
 * keeps its returned Retrofit call in a field, and the view reads it through the getters to cancel
 * it when its views are destroyed. Fund data reaches setFundDetails as the raw list, while bonus
 * data is unwrapped from nested responses and forwarded only for one response type. Failure
 * callbacks leave the view unchanged.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.content.Context;

import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseCallbackForResponse;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.myPolicies.api.MyPolicyApiHelper;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusDetailResponse;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusParentResponse;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusResponseType;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class PolicyDetailsPresenter implements PolicyDetailsContract.Presenter {

    private Context context;
    private PolicyDetailsContract.View view;

    private MyPolicyApiHelper apiHelper;

    //to maintain the calls to cancel it later in onDestroyView()
    private Call<BaseResponse<FundDetails>> callFundDetailsByPolicyNo;
    private Call<ViewBonusParentResponse> callViewBonusDetail;

    PolicyDetailsPresenter(Context context, PolicyDetailsContract.View view) {
        this.context = context;
        this.view = view;

        apiHelper = new MyPolicyApiHelper();

        // Because setPresenter is called inside the constructor, the view holds this instance as
        // soon as it is built.
        view.setPresenter(PolicyDetailsPresenter.this);
    }

    @Override
    public void getFundDetailsByPolicyNo(String policyNo) {
        // Each call overwrites the stored call, so only the latest request can be cancelled later.
        callFundDetailsByPolicyNo = apiHelper.getFundDetailsByPolicyNo(context, policyNo, new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> baseResponselist) {
                // The unchecked cast passes the list on as received, and the view builds the Fund
                // Details tab from it.
                view.setFundDetails((ArrayList) baseResponselist);
            }

            @Override
            public void onFailure(String err) {
            }
        });
    }

    @Override
    public void getViewBonusData(String policyNo, String productCode) {
        callViewBonusDetail = apiHelper.getViewBonus(policyNo, productCode, new BaseCallbackForResponse() {
            @Override
            public void onSuccess(Response<?> baseResponse) {
                // Unwraps the body, then the outer bonus response, then its inner detail. A null
                // at either of the first two levels, or a type other than accruedbonus in any
                // letter case, means no bonus tab; a null inner detail is left to setBonusDetails,
                // which also adds no tab.
                ViewBonusParentResponse parentResponse = (ViewBonusParentResponse) baseResponse.body();
                if (parentResponse != null) {
                    String responseType = null;

                    ViewBonusResponseType bonusResponse = parentResponse.getBonusResponse();

                    if (bonusResponse != null) {
                        responseType = bonusResponse.getResponseType();
                    }
                    /*only accrued bonus responses are shown*/
                    if (responseType != null && !responseType.isEmpty() && responseType.equalsIgnoreCase("accruedbonus")) {
                        ViewBonusDetailResponse bonusDetailResponse = bonusResponse.getBonusResponse();
                        view.setBonusDetails(bonusDetailResponse);
                    }
                }
            }

            @Override
            public void onFailure(String err) {
            }
        });
    }


    // exposes the pending calls so the view can cancel them in onDestroyView()
    public Call<BaseResponse<FundDetails>> getCallFundDetailsByPolicyNo() {
        return callFundDetailsByPolicyNo;
    }

    public Call<ViewBonusParentResponse> getCallViewBonusDetail() {
        return callViewBonusDetail;
    }

}
