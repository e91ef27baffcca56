/*
 * Process-wide flags; only ready is volatile, so its writes are visible across threads.
 */
package app.util2;

import org.jetbrains.annotations.NotNull;

public final class AppState {
    public static volatile boolean ready;
    public static boolean enabled;
    @NotNull
    public static final AppState INSTANCE = new AppState();
}
