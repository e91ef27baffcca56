/*
 * Forwards to ChatService.enterC2CChat, passing null for str3 when mask bit 8 is set and for str4
 * when bit 16 is set; a non-null marker throws before forwarding.
 */
package com.galviza.audiolive.common.service;

import android.content.Context;

/**
 * Default parameter values required for {@link #enterC2CChat}, as in Kotlin.
 */
public final class ChatServiceDefaults {

public static void enterC2CChat(ChatService service, Context context, String str, String str2, String str3, String str4, int i, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enterC2CChat");
        }
        service.enterC2CChat(context, str, str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4);
    }
}
