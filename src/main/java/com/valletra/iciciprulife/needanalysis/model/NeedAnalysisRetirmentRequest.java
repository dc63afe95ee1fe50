/*
 * Holds retirement planning inputs (ages, term, monthly expense, expected return, inflation,
 * savings and plan name) as strings, set once through the constructor with no parsing or checks.
 */
package com.valletra.iciciprulife.needanalysis.model;

public class NeedAnalysisRetirmentRequest {

    private String currentAge;
    private String retireAge;
    private String monthlyExpense;
    private String currentSavings;
    private String expectedRateofInflation;
    private String investmentTerm;

    private String planName;

    private String expectedReturnonInvestment;


    /**
     * The argument order differs from the field order, and since all eight are strings, passing
     * them in field order would compile but mix up values such as retireAge and investmentTerm.
     */
    public NeedAnalysisRetirmentRequest(String planName, String currentAge, String retireAge, String investmentTerm, String monthlyExpense, String expectedReturnonInvestment, String expectedRateofInflation, String currentSavings) {
        this.planName = planName;
        this.currentAge = currentAge;
        this.retireAge = retireAge;
        this.investmentTerm = investmentTerm;
        this.monthlyExpense = monthlyExpense;
        this.expectedReturnonInvestment = expectedReturnonInvestment;
        this.expectedRateofInflation = expectedRateofInflation;
        this.currentSavings = currentSavings;
    }


}
