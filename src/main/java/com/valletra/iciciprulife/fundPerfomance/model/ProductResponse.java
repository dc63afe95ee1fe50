/*
 * Holds one product as parsed by Gson from PROD_CODE and PROD_NAME; the product code is also used
 * to build the product's image URL.
 */
package com.valletra.iciciprulife.fundPerfomance.model;

import com.google.gson.annotations.SerializedName;

public class ProductResponse {
    @SerializedName("PROD_CODE")
    private String productCode;
    @SerializedName("PROD_NAME")
    private String productName;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }
}
