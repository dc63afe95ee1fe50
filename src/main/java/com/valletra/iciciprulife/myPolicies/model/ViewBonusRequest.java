/*
 * Request body holding a client id, a policy number and a product code, each set once in the
 * constructor. With no getters, the values can be read only by reflection-based serialization,
 * which would use the field names as keys.
 */
package com.valletra.iciciprulife.myPolicies.model;

public class ViewBonusRequest {
    private String clientId;
    private String policyNo;
    private String productCode;

    public ViewBonusRequest(String clientId, String policyNo, String productCode){
        this.clientId = clientId;
        this.policyNo = policyNo;
        this.productCode = productCode;
    }
}
