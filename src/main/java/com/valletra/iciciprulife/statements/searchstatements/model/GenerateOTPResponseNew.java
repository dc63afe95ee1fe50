/*
 * Pairs a numeric response code and message with an okhttp3 ResponseBody. It is filled either
 * directly through the three-argument constructor or through the empty one and the setters.
 */
package com.valletra.iciciprulife.statements.searchstatements.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import okhttp3.ResponseBody;

public class GenerateOTPResponseNew {

    @SerializedName("respCode")
    @Expose
    private int respCode;
    @SerializedName("respMsg")
    @Expose
    private String respMsg;
    /**
     * The JSON key includes a trailing space, so only a key spelled exactly "responseBody " maps
     * here.
     */
    @SerializedName("responseBody ")
    @Expose
    private ResponseBody responseBody;

    public GenerateOTPResponseNew() {
    }

    public GenerateOTPResponseNew(int respCode, String respMsg, ResponseBody responseBody) {
        this.respCode = respCode;
        this.respMsg = respMsg;
        this.responseBody = responseBody;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

}
