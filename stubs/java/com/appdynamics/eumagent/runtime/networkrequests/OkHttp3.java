// Stand-in for the AppDynamics mobile agent's OkHttp3 request hook (com.appdynamics.eumagent.runtime),
// which the agent calls before an OkHttp request is built to tag it for monitoring. No agent runs
// here, so the hook leaves the request builder as it is.
package com.appdynamics.eumagent.runtime.networkrequests;

public class OkHttp3 {

    public static class Request {
        public static class Builder {
            public static class build {
                public static void Enter(Object requestBuilder) {
                }
            }
        }
    }
}
