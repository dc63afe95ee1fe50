package com.valletra.iciciprulife.api.generic;

import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.ApiClient;
import com.valletra.iciciprulife.api.base.BaseAPIHelper;

/**
 * Base of the helpers that call the generic service; its replies are handled like the other services'.
 */
public class GenericAPIHelperCustomer extends BaseAPIHelper {

    /**
     * Binds GenericAPI to the generic service through ApiClient, as the customer helpers do for
     * theirs.
     */
    protected GenericAPI getGenericApi() {
        return ApiClient.create(API.REST.GENERIC, GenericAPI.class);
    }
}
