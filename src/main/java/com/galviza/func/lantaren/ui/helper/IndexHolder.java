/*
 * Wraps one int, fixed at construction, in an immutable object.
 */
package com.galviza.func.lantaren.ui.helper;

public final class IndexHolder {
    public final int value;

    public IndexHolder(int v) {
        this.value =v;
    }
}
