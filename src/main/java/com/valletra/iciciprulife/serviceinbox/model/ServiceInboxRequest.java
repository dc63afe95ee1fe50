/*
 * Request body for one page of the service inbox. Client id, policy number and page number are all
 * sent as text and fixed at construction.
 */
package com.valletra.iciciprulife.serviceinbox.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceInboxRequest {

    @Expose
    @SerializedName("pageNo")
    private String pageNo;
    @Expose
    @SerializedName("policyNumber")
    private String policyNumber;
    @Expose
    @SerializedName("clientId")
    private String clientId;

    /**
     * Arguments come in the order client id, policy number, page number, which is the order
     * ServiceInboxApiHelper passes them.
     */
    public ServiceInboxRequest(String clientId,String policyNumber, String pageNo) {
        this.clientId = clientId;
        this.policyNumber = policyNumber;
        this.pageNo = pageNo;
    }
}
