/*
 * Wraps a list of string payloads under "requestPayload"; downloadStatementReq fills it with one
 * encrypted string.
 */
package com.valletra.iciciprulife.statements.searchstatements.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatementDownloadRequestOld {

    /**
     * Starts null, so an instance left unset serializes without this key under Gson's default null
     * handling.
     */
    @SerializedName("requestPayload")
    @Expose
    private List<String> requestPayload = null;

    public StatementDownloadRequestOld() {
    }

    public StatementDownloadRequestOld(List<String> requestPayload) {
        this.requestPayload = requestPayload;
    }

    public List<String> getRequestPayload() {
        return requestPayload;
    }

    public void setRequestPayload(List<String> requestPayload) {
        this.requestPayload = requestPayload;
    }

}
