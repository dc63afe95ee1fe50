package com.valletra.iciciprulife.myPolicies.ui.details;

/**
 * One title/value row of the policy snapshot.
 */
class PolicyDetailModel {

    private final String title;
    private final String value;

    PolicyDetailModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
