/*
 * Provides one eagerly created shared instance of a class that has no state.
 */
package net.jalvovia;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
