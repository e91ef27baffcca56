/*
 * Keeps one shared, unsynchronized HashMap from int keys to long values.
 */
package com.galviza.audiolive.common.utils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class LongValueCache {
    @NotNull
    public static final HashMap<Integer, Long> longCache = new HashMap<>();
}
