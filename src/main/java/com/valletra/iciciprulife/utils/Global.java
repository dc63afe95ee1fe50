/*
 * Holds the user's identifiers, which the analytics helpers read or default to "NA".
 */
package com.valletra.iciciprulife.utils;

public class Global {
    public static String clientId = "";
    public static String emailId = "";
    public static String mobileNo = "";
}
