// Stand-in for Play Core's AppUpdateInfo (the monolithic Play Core library is not served by Maven
// Central): whether the store offers an update, and which kinds of update it allows.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** No kind of update is allowed when none is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
