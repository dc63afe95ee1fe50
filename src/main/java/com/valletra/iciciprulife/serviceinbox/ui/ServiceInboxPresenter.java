/*
 * Loads policies and inbox entries for the user id kept in SharedPrefs through
 * ServiceInboxApiHelper and pushes them to the view. onCreate fetches policy numbers, puts an "All
 * Policies" entry with an empty number first, and sends the tab names before the spinner data.
 * getListDefault and getListNextPage share pageNo, resetting it to 1 or advancing it. Both go
 * through callInboxService, which keeps only the entries whose call status occurs in the tab name.
 * Progress is shown before each request and dismissed on success or failure.
 */
package com.valletra.iciciprulife.serviceinbox.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.serviceinbox.api.ServiceInboxApiHelper;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.serviceinbox.model.ServiceInboxResponse;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

public class ServiceInboxPresenter implements ServiceInboxContract.Presenter {

    private ServiceInboxContract.View view;
    private Context context;
    private ServiceInboxApiHelper apiHelper;
    /**
     * Page last requested: set to 1 for a new tab or policy and moved by one for each later page.
     */
    private int pageNo;

    public ServiceInboxPresenter(Context context, ServiceInboxContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        apiHelper = new ServiceInboxApiHelper();
    }

    @Override
    public void onCreate() {
        view.showProgress(R.string.loading);
        apiHelper.getPolicyNos(SharedPrefs.getUserId(context), new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> arrayList) {
                ArrayList<PolicyList> policyLists = new ArrayList<PolicyList>();
                PolicyList policyList = new PolicyList();
                policyList.setPolicyName("All Policies");
                policyList.setPolicyNo("");
                policyLists.add(policyList);
                policyLists.addAll((ArrayList<PolicyList>)arrayList);
                // Tab names are delivered before the spinner adapter is set, because setting it
                // leads to the activity's setTabSelection, which reads the tab list without a null
                // check.
                getCallLogList();
                view.dismissProgress();
                view.setDataToPolicySpnAdapter(policyLists);
            }

            @Override
            public void onFailure(String message) {
                view.dismissProgress();
                view.showMessage(message);
            }
        });
    }

    private void getCallLogList() {
        ArrayList<String> callLogList = apiHelper.getCallLogList();
        view.setCallLogDataToTabs(callLogList);
    }

    @Override
    public void getListDefault(String tabName, String policyNo) {
        pageNo = 1;
        callInboxService(policyNo, tabName);
    }

    @Override
    public void getListNextPage(String tabName, String policyNo) {
        // pageNo is advanced before the call and is rolled back if the call fails.
        pageNo += 1;
        callInboxService(policyNo, tabName);
    }

    private void callInboxService(String policyNo, String tabName) {
        view.showProgress(R.string.loading);
        apiHelper.getInboxDetails(SharedPrefs.getUserId(context), policyNo, pageNo, new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> arrayList) {
                ArrayList<ServiceInboxResponse> serviceInboxResponses = getCallLogData(tabName, (ArrayList<ServiceInboxResponse>) arrayList);
                view.dismissProgress();
                view.setDataToAdapter(serviceInboxResponses);
            }

            @Override
            public void onFailure(String message) {
                // Page 1 is never rolled back. For example, a failed page 3 returns pageNo to 2,
                // so the next scroll asks for page 3 again.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                view.dismissProgress();
                view.showMessage(message);
            }
        });
    }

    /**
     * Keeps, in their original order, the responses whose call status occurs as a substring of
     * tabName, so one tab name that contains several status words matches each of them.
     */
    public ArrayList<ServiceInboxResponse> getCallLogData(String tabName, ArrayList<ServiceInboxResponse> serviceInboxResponses) {
        ArrayList<ServiceInboxResponse> callLogs = new ArrayList<>();
        for (ServiceInboxResponse response : serviceInboxResponses) {
            if (tabName.contains(response.getCallStatus())) {
                callLogs.add(response);
            }
        }
        return callLogs;
    }
}
