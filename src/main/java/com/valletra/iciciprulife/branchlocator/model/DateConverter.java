/*
 * Converts between "yyyy-MM-dd" text and java.sql.Date using one shared US-locale formatter. Null
 * maps to null in both directions, and text that does not parse logs the stack trace and yields
 * null.
 */
package com.valletra.iciciprulife.branchlocator.model;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateConverter {

    static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static Date fromTimestamp(String value) {
        if (value != null) {
            try {
                // The parsed time of day is midnight in the default time zone; the Date keeps that
                // instant.
                return new Date(dateFormat.parse(value).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static String dateToTimestamp(Date date) {
        return date == null ? null : dateFormat.format(date);
    }
}
