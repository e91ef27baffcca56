// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// the thread-leak monitor starts and stops; it never finds leaks.
package com.kwai.performance.overhead.thread.monitor;

public final class ThreadMonitor {
    private static volatile boolean tracking;

    private ThreadMonitor() {
    }

    public static void startTrackAsync() {
        tracking = true;
    }

    public static void stopTrack() {
        tracking = false;
    }

    public static boolean isTracking() {
        return tracking;
    }
}
