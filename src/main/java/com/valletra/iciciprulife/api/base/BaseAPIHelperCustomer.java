/*
 * Gives customer-service helper subclasses three service accessors. Each one passes an API.REST
 * endpoint key and the matching interface to ApiClient.create, so every endpoint is reached
 * through its own interface.
 */
package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.api.API;

/**
 * Base of the helpers that call the customer services.
 */
public class BaseAPIHelperCustomer extends BaseAPIHelper {

    protected BaseAPICustomer getBaseAPICustomer() {
        return ApiClient.create(API.REST.CUSTOMER, BaseAPICustomer.class);
    }

    protected BaseAPICustomerOld getBaseAPICustomerOld() {
        return ApiClient.create(API.REST.CUSTOMER_OLD, BaseAPICustomerOld.class);
    }

    protected BaseAPICustomerOPTIn getBaseAPICustomerOPTIn() {
        return ApiClient.create(API.REST.CUSTOMER_OPT_IN, BaseAPICustomerOPTIn.class);
    }
}
