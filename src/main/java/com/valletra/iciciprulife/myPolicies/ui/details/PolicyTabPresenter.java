/*
 * Fetches the logged-in user's pay-premium policy list for the tab fragment and shows progress
 * while waiting. It moves the selected policy to the front and hands the list back to the view;
 * any failure shows one fixed error string. Because the constructor registers itself with the
 * view, building the presenter is enough to connect the two.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.payprem.common.policylist.api.PayPremPolicyListApiHelper;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;

import java.util.ArrayList;

public class PolicyTabPresenter implements PolicyTabContract.Presenter {

    private PolicyTabContract.View view;
    private PayPremPolicyListApiHelper apiHelper;
    private Context context;

    public PolicyTabPresenter(PolicyTabContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registers with the view before apiHelper exists, so the view must not call
        // getPayPremPolicyList from inside setPresenter.
        view.setPresenter(this);
        apiHelper = new PayPremPolicyListApiHelper(context);
    }

    @Override
    public void getPayPremPolicyList(String policyNo) {
        getPayPremPolicyData(policyNo);
    }


    private void getPayPremPolicyData(final String policyNumber) {
        view.showProgress(R.string.loading);
        // The request is not filtered by policy number; the number is used only afterwards to
        // reorder the result.
        apiHelper.getPolicyListDetailLogIn(new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> objects) {

                // Example: for [A, B, C] where B matches, the index is 1, B is removed and
                // reinserted at 0, giving [B, A, C]. With no match the order is left unchanged.
                int posPolNo = findPosSelPolicyNo((ArrayList<PolicyListLIDetailResponse>) objects, policyNumber);
                if (posPolNo != -1) {
                    PolicyListLIDetailResponse lifeDetailResponse = (PolicyListLIDetailResponse) objects.get(posPolNo);
                    objects.remove(posPolNo);
                    ((ArrayList) objects).add(0, lifeDetailResponse);
                }
                // Dismisses progress before passing the data on, since the view may immediately
                // open the next screen.
                view.dismissProgress();
                view.setPayPremPolicyData(objects);
            }

            @Override
            public void onFailure(String message) {
                view.dismissProgress();
                // The server's message is ignored; the user always sees invalid_dob_policyno.
                view.showMessage(context.getString(R.string.invalid_dob_policyno));
            }
        });
    }

    // Searching for a selected PolicyNo and position, if policyNo found return position else return -1.
    private int findPosSelPolicyNo(ArrayList<PolicyListLIDetailResponse> objects, String policyNo) {
        // Linear, case-insensitive search that returns the first match. policyNo must not be null,
        // while a null policy number in a response simply fails to match.
        int position = -1;
        for (int i = 0; i < objects.size(); i++) {
            PolicyListLIDetailResponse response = objects.get(i);
            if (policyNo.equalsIgnoreCase(response.getPolicyNo())) {
                position = i;
                break;
            }
        }
        return position;
    }
}
