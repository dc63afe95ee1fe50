/*
 * Holds the reply of an OTP generation call as Gson maps it from JSON: the OTP record's
 * identifiers, status, attempt count, timestamps, delivery flags, expiry and message. The class
 * has only the implicit no-argument constructor, so keys absent from the JSON leave Java defaults:
 * 0 for numbers, false for generateNewOTP, and null for objects and strings.
 */
package com.valletra.iciciprulife.statements.searchstatements.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateOTPResponse {

    @SerializedName("otpRequestTransactionId")
    @Expose
    private int otpRequestTransactionId;
    @SerializedName("baseOTP")
    @Expose
    private BaseOTP baseOTP;
    @SerializedName("otpReqOtpno")
    @Expose
    private String otpReqOtpno;
    @SerializedName("otpReqStatus")
    @Expose
    private String otpReqStatus;
    @SerializedName("otpReqFunctionality")
    @Expose
    private String otpReqFunctionality;
    @SerializedName("otpReqAttempts")
    @Expose
    private int otpReqAttempts;
    /**
     * Both times are held as long values taken straight from JSON; no unit conversion happens
     * here.
     */
    @SerializedName("otpReqCreatedTime")
    @Expose
    private long otpReqCreatedTime;
    @SerializedName("otpReqUpdatedTime")
    @Expose
    private long otpReqUpdatedTime;
    @SerializedName("mailSentFlag")
    @Expose
    private String mailSentFlag;
    @SerializedName("smsSentFlag")
    @Expose
    private String smsSentFlag;
    /**
     * A plain int, so an absent key reads as 0.
     */
    @SerializedName("otpReqExpiryTimeInMin")
    @Expose
    private int otpReqExpiryTimeInMin;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Read through isGenerateNewOTP, the boolean getter form; false when the key is absent.
     */
    @SerializedName("generateNewOTP")
    @Expose
    private boolean generateNewOTP;

    public int getOtpRequestTransactionId() {
        return otpRequestTransactionId;
    }

    public void setOtpRequestTransactionId(int otpRequestTransactionId) {
        this.otpRequestTransactionId = otpRequestTransactionId;
    }

    public BaseOTP getBaseOTP() {
        return baseOTP;
    }

    public void setBaseOTP(BaseOTP baseOTP) {
        this.baseOTP = baseOTP;
    }

    public String getOtpReqOtpno() {
        return otpReqOtpno;
    }

    public void setOtpReqOtpno(String otpReqOtpno) {
        this.otpReqOtpno = otpReqOtpno;
    }

    public String getOtpReqStatus() {
        return otpReqStatus;
    }

    public void setOtpReqStatus(String otpReqStatus) {
        this.otpReqStatus = otpReqStatus;
    }

    public String getOtpReqFunctionality() {
        return otpReqFunctionality;
    }

    public void setOtpReqFunctionality(String otpReqFunctionality) {
        this.otpReqFunctionality = otpReqFunctionality;
    }

    public int getOtpReqAttempts() {
        return otpReqAttempts;
    }

    public void setOtpReqAttempts(int otpReqAttempts) {
        this.otpReqAttempts = otpReqAttempts;
    }

    public long getOtpReqCreatedTime() {
        return otpReqCreatedTime;
    }

    /**
     * Takes an int that is widened to the long field. This setter stays within the int range,
     * while Gson can fill the field with any long.
     */
    public void setOtpReqCreatedTime(int otpReqCreatedTime) {
        this.otpReqCreatedTime = otpReqCreatedTime;
    }

    public long getOtpReqUpdatedTime() {
        return otpReqUpdatedTime;
    }

    /**
     * Same int-to-long widening as setOtpReqCreatedTime.
     */
    public void setOtpReqUpdatedTime(int otpReqUpdatedTime) {
        this.otpReqUpdatedTime = otpReqUpdatedTime;
    }

    public String getMailSentFlag() {
        return mailSentFlag;
    }

    public void setMailSentFlag(String mailSentFlag) {
        this.mailSentFlag = mailSentFlag;
    }

    public String getSmsSentFlag() {
        return smsSentFlag;
    }

    public void setSmsSentFlag(String smsSentFlag) {
        this.smsSentFlag = smsSentFlag;
    }

    public int getOtpReqExpiryTimeInMin() {
        return otpReqExpiryTimeInMin;
    }

    public void setOtpReqExpiryTimeInMin(int otpReqExpiryTimeInMin) {
        this.otpReqExpiryTimeInMin = otpReqExpiryTimeInMin;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isGenerateNewOTP() {
        return generateNewOTP;
    }

    public void setGenerateNewOTP(boolean generateNewOTP) {
        this.generateNewOTP = generateNewOTP;
    }
}
