/*
 * Gson target for the extraInfo JSON string; keys must match the field names ULIP and flowInput
 * exactly.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

public class ExtraInfo {

    private String ULIP;
    private String flowInput;

    public String getULIP() {
        return ULIP;
    }

    public String getFlowInput() {
        return flowInput;
    }
}
