package com.valletra.iciciprulife.utils;

/**
 * Format checks of the ID numbers a customer types (CKYC details of a document).
 */
public class AppFormValidation {

    /**
     * True for null and for text of only whitespace, e.g. "   ".
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Letters and digits only, with at least one digit. */
    public static boolean isPassportValid(String value) {
        // An empty string fails because the pattern needs at least one digit.
        return value != null && value.matches("[A-Za-z0-9]*[0-9][A-Za-z0-9]*");
    }

    /** Letters and digits only, with both at least one letter and at least one digit. */
    public static boolean isTwoCharAlphaNumericIDValid(String value) {
        // The first pattern limits the characters, and the other two each need one letter and one
        // digit somewhere. E.g. "AB12" passes and "1234" fails.
        return value != null && value.matches("[A-Za-z0-9]+") && value.matches(".*[A-Za-z].*") && value.matches(".*[0-9].*");
    }

    /** Letters and digits only; letters alone or digits alone will do. */
    public static boolean isOneCharAlphaNumericIDValid(String value) {
        return value != null && value.matches("[A-Za-z0-9]+");
    }

    /** A PAN: five capital letters, four digits and a capital letter, e.g. ABCDE1234F. */
    public static boolean isAllIndiaPANIDValid(String value) {
        // matches() tests the whole string, so lower case or extra characters fail, e.g.
        // "abcde1234f".
        return value != null && value.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }
}
