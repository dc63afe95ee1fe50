/*
 * Logging entry points whose bodies are empty, so every call discards its tag and message.
 */
package com.valletra.iciciprulife.logger;

public class IpruLogger {

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void Log(String tag, String msg) {
    }
}
