package com.valletra.iciciprulife.statements.searchstatements.model;

/**
 * The "baseOTP" block of the OTP generation reply; the app keeps it but reads none of its fields.
 */
public class BaseOTP {
}
