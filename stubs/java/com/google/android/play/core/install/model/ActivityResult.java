// Stand-in for Play Core's install.model.ActivityResult (the monolithic Play Core library is not
// served by Maven Central): the result code of a failed in-app update.
package com.google.android.play.core.install.model;

public class ActivityResult {
    public static final int RESULT_IN_APP_UPDATE_FAILED = 1;
}
