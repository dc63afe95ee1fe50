/*
 * Gson request body for the payment mode lookup, carrying client id, SI flag and amount as strings
 * in the JSON keys named by the annotations.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModeRequest {

    @Expose
    @SerializedName("clientId")
    private String clientId;
    @Expose
    @SerializedName("siFlag")
    private String siFlag;
    @Expose
    @SerializedName("paymentAmount")
    private String paymentAmount;



    public PaymentModeRequest(String clientId, String siFlag, String paymentAmount)
    {
        this.clientId=clientId;
        this.siFlag=siFlag;
        this.paymentAmount=paymentAmount;

    }

}
