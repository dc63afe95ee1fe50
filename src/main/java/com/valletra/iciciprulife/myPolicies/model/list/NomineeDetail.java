/*
 * Read-only Gson model for one nominee record in PolicyObj's nomineeList, holding client
 * identifiers, gender, nominee name, share and policy number, all as strings. It has no setters,
 * so its values are filled when Gson deserialises the private fields.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NomineeDetail implements Serializable {

    @SerializedName("assigneeClientId")
    private String assigneeClientId;
    @SerializedName("gender")
    private String gender;
    @SerializedName("jointLifeClientId")
    private String jointLifeClientId;
    @SerializedName("lifeAssuredClientId")
    private String lifeAssuredClientId;
    /**
     * The four newfield entries map JSON keys with exactly these names and are exposed only
     * through plain getters.
     */
    @SerializedName("newfield")
    private String newfield;
    @SerializedName("newfield1")
    private String newfield1;
    @SerializedName("newfield2")
    private String newfield2;
    @SerializedName("newfield3")
    private String newfield3;
    /**
     * The share is kept as text in whatever form the JSON sends, so any arithmetic needs parsing
     * by the caller first.
     */
    @SerializedName("nominationShare")
    private String nominationShare;
    @SerializedName("nomineeName")
    private String nomineeName;
    @SerializedName("policyNo")
    private String policyNo;

    public String getAssigneeClientId() {
        return assigneeClientId;
    }

    public String getGender() {
        return gender;
    }

    public String getJointLifeClientId() {
        return jointLifeClientId;
    }

    public String getLifeAssuredClientId() {
        return lifeAssuredClientId;
    }

    public String getNewfield() {
        return newfield;
    }

    public String getNewfield1() {
        return newfield1;
    }

    public String getNewfield2() {
        return newfield2;
    }

    public String getNewfield3() {
        return newfield3;
    }

    public String getNominationShare() {
        return nominationShare;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public String getPolicyNo() {
        return policyNo;
    }
}
