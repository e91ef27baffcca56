/*
 * Applies Kotlin-style default arguments to previewProfileUnlockBadges, where bits of the mask i
 * choose which trailing strings become null before forwarding to the service.
 */
package com.galviza.audiolive.common.service;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Default parameter values required for {@link #previewProfileUnlockBadges}, as in Kotlin.
 */
public final class BadgePreviewServiceDefaults {

    static {
        // Initialises the service's companion
        BadgePreviewService.Companion companion = BadgePreviewService.Companion;
    }

public static void previewProfileUnlockBadges(BadgePreviewService service, FragmentManager fragmentManager, String str, String str1, List list, String str2, String str3, String str4, Function1 function1, int i, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: previewProfileUnlockBadges");
        }
        // Bit 32 nulls str3 and bit 64 nulls str4; other arguments pass unchanged. Example: i = 96
        // sends both as null. A non-null marker throws instead.
        service.previewProfileUnlockBadges(fragmentManager, str, str1, list, str2, (i & 32) != 0 ? null : str3, (i & 64) != 0 ? null : str4, function1);
    }
}
