/*
 * Holds an encrypted payload string and an authorization string, which Gson maps to the JSON keys
 * encryptedThirdPartyBean and autherization. The class also extends org.json.JSONObject, but
 * neither constructor puts anything into the JSONObject's own key map. That map stays empty unless
 * a caller adds keys directly, apart from these two fields.
 */
package com.valletra.iciciprulife.myPolicies.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class MyPolicyRequest extends JSONObject {
    @SerializedName("encryptedThirdPartyBean")
    @Expose
    private String encryptedThirdPartyBean;

    /**
     * The annotation string, spelled autherization, is the exact JSON key Gson writes and reads,
     * so editing it changes the key on the wire.
     */
    @SerializedName("autherization")
    @Expose
    private String autherization;

    /**
     * Leaves both fields null, so a request built this way must be filled through the setters
     * before use.
     */
    public MyPolicyRequest(){

    }

    public MyPolicyRequest(String encryptedThirdPartyBean, String autherization){
        this.encryptedThirdPartyBean = encryptedThirdPartyBean;
        this.autherization = autherization;
    }

    public String getEncryptedThirdPartyBean() {
        return encryptedThirdPartyBean;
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
