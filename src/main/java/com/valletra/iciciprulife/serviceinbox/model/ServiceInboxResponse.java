/*
 * Holds one service request read from the service-inbox response, with JSON keys mapped to private
 * fields through SerializedName. There are no setters, so after Gson fills the fields, an instance
 * is read through its getters only. The list adapter uses the policy number, subtype, call id,
 * status and three date fields, and passes each date string through AppUtils.formatDateType3 for
 * display.
 */
package com.valletra.iciciprulife.serviceinbox.model;

import com.google.gson.annotations.SerializedName;

public class ServiceInboxResponse {

    /**
     * Filled from the JSON key policyNumber, not policyNo.
     */
    @SerializedName("policyNumber")
    private String policyNo;
    /**
     * Filled from the JSON key custId.
     */
    @SerializedName("custId")
    private String customerId;
    @SerializedName("mstCallType")
    private String mstCallType;
    @SerializedName("callCategory")
    private String callCategory;
    @SerializedName("callType")
    private String callType;
    @SerializedName("subType")
    private String subType;
    @SerializedName("source")
    private String source;
    @SerializedName("owner")
    private String owner;
    @SerializedName("expectClosureDateTime")
    private String expectClosureDateTime;
    /**
     * The list adapter compares this with "Open" and "Closed", ignoring case, to decide which date
     * goes in the second date column.
     */
    @SerializedName("callStatus")
    private String callStatus;
    @SerializedName("closureType")
    private String closureType;
    @SerializedName("recvdBy")
    private String recvdBy;
    /**
     * Kept as raw text; formatting for display happens in the adapter.
     */
    @SerializedName("recvdDateTime")
    private String recvdDateTime;
    @SerializedName("closedBy")
    private String closedBy;
    @SerializedName("lastUpdateBy")
    private String lastUpdateBy;
    /**
     * Shown in place of a closing date while the call is still open.
     */
    @SerializedName("lastUpdtDateTime")
    private String lastUpdtDateTime;
    @SerializedName("closeDesc")
    private String closeDesc;
    @SerializedName("referenceData")
    private String referenceData;
    /**
     * Shown as the closing date only when callStatus is Closed.
     */
    @SerializedName("closedDate")
    private String closedDate;
    @SerializedName("requestComplaintDescription")
    private String requestComplaintDescription;
    @SerializedName("tat")
    private String tat;
    /**
     * Displayed in the list as the reference id of the request.
     */
    @SerializedName("callId")
    private String callId;

    public String getPolicyNo() {
        return policyNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCallCategory() {
        return callCategory;
    }

    public String getMstCallType() {
        return mstCallType;
    }

    public String getCallType() {
        return callType;
    }

    public String getSubType() {
        return subType;
    }

    public String getOwner() {
        return owner;
    }

    public String getSource() {
        return source;
    }

    public String getExpectClosureDateTime() {
        return expectClosureDateTime;
    }

    /**
     * A null value makes the adapter's status comparison throw, so the server must always send
     * this key.
     */
    public String getCallStatus() {
        return callStatus;
    }

    public String getClosureType() {
        return closureType;
    }

    public String getRecvdBy() {
        return recvdBy;
    }

    public String getRecvdDateTime() {
        return recvdDateTime;
    }

    public String getClosedBy() {
        return closedBy;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    /**
     * Read by the adapter only for open calls.
     */
    public String getLastUpdtDateTime() {
        return lastUpdtDateTime;
    }

    public String getCloseDesc() {
        return closeDesc;
    }

    public String getReferenceData() {
        return referenceData;
    }

    /**
     * Read by the adapter only for closed calls.
     */
    public String getClosedDate() {
        return closedDate;
    }

    public String getRequestComplaintDescription() {
        return requestComplaintDescription;
    }

    public String getTat() {
        return tat;
    }

    /**
     * Returns the call id shown in each row's reference column.
     */
    public String getCallId() {
        return callId;
    }
}
