/*
 * Builds a small JSON string from two values and holds a shared static string-to-integer map.
 */
package com.galviza.audiolive.common.service;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class RoomLocationUtils {

    @NotNull
    public final static HashMap<String, Integer> cache = new HashMap();


    /**
     * Returns null if either argument is null. Both are inserted unquoted, so each must already be
     * a valid JSON value; "3" and "2" give {"refresh_times":3,"room_location":2}.
     */
    public static String buildRefreshJson(String refreshTimes, String roomLocation) {
        if (refreshTimes == null || roomLocation == null) {
            return null;
        }
        return "{\"refresh_times\":" + refreshTimes + ",\"room_location\":" + roomLocation + "}";
    }


}
