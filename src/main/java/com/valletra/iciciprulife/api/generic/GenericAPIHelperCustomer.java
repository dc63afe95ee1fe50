package com.valletra.iciciprulife.api.generic;

import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.ApiClient;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the helpers that call the generic service.
 */
public class GenericAPIHelperCustomer {

    protected GenericAPI getGenericApi() {
        return ApiClient.create(API.REST.GENERIC, GenericAPI.class);
    }

    protected void processResponse(Response<? extends GenericResponse<?>> response, GenericCallback callback) {
        GenericResponse<?> body = response.body();
        if (response.isSuccessful() && body != null && "SUCCESS".equalsIgnoreCase(body.getRespMsg())) {
            callback.onSuccess(body.getRespBody() != null ? body.getRespBody() : new ArrayList<>());
        } else if (body != null) {
            callback.onFailure(body.getRespMsg());
        } else {
            try {
                callback.onFailure(response.errorBody() != null ? response.errorBody().string() : response.message());
            } catch (IOException e) {
                callback.onFailure(response.message());
            }
        }
    }

    protected void processFailure(Call<?> call, Throwable t, GenericCallback callback) {
        callback.onFailure(t.getMessage());
    }
}
