/*
 * Builds log tags that start with "maps_" and fit within 23 characters. Every LOG* overload takes
 * a tag and message, some also a Throwable, and has an empty body.
 */
package com.weldazo.util;

/**
 * Log tag helpers; the logging methods are no-ops.
 */

public class LogUtils {

    private static final String LOG_PREFIX = "maps_";
    private static final int PREFIX_LENGTH = LOG_PREFIX.length();
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private static boolean loggingEnabled;

    private LogUtils() {
    }


    public static String makeLogTag(String str) {
        // The prefix is 5 characters, leaving 18. A name of up to 18 characters is kept whole.
        // Longer names are cut to 17, so a 30-character name yields a 22-character tag. A null str
        // throws NullPointerException.
        if (str.length() > MAX_LOG_TAG_LENGTH - PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - PREFIX_LENGTH - 1);
        }

        return LOG_PREFIX + str;
    }


    /**
     * Only the simple name is used, so the package is dropped. An anonymous class has an empty
     * simple name, giving just "maps_".
     */
    public static String makeLogTag(Class cls) {
        return makeLogTag(cls.getSimpleName());
    }


    public static void LOGD(final String tag, String message) {
    }

    public static void LOGD(final String tag, String message, Throwable cause) {
    }

    public static void LOGV(final String tag, String message) {
    }

    public static void LOGV(final String tag, String message, Throwable cause) {
    }

    public static void LOGI(final String tag, String message) {
    }

    public static void LOGI(final String tag, String message, Throwable cause) {
    }

    public static void LOGW(final String tag, String message) {
    }

    public static void LOGW(final String tag, String message, Throwable cause) {
    }

    public static void LOGE(final String tag, String message) {
    }

    public static void LOGE(final String tag, String message, Throwable cause) {
    }


}
