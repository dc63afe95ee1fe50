/*
 * Wraps an SI-check reply as a response code, a message and a nested PolicyListSICheckResponse,
 * all read-only through getters, with Gson matching the fields by their own names.
 */
package com.valletra.iciciprulife.payprem.common.policylist.models;

public class PolicyListSICheckParentResponse<P> {

    private String respCode ;

    private String respMsg;

    private PolicyListSICheckResponse policyListSICheckResponse;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public PolicyListSICheckResponse getPolicyListSICheckResponse() {
        return policyListSICheckResponse;
    }
}
