/*
 * Forwards to EnterRoomService.enterRoom, applying Kotlin-style defaults chosen by the mask i; a
 * non-null marker throws before forwarding.
 */
package com.galviza.audiolive.common.service;

import android.content.Context;

/**
 * Default parameter values required for {@link #enterRoom}, as in Kotlin.
 */
public final class EnterRoomServiceDefaults {

public static void enterRoom(EnterRoomService service, Context context, Long l, boolean z, String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enterRoom");
        }
        // Bits 8 through 512 map in order to str through str7, each set bit passing null. Example:
        // i = 24 nulls str and str2.
        service.enterRoom(context, l, z, (i & 8) != 0 ? null : str, (i & 16) != 0 ? null : str2, (i & 32) != 0 ? null : str3, (i & 64) != 0 ? null : str4, (i & 128) != 0 ? null : str5, (i & 256) != 0 ? null : str6, (i & 512) != 0 ? null : str7);
    }
}
