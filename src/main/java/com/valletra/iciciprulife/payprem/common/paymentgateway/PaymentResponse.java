/*
 * Holds the gateway's respBody as Gson maps it, plus the string constants the web activity uses to
 * send the request and recover the response page. It is Serializable so a parsed instance can be
 * passed as an intent extra to the status screen.
 */
package com.valletra.iciciprulife.payprem.common.paymentgateway;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentResponse implements Serializable {

    /**
     * Substring that marks the gateway's response page URL. Seeing it hides the WebView, and once
     * that page has loaded it triggers PAY_URL.
     */
    public static String PGI_RESP = "getPgiResponse";
    public static final String PAY_URL = "javascript:this.document.location.href = 'source://' +encodeURI(document.documentElement.outerHTML);";
    /**
     * Form field prefix; the URL-encoded encrypted value is appended to it to form the POST body.
     */
    public static final String PGI_REQUEST = "pgiRequest=";
    /**
     * Scheme prefix that marks the HTML hand-off URL, checked both when a page starts and when a
     * navigation is intercepted.
     */
    public static final String SOURCE = "source://";

    /**
     * Gson fills fields by these JSON names. Keys missing from respBody leave the Java default, so
     * 0, null or false.
     */
    @SerializedName("transactionId")
    private int transactionId;

    @SerializedName("transactionStatus")
    private String transactionStatus;

    @SerializedName("errorDescription")
    private String errorDescription;

    @SerializedName("premiumAmount")
    private float premiumAmount;

    @SerializedName("modeOfPayment")
    private String modeOfPayment;

    @SerializedName("cardORBankName")
    private String cardORBankName;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("customerFirstName")
    private String customerFirstName;

    @SerializedName("customerMiddleName")
    private String customerMiddleName;

    @SerializedName("customerLastName")
    private String customerLastName;

    @SerializedName("paymentType")
    private String paymentType;

    /**
     * The JSON key txnEndTime lands in dateTime and is read back through getDateTime.
     */
    @SerializedName("txnEndTime")
    private String dateTime;

    @SerializedName("applicationNumber")
    private String applicationNumber;

    @SerializedName("siStatus")
    private String siStatus;

    @SerializedName("siReqType")
    private String siReqType;

    /**
     * The DCC flag, currencies, rate and amounts are kept as the strings the gateway sends, with
     * no numeric parsing.
     */
    @SerializedName("isDcc")
    private String isDcc;

    @SerializedName("dccSrcCurr")
    private String dccSrcCurr;

    @SerializedName("dccDestCurr")
    private String dccDestCurr;

    @SerializedName("dccExchangeRate")
    private String dccExchangeRate;

    @SerializedName("dccMargin")
    private String dccMargin;

    @SerializedName("dccTotalBaseAmt")
    private String dccTotalBaseAmt;

    @SerializedName("dccTotalCardAmt")
    private String dccTotalCardAmt;

    @SerializedName("dccExRateMsg")
    private String dccExRateMsg;

    /**
     * Boolean field; Gson leaves it false when the key is absent.
     */
    @SerializedName("isAmtSplit")
    private boolean isAmtSplit;

    public int getTransactionId() {
        return transactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public float getPremiumAmount() {
        return premiumAmount;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getCardORBankName() {
        return cardORBankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerMiddleName() {
        return customerMiddleName;
    }

    public String getSiStatus() {
        return siStatus;
    }

    public String getSiReqType() {
        return siReqType;
    }

    public String getIsDcc() {
        return isDcc;
    }

    public String getDccSrcCurr() {
        return dccSrcCurr;
    }

    public String getDccDestCurr() {
        return dccDestCurr;
    }

    public String getDccExchangeRate() {
        return dccExchangeRate;
    }

    public String getDccMargin() {
        return dccMargin;
    }

    public String getDccTotalBaseAmt() {
        return dccTotalBaseAmt;
    }

    public String getDccTotalCardAmt() {
        return dccTotalCardAmt;
    }

    public String getDccExRateMsg() {
        return dccExRateMsg;
    }

    public boolean isAmtSplit() {
        return isAmtSplit;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    /**
     * Compares ignoring case, so "SUCCESS" counts here, unlike the exact match used for
     * notifications. It expects transactionStatus to have been present in the JSON.
     */
    public boolean isSuccess() {
        return getTransactionStatus().equalsIgnoreCase("Success");
    }

    public String getDateTime() {
        return dateTime;
    }
}
