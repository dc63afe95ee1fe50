/*
 * Carries a calculation reply made of a code, a message and a body, all kept as strings and read
 * only through getters.
 */
package com.valletra.iciciprulife.needanalysis.model;

import com.google.gson.annotations.SerializedName;

public class NeedAnalysisCalResponse {

    /**
     * SerializedName ties each field to the JSON key that Gson reads when it fills this object.
     */
    @SerializedName("respCode")
    private String respCode;

    @SerializedName("respMsg")
    private String respMsg;

    @SerializedName("respBody")
    private String respBody;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getRespBody() {
        return respBody;
    }

}
