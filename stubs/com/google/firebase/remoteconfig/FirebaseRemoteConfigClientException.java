// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException (firebase-config): a failure on the
// client side.
package com.google.firebase.remoteconfig;

/**
 * A client-side Remote Config failure that passes every argument on to its parent.
 */
public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public FirebaseRemoteConfigClientException(String message, Code code) {
        super(message, code);
    }

    public FirebaseRemoteConfigClientException(String message, Throwable cause, Code code) {
        super(message, cause, code);
    }
}
