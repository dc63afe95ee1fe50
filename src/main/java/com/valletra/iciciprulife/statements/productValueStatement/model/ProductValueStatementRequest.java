/*
 * Wraps the body sent by ProductValueStatementApiHelper: Gson writes requestPayload as a JSON
 * array of strings, which that helper fills with one encrypted string.
 */
package com.valletra.iciciprulife.statements.productValueStatement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductValueStatementRequest {

    @SerializedName("requestPayload")
    @Expose
    private List<String> requestPayload = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public ProductValueStatementRequest() {
    }

    public ProductValueStatementRequest(List<String> requestPayload) {
        super();
        this.requestPayload = requestPayload;
    }

    public List<String> getRequestPayload() {
        return requestPayload;
    }

    public void setRequestPayload(List<String> requestPayload) {
        this.requestPayload = requestPayload;
    }

}
