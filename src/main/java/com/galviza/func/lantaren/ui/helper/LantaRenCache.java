package com.galviza.func.lantaren.ui.helper;

import com.galviza.audiolive.common.utils.AppHelper;

import java.util.ArrayList;

import share.ShareTarget;

import org.jetbrains.annotations.NotNull;

/**
 * Process-wide static state that every user of this class shares.
 */
public final class LantaRenCache {
    /**
     * These lists are never reassigned but stay mutable, and ArrayList does no locking of its own.
     */
    @NotNull
    public static final ArrayList<ShareTarget> pendingInvites = new ArrayList<>();

    @NotNull
    public static final ArrayList<ShareTarget> sentInvites = new ArrayList<ShareTarget>();

    @NotNull
    public static String deviceId = AppHelper.getLanguage2();
}
