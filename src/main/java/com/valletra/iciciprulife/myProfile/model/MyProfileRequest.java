/*
 * Gson request body with two string fields, encryptedThirdPartyBean and autherization, serialized
 * under exactly those keys. Renaming the Java fields leaves the JSON keys unchanged, because the
 * keys come from SerializedName.
 */
package com.valletra.iciciprulife.myProfile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileRequest {

    @Expose
    @SerializedName("encryptedThirdPartyBean")
    private String encryptedThirdPartyBean;

    @Expose
    @SerializedName("autherization")
    private String autherization;

    public String getEncryptedThirdPartyBean() {
        return encryptedThirdPartyBean;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public MyProfileRequest() {
    }

    public MyProfileRequest(String encryptedThirdPartyBean, String autherization) {
        this.encryptedThirdPartyBean = encryptedThirdPartyBean;
        this.autherization = autherization;
    }

    public void setEncryptedThirdPartyBean(String encryptedThirdPartyBean) {
        this.encryptedThirdPartyBean = encryptedThirdPartyBean;
    }

    public String getAutherization() {
        return autherization;
    }

    public void setAutherization(String autherization) {
        this.autherization = autherization;
    }
}
