/*
 * Fetches a policy list through PayPremPolicyListApiHelper for a navigation view. The constructor
 * registers the presenter with the view. Each getPayPremPolicyList call shows a progress indicator
 * and asks the helper for the list. When the helper answers, it dismisses the indicator and either
 * hands the list to the view or shows a fixed error message.
 */
package com.valletra.iciciprulife.navigation;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.payprem.common.policylist.api.PayPremPolicyListApiHelper;

import java.util.ArrayList;

public class NavigationPresenter implements NavigationContract.Presenter {
    private Context context;
    private NavigationContract.View view;
    private PayPremPolicyListApiHelper apiHelper;

    public NavigationPresenter(Context context, NavigationContract.View view) {
        this.context = context;
        this.view = view;
        // Registering here lets the view call back into this presenter as soon as construction
        // ends.
        this.view.setNavigationPresenter(this);
        apiHelper = new PayPremPolicyListApiHelper(context);
    }

    @Override
    public void getPayPremPolicyList() {
        getPayPremPolicyData();
    }

    private void getPayPremPolicyData() {

        view.showProgress(R.string.loading);
        apiHelper.getPolicyListDetailLogIn(new BaseCallbackForList() {

            @Override
            public void onSuccess(ArrayList<?> arrayList) {
                view.dismissProgress();
                view.setPolicyData((ArrayList) arrayList);
            }

            @Override
            public void onFailure(String message) {
                view.dismissProgress();
                // The callback's message is not displayed; every failure shows the same string
                // resource.
                view.showMessage(context.getString(R.string.invalid_dob_policyno));
            }
        });
    }
}
