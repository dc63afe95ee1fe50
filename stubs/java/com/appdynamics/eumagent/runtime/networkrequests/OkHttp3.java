// Stand-in for the AppDynamics EUM agent's OkHttp3 hook (an analytics service, not served by Maven
// Central): called before an OkHttp request is built; it records nothing.
package com.appdynamics.eumagent.runtime.networkrequests;

public class OkHttp3 {
    public static class Request {
        public static class Builder {
            public static class build {
                public static void Enter(okhttp3.Request.Builder builder) {
                }
            }
        }
    }
}
