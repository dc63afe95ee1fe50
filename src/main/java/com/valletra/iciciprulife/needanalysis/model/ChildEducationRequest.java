/*
 * Holds the nine inputs of a child education plan calculation as strings, exactly as passed in;
 * nothing here parses, checks or converts them, so any number format rules belong to the code that
 * builds or reads the object.
 */
package com.valletra.iciciprulife.needanalysis.model;

public class ChildEducationRequest {

    private String planName;
    private String childName;
    private String childAspiration;
    private String educationAge;
    private String currentCost;
    private String currentSavings;
    private String investmentTerm;
    private String expectedReturnonInvestment;
    private String expectedRateofInflation;

    /**
     * All nine arguments are strings, so swapping two of them still compiles; callers must keep
     * this exact order.
     */
    public ChildEducationRequest(String planName, String childName, String childAspiration, String educationAge, String currentCost, String currentSavings, String investmentTerm, String expectedReturnonInvestment, String expectedRateofInflation) {
        this.planName = planName;
        this.childName = childName;
        this.childAspiration = childAspiration;
        this.educationAge = educationAge;
        this.currentCost = currentCost;
        this.currentSavings = currentSavings;
        this.investmentTerm = investmentTerm;
        this.expectedReturnonInvestment = expectedReturnonInvestment;
        this.expectedRateofInflation = expectedRateofInflation;
    }
}
