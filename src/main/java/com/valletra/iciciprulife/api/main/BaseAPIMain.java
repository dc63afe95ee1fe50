package com.valletra.iciciprulife.api.main;

/**
 * The main REST service (API.REST.MAIN).
 */
public interface BaseAPIMain {
}
