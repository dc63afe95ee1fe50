/*
 * Holds need analysis inputs as strings, with one constructor per input shape: one for age, income
 * and a radio choice, and one for a cost-based goal with savings, term, inflation, return, a goal
 * horizon and a holiday option. Any field a constructor does not take stays null.
 */
package com.valletra.iciciprulife.needanalysis.model;

public class NeedAnalysisRequest {

    private String planName;
    private String monthlyExpense;
    private String retireAge;
    private String currentAge;
    private String annualIncome;
    private String radiovalue;
    private String currentCost;
    private String currentSavings;
    private String investmentTerm;
    private String expectedRateofInflation;
    private String expectedReturnonInvestment;
    private String holidayOption;
    private String goalAfter;

    /**
     * Fills only plan name, age, income and radio value.
     */
    public NeedAnalysisRequest(String planName, String currentAge, String annualIncome, String radiovalue) {
        this.planName = planName;
        this.currentAge = currentAge;
        this.annualIncome = annualIncome;
        this.radiovalue = radiovalue;
    }


    /**
     * goalAfter comes before holidayOption here, unlike the field order; as every argument is a
     * string, a swap would compile silently.
     */
    public NeedAnalysisRequest(String planName, String currentCost, String currentSavings, String investmentTerm, String expectedRateofInflation, String expectedReturnonInvestment, String goalAfter, String holidayOption) {
        this.planName = planName;
        this.currentCost = currentCost;
        this.currentSavings = currentSavings;
        this.investmentTerm = investmentTerm;
        this.expectedRateofInflation = expectedRateofInflation;
        this.expectedReturnonInvestment = expectedReturnonInvestment;
        this.goalAfter = goalAfter;
        this.holidayOption = holidayOption;

    }
}
