/*
 * Fetches the fund list for one product code through the customer API and hands the result to the
 * shared response and failure handlers inherited from BaseAPIHelperCustomer. The call is enqueued
 * with Retrofit, so getFunds returns at once and the callback is reached later through
 * processResponse or processFailure.
 */
package com.valletra.iciciprulife.fundPerfomance.api;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.fundPerfomance.model.FundRequest;
import com.valletra.iciciprulife.fundPerfomance.model.FundResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundPerfBaseApiHelper extends BaseAPIHelperCustomer {

    public void getFunds(String productCode, final BaseCallbackForList callback) {
        // The start and end dates are fixed strings and do not depend on the product code.
        getBaseAPICustomer().getFundsByProduct(new FundRequest(productCode, "MDItTk9WLTE4", "MDktTk9WLTE4")).enqueue(new Callback<BaseResponse<FundResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FundResponse>> call, Response<BaseResponse<FundResponse>> response) {
                processResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseResponse<FundResponse>> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
    }

}
