/*
 * Holds one shared instance in its static field a and nothing else.
 */
package com.google.firebase.sessions;

import org.jetbrains.annotations.NotNull;

public final class a0_2 {
    @NotNull
    public static final a0_2 a = new a0_2();
}
