/*
 * Sends service-inbox and policy-list requests through the inherited customer API. Each request is
 * enqueued asynchronously, and the outcome goes to the inherited processResponse or
 * processFailure, which hand it to the caller's list callback. The class also supplies the two
 * fixed labels used to choose between open and closed call logs.
 */
package com.valletra.iciciprulife.serviceinbox.api;

import androidx.annotation.NonNull;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.serviceinbox.model.PolicyRequest;
import com.valletra.iciciprulife.serviceinbox.model.ServiceInboxRequest;
import com.valletra.iciciprulife.serviceinbox.model.ServiceInboxResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceInboxApiHelper extends BaseAPIHelperCustomer {

    public static final String OPEN_LOGS = "Open Call Logs";
    public static final String CLOSED_LOGS = "Closed Call Logs";

    /**
     * Builds a new list on each call, with the open label first and the closed label second, so
     * index 0 means open logs.
     */
    public ArrayList<String> getCallLogList() {
        ArrayList<String> list = new ArrayList<>();
        list.add(OPEN_LOGS);
        list.add(CLOSED_LOGS);
        return list;
    }

    /**
     * Returns as soon as the call is queued; the result reaches the caller only through the
     * callback.
     */
    public void getInboxDetails(String customerId, String policyNumber, int pageNo, final BaseCallbackForList callback) {
        // The page number travels as text, so page 2 is sent as "2".
        ServiceInboxRequest request = new ServiceInboxRequest(customerId, policyNumber, String.valueOf(pageNo));
        getBaseAPICustomer().getServiceInbox(request).enqueue(new Callback<BaseResponse<ServiceInboxResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<ServiceInboxResponse>> call, @NonNull Response<BaseResponse<ServiceInboxResponse>> response) {
                // HTTP error responses also arrive here, not in onFailure; processResponse deals
                // with both success and error bodies.
                processResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<ServiceInboxResponse>> call, @NonNull Throwable t) {
                // Called for transport failures such as no connection or a timeout, when no HTTP
                // response was received.
                processFailure(call, t, callback);
            }
        });
    }

    public void getPolicyNos(String customerId, final BaseCallbackForList callback) {
        // The role is the literal uppercased, giving "CUSTOMER".
        PolicyRequest request = new PolicyRequest(customerId, "Customer".toUpperCase());
        getBaseAPICustomer().getPolicyNos(request).enqueue(new Callback<BaseResponse<PolicyList>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<PolicyList>> call, @NonNull Response<BaseResponse<PolicyList>> response) {
                processResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<PolicyList>> call, @NonNull Throwable t) {
                processFailure(call, t, callback);
            }
        });
    }
}
