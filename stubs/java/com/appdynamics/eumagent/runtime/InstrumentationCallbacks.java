// Stand-in for AppDynamics' EUM agent runtime (com.appdynamics.eumagent.runtime), which no
// registry serves. Instrumented code calls this in place of View.setOnClickListener; here it
// only sets that listener.
package com.appdynamics.eumagent.runtime;

import android.view.View;

public class InstrumentationCallbacks {
    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
