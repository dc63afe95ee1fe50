/*
 * Carries the product code and date range for the fund request, and replaces each null or empty
 * argument with the text KEY_NULL, so no field is left null or blank.
 */
package com.valletra.iciciprulife.fundPerfomance.model;

public class FundRequest {

    private String productCode;
    private String startDate;

    public FundRequest(String productCode, String startDate, String endDate) {
        this.productCode = (productCode == null || productCode.isEmpty()) ? "KEY_NULL" : productCode;
        this.startDate = (startDate == null || startDate.isEmpty()) ? "KEY_NULL" : startDate;
        this.endDate = (endDate == null || endDate.isEmpty()) ? "KEY_NULL" : endDate;
    }
    private String endDate;
}
