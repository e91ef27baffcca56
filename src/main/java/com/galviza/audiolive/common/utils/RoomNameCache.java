/*
 * Process-wide static string slot; null until some code assigns it.
 */
package com.galviza.audiolive.common.utils;

public final class RoomNameCache {
    public static String current;
}
