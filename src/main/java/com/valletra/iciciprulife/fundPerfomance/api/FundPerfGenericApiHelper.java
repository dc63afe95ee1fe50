/*
 * Requests the product list through the generic API with a fixed ProductRequest and routes the
 * outcome to processResponse or processFailure from GenericAPIHelperCustomer. The call is
 * asynchronous: getProducts returns at once and the callback fires later.
 */
package com.valletra.iciciprulife.fundPerfomance.api;

import com.valletra.iciciprulife.api.generic.GenericAPIHelperCustomer;
import com.valletra.iciciprulife.api.generic.GenericCallback;
import com.valletra.iciciprulife.api.generic.GenericResponse;
import com.valletra.iciciprulife.fundPerfomance.model.ProductRequest;
import com.valletra.iciciprulife.fundPerfomance.model.ProductResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundPerfGenericApiHelper extends GenericAPIHelperCustomer {

    public void getProducts(final GenericCallback callback) {
        // ProductRequest takes no arguments, so every call sends the same request body.
        getGenericApi().getProducts(new ProductRequest()).enqueue(new Callback<GenericResponse<ProductResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<ProductResponse>> call, Response<GenericResponse<ProductResponse>> response) {
                processResponse(response, callback);
            }

            @Override
            public void onFailure(Call<GenericResponse<ProductResponse>> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
    }

}
