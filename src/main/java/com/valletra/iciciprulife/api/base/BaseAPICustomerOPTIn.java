package com.valletra.iciciprulife.api.base;

/**
 * The WhatsApp opt-in REST service (API.REST.CUSTOMER_OPT_IN).
 */
public interface BaseAPICustomerOPTIn {
}
