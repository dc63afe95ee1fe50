package com.valletra.iciciprulife.api.generic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The envelope of the generic service's replies.
 */
public class GenericResponse<T> {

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

    public ArrayList<T> getRespBody() {
        return respBody;
    }
}
