/*
 * Holds the inputs of a child marriage plan calculation (an investment amount, term, expected
 * return and a radio choice) as strings set once by the constructor.
 */
package com.valletra.iciciprulife.needanalysis.model;

public class NeedChildMarriageRequest {

    /**
     * Fields are package-private, so same-package code can read them directly.
     */
    String planName;
    String inputInvestmentAmount;
    String investmentTerm;
    String expectedReturnonInvestment;
    String radiovalue;


    public NeedChildMarriageRequest(String planName, String inputInvestmentAmount, String investmentTerm, String expectedReturnonInvestment, String radiovalue) {
        this.planName = planName;
        this.inputInvestmentAmount = inputInvestmentAmount;
        this.investmentTerm = investmentTerm;
        this.expectedReturnonInvestment = expectedReturnonInvestment;
        this.radiovalue = radiovalue;
    }

}
