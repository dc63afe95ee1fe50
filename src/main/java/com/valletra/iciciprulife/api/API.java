package com.valletra.iciciprulife.api;

/**
 * Addresses of the insurer's services. Every one is built from a single setting, the system
 * property "ipru.server.url" (by default the stand-in server on this machine); the HTTPS services
 * listen on the same host, one port above.
 */
public class API {

    /**
     * Read once, at class initialisation. Setting the property after this class loads changes none
     * of these addresses.
     */
    public static final String BASE_URL = System.getProperty("ipru.server.url", "http://localhost:8089");

    public static final String HTTPS_BASE_URL = "https://" + java.net.URI.create(BASE_URL).getHost() + ":"
            + (java.net.URI.create(BASE_URL).getPort() + 1);

    /** REST roots of the Retrofit services; each ends with a slash. */
    public static class REST {
        public static final String CUSTOMER = BASE_URL + "/customer/";
        public static final String CUSTOMER_OLD = BASE_URL + "/customer-old/";
        public static final String CUSTOMER_OPT_IN = BASE_URL + "/optin/";
        public static final String MAIN = BASE_URL + "/main/";
        public static final String FCM = BASE_URL + "/fcm/";
        public static final String GENERIC = BASE_URL + "/generic/";
    }

    public static class URL {
        /**
         * Unlike the REST roots, this has no trailing slash.
         */
        public static final String SOLBOL_URL = BASE_URL + "/solbol";
    }

    public static class WebService {
        public static final String APP_LOGIN_URL = BASE_URL + "/soap/authenticate";
        /**
         * Only this and the document upload use the HTTPS address; the other services stay on
         * BASE_URL.
         */
        public static final String APP_NUMBER_VERIFICATION_SERVICE_URL = HTTPS_BASE_URL + "/soap/appNumberVerification";
        public static final String APP_DOCUMENT_UPLOAD_SERVICE_URL = HTTPS_BASE_URL + "/soap/documentUpload";
        public static final String APP_SSO_URL = BASE_URL + "/web/sso";
        public static final String BUYNOW_SERVICE_URL = BASE_URL + "/web/buyNow";
        public static final String APPTRACKER_SERVICE_URL = BASE_URL + "/web/appTracker";
        public static final String CLAIM_INTIMATION = BASE_URL + "/web/claimIntimation";
        public static final String API_FEEDBACK_PAGE = BASE_URL + "/web/feedback";
        public static final String TERM_AND_CONDITION_URL = BASE_URL + "/web/termsAndConditions";
        public static final String DISCLIAMER_URL = BASE_URL + "/web/disclaimer";
        public static final String PGI_URL = BASE_URL + "/pgi/pay";
        /**
         * The image roots end with a slash so a file name can be appended directly.
         */
        public static final String IMAGE_BASE_URL = BASE_URL + "/images/";
        public static final String IMAGE_URL_PAYMENT = BASE_URL + "/images/payment/";
        public static final String IMAGE_URL_POLICIES = BASE_URL + "/images/policies/";
    }
}
