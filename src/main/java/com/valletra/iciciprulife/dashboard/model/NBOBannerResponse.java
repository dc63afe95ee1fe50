/*
 * Gson fills this reply from the NBO banner JSON: the outer object holds a status string and a
 * nested ResponseObject with the customer's details and the quoted plan's values. Every detail is
 * kept as a String exactly as sent, even values that read as numbers such as age, income, term and
 * sum assured, so any caller doing arithmetic must parse them and handle blanks. There are no
 * setters, so the fields are filled only by deserialization. A key missing from the JSON leaves
 * its field null.
 */
package com.valletra.iciciprulife.dashboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the NBO banner call: a status ("SUCCESS" or "FAILURE") and the offer made to the
 * customer, which fills the first banner card and the calculator link.
 */
public class NBOBannerResponse {

    /**
     * Kept as raw text; this class does not check it against SUCCESS or FAILURE, so any other
     * value passes through unchanged.
     */
    @SerializedName("responseStatus")
    private String responseStatus;

    /**
     * Null when the reply has no responseObject key, so check it before calling its getters.
     */
    @SerializedName("responseObject")
    private ResponseObject responseObject;

    public String getResponseStatus() {
        return responseStatus;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    /**
     * Static nested class, so Gson can create it without an outer NBOBannerResponse instance; each
     * field name maps one to one to a JSON key.
     */
    public static class ResponseObject {
        @SerializedName("customerDob")
        private String customerDob;
        @SerializedName("clientNumber")
        private String clientNumber;
        @SerializedName("customerGender")
        private String customerGender;
        @SerializedName("customerFirstName")
        private String customerFirstName;
        @SerializedName("customerLastName")
        private String customerLastName;
        /**
         * Age arrives as text beside the date of birth, and the two are not checked against each
         * other here.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("email")
        private String email;
        @SerializedName("income")
        private String income;
        @SerializedName("tobacco")
        private String tobacco;
        @SerializedName("term")
        private String term;
        @SerializedName("premiumPaymentOption")
        private String premiumPaymentOption;
        @SerializedName("premiumPaymentTerm")
        private String premiumPaymentTerm;
        @SerializedName("product1SumAssured")
        private String product1SumAssured;
        @SerializedName("adhb")
        private String adhb;
        @SerializedName("cibenefit")
        private String cibenefit;
        @SerializedName("modeOfPayment")
        private String modeOfPayment;
        @SerializedName("lifeCoverOption")
        private String lifeCoverOption;

        public String getCustomerDob() {
            return customerDob;
        }

        public String getClientNumber() {
            return clientNumber;
        }

        public String getCustomerGender() {
            return customerGender;
        }

        public String getCustomerFirstName() {
            return customerFirstName;
        }

        public String getCustomerLastName() {
            return customerLastName;
        }

        public String getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getIncome() {
            return income;
        }

        public String getTobacco() {
            return tobacco;
        }

        public String getTerm() {
            return term;
        }

        public String getPremiumPaymentOption() {
            return premiumPaymentOption;
        }

        public String getPremiumPaymentTerm() {
            return premiumPaymentTerm;
        }

        public String getProduct1SumAssured() {
            return product1SumAssured;
        }

        public String getAdhb() {
            return adhb;
        }

        public String getCibenefit() {
            return cibenefit;
        }

        public String getModeOfPayment() {
            return modeOfPayment;
        }

        public String getLifeCoverOption() {
            return lifeCoverOption;
        }
    }
}
