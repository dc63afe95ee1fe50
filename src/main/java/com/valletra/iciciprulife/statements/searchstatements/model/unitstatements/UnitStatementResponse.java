/*
 * Top-level Gson target for a response whose body has one object under "UnitStatement". That
 * object is exposed as a UnitStatement.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.unitstatements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnitStatementResponse {

    @SerializedName("UnitStatement")
    @Expose
    private UnitStatement unitStatement;

    public UnitStatement getUnitStatement() {
        return unitStatement;
    }

    public void setUnitStatement(UnitStatement unitStatement) {
        this.unitStatement = unitStatement;
    }

}
