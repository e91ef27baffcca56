/*
 * Immutable holder for one string set at construction.
 */
package com.galviza.audiolive.common.utils;

public final class NameHolder {
    public final String value;

    public NameHolder(String value) {
        this.value = value;
    }
}
