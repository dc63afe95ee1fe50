package com.valletra.iciciprulife.api.base;

/**
 * The customer REST service (API.REST.CUSTOMER).
 */
public interface BaseAPICustomer {
}
