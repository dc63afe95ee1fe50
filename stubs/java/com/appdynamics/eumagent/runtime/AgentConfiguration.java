// Stand-in for the AppDynamics EUM agent's AgentConfiguration (an analytics service, not served by
// Maven Central): the settings that Instrumentation.start receives.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public class AgentConfiguration {
    public final String collectorURL;

    private AgentConfiguration(Builder builder) {
        collectorURL = builder.collectorURL;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String collectorURL;

        /**
         * This stub drops the app key, whereas the real builder keeps it in the configuration.
         */
        public Builder withAppKey(String appKey) {
            return this;
        }

        public Builder withContext(Context context) {
            return this;
        }

        public Builder withCollectorURL(String collectorURL) {
            this.collectorURL = collectorURL;
            return this;
        }

        public Builder withCompileTimeInstrumentationCheck(boolean check) {
            return this;
        }

        public Builder withLoggingEnabled(boolean enabled) {
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration(this);
        }
    }
}
