// Stand-in for the UserExperior session-recording SDK (an analytics service, not served by Maven
// Central). Nothing is recorded here, so no session starts: the listener is never called and there
// is no session URL.
package com.userexperior;

import android.content.Context;

import java.util.HashMap;

public class UserExperior {

    public interface UserExperiorListener {
        void onUserExperiorStarted();
    }

    public static void startRecording(Context context, String appKey) {
    }

    public static void setUserExperiorListener(UserExperiorListener listener) {
    }

    public static String getSessionUrl(String source) {
        return null;
    }

    public static void setUserIdentifier(String userIdentifier) {
    }

    public static void setUserProperties(HashMap<String, Object> properties) {
    }

    public static void logMessage(String message) {
    }

    public static void startTimer(String timerName) {
    }

    public static void endTimer(String timerName) {
    }
}
