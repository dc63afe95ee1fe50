package com.valletra.iciciprulife.api.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The envelope of the REST replies: a code, a message ("SUCCESS" when the call worked) and the
 * list of results.
 */
public class BaseResponse<T> {

    @SerializedName("respCode")
    private String respCode;

    @SerializedName("respMsg")
    private String respMsg;

    @SerializedName("respBody")
    private ArrayList<T> respBody;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    /**
     * Null when the reply has no respBody field, because Gson leaves a missing field unset.
     */
    public ArrayList<T> getRespBody() {
        return respBody;
    }
}
