package com.valletra.iciciprulife.api.generic;

/**
 * The generic REST service (API.REST.GENERIC).
 */
public interface GenericAPI {
}
