/*
 * Outgoing body for the WhatsApp opt-in call. The constructor takes every value at once and Gson
 * writes each field under its annotated key; with no getters or setters, an instance is fixed once
 * built.
 */
package com.valletra.iciciprulife.dashboard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the WhatsApp opt-in: the customer's contact, name, PAN and policy numbers.
 */
public class WhatsAppOPTInRequest {

    @SerializedName("customerId")
    private String customerId;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("panNumber")
    private String panNumber;
    /**
     * Holds the same list object the caller passed, so changing that list before the request is
     * serialized changes what is sent.
     */
    @SerializedName("policyNoList")
    private List<String> policyNoList;

    public WhatsAppOPTInRequest(String customerId, String mobileNo, String emailId, String firstName, String middleName,
                                String lastName, String panNumber, List<String> policyNoList) {
        this.customerId = customerId;
        this.mobileNo = mobileNo;
        this.emailId = emailId;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.panNumber = panNumber;
        this.policyNoList = policyNoList;
    }
}
