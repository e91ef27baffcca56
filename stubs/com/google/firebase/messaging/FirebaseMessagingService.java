// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging; real push delivery needs
// Play services): the service the app extends. Nothing delivers pushes here; a message handed to
// deliverMessage (as the system would) reaches onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    public void deliverMessage(RemoteMessage message) {
        onMessageReceived(message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
