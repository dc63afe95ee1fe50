// Stand-in for Firebase Instance ID's InstanceIdResult (see FirebaseInstanceId for why).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
