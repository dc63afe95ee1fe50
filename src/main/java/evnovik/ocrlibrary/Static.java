/*
 * Holds sixteen String constants naming document kinds and one mutable Boolean flag. Every string
 * is produced by Application.qqEehuEq when the class loads, so none of them is a compile-time
 * constant: they can't be used as switch case labels and are read at runtime. The static block
 * makes a call with invoke(true, 35) through selector 2937.
 */
package evnovik.ocrlibrary;

public class Static {
    public static final String AADHAAR_FRONT_AND_BACK = Application.qqEehuEq("");
    public static final String BACK_AAHDAAR_CARD = Application.qqEehuEq("");
    public static final String BACK_PASSPORT = Application.qqEehuEq("");
    public static final String BACK_VOTER_ID = Application.qqEehuEq("");
    public static final String BANKSTATEMENT = Application.qqEehuEq("");
    public static final String CHEQUE = Application.qqEehuEq("");
    public static final String DRIVING_LICENCE = Application.qqEehuEq("");
    public static final String DRIVING_LICENCE_BACK = Application.qqEehuEq("");
    public static final String PAN_CARD = Application.qqEehuEq("");
    public static final String PAN_CARD_WITH_QR = Application.qqEehuEq("");
    public static final String PASSPORT = Application.qqEehuEq("");
    public static final String PASSPORT_FRONT_AND_BACK = Application.qqEehuEq("");
    /**
     * This is the only field that is not final, so any class can change it at runtime.
     */
    public static Boolean REQUIRED_ALERT;
    public static final String VOTER_FRONT_AND_BACK = Application.qqEehuEq("");
    public static final String VOTER_ID = Application.qqEehuEq("");
    public static final String AADHAAR_CARD = Application.qqEehuEq("");
    public static final String AADHAAR_CARD_WITH_QR = Application.qqEehuEq("");

    static {
        // The seventh OcrActivity listener uses the same selector with false.
        LibApplication.invoke_40(LibApplication.invoke(true, 35), 2937);
    }
}
