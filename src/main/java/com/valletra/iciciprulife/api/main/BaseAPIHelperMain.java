package com.valletra.iciciprulife.api.main;

import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.ApiClient;
import com.valletra.iciciprulife.api.base.BaseAPIHelper;

/**
 * Base of the helpers that call the main services.
 */
public class BaseAPIHelperMain extends BaseAPIHelper {

    /**
     * Binds BaseAPIMain to the main service through ApiClient, as the customer helpers do.
     */
    protected BaseAPIMain getBaseAPIMain() {
        return ApiClient.create(API.REST.MAIN, BaseAPIMain.class);
    }
}
