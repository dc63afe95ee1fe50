/*
 * Runs the non-login policy search for the home screen, showing progress while the API helper
 * works and then reporting either a reordered policy list or an error message back to the view. On
 * success it records the first returned entry's client id, proposer mobile and email in Global,
 * and moves the policy whose number matches the searched one to the front.
 */
package com.valletra.iciciprulife.payprem.nonlogin.home.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.payprem.common.policylist.api.PayPremPolicyListApiHelper;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.utils.Global;

import java.util.ArrayList;

public class PayPremHomePresenter implements PayPremHomeContract.Presenter {

    private final PayPremHomeContract.View view;
    private Context context;
    private PayPremPolicyListApiHelper apiHelper;

    /**
     * Registers itself with the view at once, so the view can call getPayPremPolicyList right
     * after construction.
     */
    public PayPremHomePresenter(Context context, PayPremHomeContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        apiHelper = new PayPremPolicyListApiHelper(context);
    }

    @Override
    public void getPayPremPolicyList(String policyNum, String mobile, String dob) {
        getPayPremPolicyData(policyNum, mobile, dob);
    }

    /**
     * Service call to get policy data
     */
    private void getPayPremPolicyData(final String policyNum, String mobile, String dob) {
        view.showProgress(R.string.loading);

        apiHelper.getPolicyListDetailNonLogIn(policyNum, mobile, dob, new BaseCallbackForList() {

            @Override
            public void onSuccess(ArrayList<?> data) {
                ArrayList<PolicyListLIDetailResponse> policies = (ArrayList<PolicyListLIDetailResponse>)data;
                // A null list gives no matching position.
                int pos = policies != null ? findPosSelPolicyNo(policies, policyNum) : -1;
                if (data != null && data.size() > 0) {
                    // Global takes the first entry as returned, before the matched policy is moved
                    // to the front.
                    Global.clientId = ((PolicyListLIDetailResponse) data.get(0)).getClientId();
                    Global.mobileNo = ((PolicyListLIDetailResponse) data.get(0)).getProposerMobileNo();
                    Global.emailId = ((PolicyListLIDetailResponse) data.get(0)).getProposerEmailId();
                }

                // Example: results [A, B, C] with the searched number matching B give pos 1 and
                // become [B, A, C]. A mobile-only search passes an empty number, which matches
                // only an entry whose number is also empty.
                if (pos != -1) {
                    PolicyListLIDetailResponse response = policies.get(pos);
                    policies.remove(pos);
                    policies.add(0, response);
                }
                // Progress is dismissed before the view navigates or shows its no-data message.
                view.dismissProgress();
                view.setPayPremPolicyData(policies);
            }

            @Override
            public void onFailure(String errMsg) {
                view.dismissProgress();
                // A null or empty error text falls back to a generic message.
                if (errMsg != null && !errMsg.isEmpty()) {
                    view.showMessage(errMsg);
                } else {
                    view.showMessage(context.getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Returns the first index whose policy number equals the searched one, ignoring case, or -1
     * when none does.
     */
    private int findPosSelPolicyNo(ArrayList<PolicyListLIDetailResponse> data, String selPolicyNo) {
        for (int i = 0; i < data.size(); i++) {
            if (selPolicyNo.equalsIgnoreCase(data.get(i).getPolicyNo())) {
                return i;
            }
        }

        return -1;
    }
}
