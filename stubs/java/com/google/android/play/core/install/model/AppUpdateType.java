// Stand-in for Play Core's AppUpdateType (the monolithic Play Core library is not served by Maven
// Central).
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
