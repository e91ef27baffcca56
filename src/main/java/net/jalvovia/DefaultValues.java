/*
 * Exposes one integer constant, ZERO, set to zero in a static initializer.
 */
package net.jalvovia;

public final class DefaultValues {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
