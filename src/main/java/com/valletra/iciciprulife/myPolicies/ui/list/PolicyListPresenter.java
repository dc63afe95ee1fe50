package com.valletra.iciciprulife.myPolicies.ui.list;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.myPolicies.api.MyPolicyApiHelper;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetailResponse;

import java.util.ArrayList;

/**
 * Loads the policy details and hands the policies, then the policies in process, to the view.
 */
public class PolicyListPresenter implements PolicyListContract.Presenter {

    private final PolicyListContract.View view;
    private final Context context;
    private final MyPolicyApiHelper apiHelper;

    public PolicyListPresenter(PolicyListContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.apiHelper = new MyPolicyApiHelper();
        view.setPresenter(this);
    }

    @Override
    public void getPolicyList(String userId, String policyNo) {
        view.showProgress(R.string.message_loading);
        apiHelper.getPolicyList(context, userId, policyNo, new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> list) {
                view.dismissProgress();
                PolicyDetailResponse response = list.isEmpty() ? null : (PolicyDetailResponse) list.get(0);
                if (response == null || response.getPolicyDetailList() == null || response.getPolicyDetailList().isEmpty()) {
                    view.showMessage(context.getString(R.string.no_records_found));
                    return;
                }
                view.setPolicyList(response.getPolicyDetailList());
                if (response.getIsolutionPolicyList() != null && !response.getIsolutionPolicyList().isEmpty()) {
                    view.updatePolicyList(response.getIsolutionPolicyList());
                }
            }

            @Override
            public void onFailure(String message) {
                view.dismissProgress();
                view.showMessage(message != null && !message.isEmpty() ? message : context.getString(R.string.something_went_wrong));
            }
        });
    }
}
