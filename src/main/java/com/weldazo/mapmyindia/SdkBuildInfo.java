/*
 * Holds fixed build settings as private static values: package name, debug flag, build type,
 * flavor and version.
 */
package com.weldazo.mapmyindia;

public final class SdkBuildInfo {

    private static String packageName = "com.weldazo.mapmyindia";
    private static boolean debugEnabled = false;
    private static String buildType = "release";
    private static String flavor = "";
    private static int versionCode = 1;
    private static String versionName = "1.0";

}
