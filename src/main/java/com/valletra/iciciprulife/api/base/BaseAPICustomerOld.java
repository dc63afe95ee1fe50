package com.valletra.iciciprulife.api.base;

/**
 * The older customer REST service (API.REST.CUSTOMER_OLD).
 */
public interface BaseAPICustomerOld {
}
