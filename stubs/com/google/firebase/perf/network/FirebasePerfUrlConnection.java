// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf; the real one reports to Firebase):
// returns the connection unchanged and measures nothing.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
