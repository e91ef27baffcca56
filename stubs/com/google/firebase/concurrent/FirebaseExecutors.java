// Stand-in for Firebase's FirebaseExecutors (firebase-common): shared executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class FirebaseExecutors {
    private static final Executor DIRECT = Runnable::run;

    private FirebaseExecutors() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}
