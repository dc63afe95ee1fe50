package com.weldazo.services;

public final class BuildConfig {
    public static final String GIT_REVISION = "5.5.0";
    public static final String VERSION = "5.5.0";

}
