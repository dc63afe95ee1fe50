/*
 * Pairs one policy number with the financial years available for it, all as raw strings. Gson
 * builds one of these per element of the "StatementList" array in UnitStatement.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.unitstatements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatementList {

    @SerializedName("policyNo")
    @Expose
    private String policyNo;
    @SerializedName("financialYears")
    @Expose
    private List<String> financialYears = null;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * Gives the stored list itself: null if the JSON lacked "financialYears", otherwise the very
     * list Gson built, so caller edits change this object.
     */
    public List<String> getFinancialYears() {
        return financialYears == null ? null : financialYears;
    }

    public void setFinancialYears(List<String> financialYears) {
        this.financialYears = financialYears;
    }

}
