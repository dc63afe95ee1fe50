/*
 * Top-level Gson target for a response whose body has one object under "ProductValue". That object
 * is exposed as a ProductValue.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.productvalue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductValueResponse {

    @SerializedName("ProductValue")
    @Expose
    private ProductValue productValue;

    public ProductValue getProductValue() {
        return productValue;
    }

    public void setProductValue(ProductValue productValue) {
        this.productValue = productValue;
    }

}
