// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not
// served by Maven Central, and it needs the Firebase back end): the service that subclasses extend
// to receive new tokens and messages. Nothing delivers messages here; a caller may hand one to
// onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
