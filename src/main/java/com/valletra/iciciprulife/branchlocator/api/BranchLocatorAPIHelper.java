/*
 * Requests the branch list from the remote API with lastModifiedDate as the only argument. It
 * passes the response, or the failure, to the inherited processResponse or processFailure along
 * with the caller's callback.
 */
package com.valletra.iciciprulife.branchlocator.api;

import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.api.main.BaseAPIHelperMain;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchLocatorAPIHelper extends BaseAPIHelperMain {


    public void getBranchLocatorList( String lastModifiedDate,final BaseCallbackForList callbackForList) {

        // enqueue returns at once and the outcome arrives later in a Retrofit callback, so callers
        // get results only through callbackForList.
        getBaseAPIMain().getBranchLocatorList(lastModifiedDate).enqueue(new Callback<BaseResponse<BranchLocatorResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BranchLocatorResponse>> call, Response<BaseResponse<BranchLocatorResponse>> response) {
                processResponse(response,callbackForList);
            }

            @Override
            public void onFailure(Call<BaseResponse<BranchLocatorResponse>> call, Throwable t) {
                processFailure(call,t,callbackForList);
            }
        });


    }
}
