/*
 * Mutable holder for one String field, text, annotated @NotNull.
 */
package com.melnorix.user.helper;

import org.jetbrains.annotations.NotNull;

public final class TextHolder {
    @NotNull
    public String text;
}
