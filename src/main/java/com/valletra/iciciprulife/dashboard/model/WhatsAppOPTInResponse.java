/*
 * Gson-read reply to the opt-in call, holding a response code and a message, both raw strings with
 * no interpretation here.
 */
package com.valletra.iciciprulife.dashboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the WhatsApp opt-in.
 */
public class WhatsAppOPTInResponse {

    @SerializedName("respCode")
    private String respCode;

    @SerializedName("respMsg")
    private String respMsg;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
