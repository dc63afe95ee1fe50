// Stand-in for Play Core's AppUpdateManagerFactory (the monolithic Play Core library is not served
// by Maven Central).
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
