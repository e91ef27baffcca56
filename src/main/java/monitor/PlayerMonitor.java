/*
 * Callback for reporting a player event's success, cost and gap times, and error code.
 */
package monitor;

import org.jetbrains.annotations.NotNull;

public interface PlayerMonitor {
    void monitor(boolean success, @NotNull String event, int costSumTime, int gapTime, @NotNull String errorCode);
}
