// Stand-in for the AppDynamics EUM agent's Instrumentation (an analytics service, not served by
// Maven Central). There is no collector here: start only notes that nothing is reported, and never
// stops the app.
package com.appdynamics.eumagent.runtime;

import android.util.Log;

public class Instrumentation {
    private static final String TAG = "AppDynamics";

    public static void start(AgentConfiguration configuration) {
        Log.i(TAG, "stand-in agent: nothing is sent to " + configuration.collectorURL);
    }

    /**
     * Ignored here; the real agent keeps it.
     */
    public static void setUserData(String key, String value) {
    }
}
