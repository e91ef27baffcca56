/*
 * Process-wide static map from string keys to sources, where put replaces any earlier value for
 * the same key.
 */
package com.galviza.func.lantaren.ui.roomlist;

import java.util.HashMap;

public final class StringPairStore {
    public static final HashMap<String, String> entries = new HashMap<>();

    public static void put(String key, String source) {
        entries.put(key, source);
    }
}
