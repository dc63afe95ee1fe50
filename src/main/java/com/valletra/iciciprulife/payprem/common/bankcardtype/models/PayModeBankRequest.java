/*
 * Request body for the bank-list call, serialized by Gson under the annotated keys. The
 * constructor replaces null or empty inputs: identifiers become the literal "KEY_NULL" and the two
 * flags become "N". As a result every field is sent with a non-empty value, e.g. a null
 * createSIflag is sent as siFlag "N".
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayModeBankRequest {
    @SerializedName("modeOfPayment") @Expose private String modeOfPayment;
    @SerializedName("issuerOrCardType") @Expose private String issuerOrCardType;
    @SerializedName("siFlag") @Expose private String siFlag;
    @SerializedName("clientId") @Expose private String clientId;
    @SerializedName("dcOpted") @Expose private String dcOpted;

    /**
     * clientId comes first here, while getPayModeBankData takes modeOfPayment first and reorders
     * the arguments when it calls this constructor.
     */
    public PayModeBankRequest(String clientId, String modeOfPayment,
                              String issuerOrCardTypeCode, String createSIflag, String dcOpted) {
        this.clientId = clientId == null || clientId.isEmpty() ? "KEY_NULL" : clientId;
        this.modeOfPayment = modeOfPayment == null || modeOfPayment.isEmpty() ? "KEY_NULL" : modeOfPayment;
        this.issuerOrCardType = issuerOrCardTypeCode == null || issuerOrCardTypeCode.isEmpty() ? "KEY_NULL" : issuerOrCardTypeCode;
        this.siFlag = createSIflag == null || createSIflag.isEmpty() ? "N" : createSIflag;
        this.dcOpted = dcOpted == null || dcOpted.isEmpty() ? "N" : dcOpted;
    }
}
