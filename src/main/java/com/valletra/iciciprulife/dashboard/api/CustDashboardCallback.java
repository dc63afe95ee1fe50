/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.valletra.iciciprulife.dashboard.api;

public interface CustDashboardCallback {

}
