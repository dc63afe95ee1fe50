/*
 * Lists the fund filters and maps a position to a filter name; for example, get(1) returns Equity.
 */
package com.valletra.iciciprulife.fundPerfomance.model;

public enum FundFilter {

    All, Equity, Balanced, Debt;

    public static String get(int index) {
        return values()[index].toString();
    }

}
