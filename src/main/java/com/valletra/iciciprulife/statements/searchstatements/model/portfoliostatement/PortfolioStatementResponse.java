/*
 * Top-level Gson target for a response whose body has one object under "PortfolioStatement". That
 * object is exposed as a PortfolioStatement through this getter and setter.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.portfoliostatement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortfolioStatementResponse {

    @SerializedName("PortfolioStatement")
    @Expose
    private PortfolioStatement portfolioStatement;

    public PortfolioStatement getPortfolioStatement() {
        return portfolioStatement;
    }

    public void setPortfolioStatement(PortfolioStatement portfolioStatement) {
        this.portfolioStatement = portfolioStatement;
    }

}
