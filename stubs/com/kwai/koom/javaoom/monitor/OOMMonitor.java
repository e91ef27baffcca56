// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// the OOM monitor loop starts and stops; it never dumps a heap or reports.
package com.kwai.koom.javaoom.monitor;

public final class OOMMonitor {
    private static volatile boolean running;

    private OOMMonitor() {
    }

    public static void startLoop(boolean clearQueue, boolean postAtFront, long delayMillis) {
        running = true;
    }

    public static void stopLoop() {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }
}
