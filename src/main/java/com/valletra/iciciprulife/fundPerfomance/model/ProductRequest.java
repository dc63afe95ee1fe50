/*
 * Builds the fixed product-list request, which holds a procedure name, an output type name and a
 * single empty parameter.
 */
package com.valletra.iciciprulife.fundPerfomance.model;

public class ProductRequest {

    private String inputRequest;
    private String procOutput;
    private String[] params;

    public ProductRequest() {
        this.inputRequest = "PROC_MOBLTY_GET_PRDCT_NAMES";
        this.params = new String[]{""};
        this.procOutput = "TYP_MOBILITY_MOB_PRODUCT";
    }

}
