/*
 * Gson model for the payment call's reply, holding respCode, respMsg and respBody; each getter
 * returns "" in place of a null or empty value.
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.models;

import com.google.gson.annotations.SerializedName;

public class PayModePaymentDetailResponse {

    @SerializedName("respCode") private String responseCode;
    @SerializedName("respMsg") private String responseMsg;
    @SerializedName("respBody") private String encryptedData;

    public String getResponseCode() {
        return responseCode == null || responseCode.isEmpty() ? "" : responseCode;
    }

    public String getResponseMsg() {
        return responseMsg == null || responseMsg.isEmpty() ? "" : responseMsg;
    }

    /**
     * respBody is the same key that getPayEncryptedValue forwards to onSuccess.
     */
    public String getEncryptedData() {
        return encryptedData == null || encryptedData.isEmpty() ? "" : encryptedData;
    }
}
