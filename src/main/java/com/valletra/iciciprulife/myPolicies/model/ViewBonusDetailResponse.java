/*
 * Carries a policy's bonus summary and its per-year bonus rows as parsed by Gson. It holds string
 * amounts, a list of ViewBonusResponse entries read from the key viewBonus, and status fields
 * about the service call. Amounts stay as strings, so any arithmetic or formatting falls to
 * callers after they parse them. Getters and setters pass values straight through: none copies the
 * list or guards against null, so a missing viewBonus key makes getViewBonusResponse return null.
 * Both this class and ViewBonusResponse are Serializable, so a filled instance, including its
 * list, can pass through Java serialization.
 */
package com.valletra.iciciprulife.myPolicies.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ViewBonusDetailResponse implements Serializable{

    @SerializedName("guaranteedBonus")
    private String guaranteedBonus;

    @SerializedName("oneTimeBonus")
    private String oneTimeBonus;

    @SerializedName("terminalBonus")
    private String terminalBonus;

    @SerializedName("totalBonus")
    private String totalBonus;

    @SerializedName("revisionaryBonus")
    private String revisionaryBonus;

    /**
     * The JSON key is lowercase policystatus while the field is policyStatus; Gson uses the
     * annotation, not the field name, to match keys.
     */
    @SerializedName("policystatus")
    private String policyStatus;

    @SerializedName("productCode")
    private String productCode;

    @SerializedName("proposerName")
    private String proposerName;

    @SerializedName("productName")
    private String productName;

    /**
     * The JSON key viewBonus fills a field with a different name; each element is parsed with
     * ViewBonusResponse's own key names.
     */
    @SerializedName("viewBonus")
    private ArrayList<ViewBonusResponse> viewBonusResponse;

    @SerializedName("sumAssured")
    private String sumAssured;

    @SerializedName("premiumAmount")
    private String premiumAmount;

    @SerializedName("totAccBonus")
    private String totAccBonus;

    /**
     * The value under wsResponseMessage is stored here as responseMessage.
     */
    @SerializedName("wsResponseMessage")
    private String responseMessage;

    /**
     * This is a primitive long, so when the key is absent it stays 0 rather than null, and callers
     * cannot tell an absent value from a real 0.
     */
    @SerializedName("responseTypeId")
    private long responseTypeId;


    /**
     * The key string must stay exactly as written to match incoming JSON. The primitive boolean
     * defaults to false when the key is absent, and isResponse() and setResponse() read and write
     * it.
     */
    @SerializedName("gotGesponseFromWs")
    private boolean isResponse;

    public String getGuaranteedBonus() {
        return guaranteedBonus;
    }


    public String getOneTimeBonus() {
        return oneTimeBonus;
    }

    public String getTerminalBonus() {
        return terminalBonus;
    }


    public String getTotalBonus() {
        return totalBonus;
    }


    public String getRevisionaryBonus() {
        return revisionaryBonus;
    }


    public String getPolicyStatus() {
        return policyStatus;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getProductName() {
        return productName;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public String getTotAccBonus() {
        return totAccBonus;
    }

    public boolean isResponse() {
        return isResponse;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * object.
     */
    public ArrayList<ViewBonusResponse> getViewBonusResponse() {
        return viewBonusResponse;
    }

    public long getResponseTypeId() {
        return responseTypeId;
    }

    public void setResponseTypeId(long responseTypeId) {
        this.responseTypeId = responseTypeId;
    }

    public void setGuaranteedBonus(String guaranteedBonus) {
        this.guaranteedBonus = guaranteedBonus;
    }

    public void setOneTimeBonus(String oneTimeBonus) {
        this.oneTimeBonus = oneTimeBonus;
    }

    public void setTerminalBonus(String terminalBonus) {
        this.terminalBonus = terminalBonus;
    }

    public void setTotalBonus(String totalBonus) {
        this.totalBonus = totalBonus;
    }

    public void setRevisionaryBonus(String revisionaryBonus) {
        this.revisionaryBonus = revisionaryBonus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public void setTotAccBonus(String totAccBonus) {
        this.totAccBonus = totAccBonus;
    }

    public void setResponse(boolean response) {
        isResponse = response;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setViewBonusResponse(ArrayList<ViewBonusResponse> viewBonusResponse) {
        this.viewBonusResponse = viewBonusResponse;
    }
}
