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
     * The share sheet's entries (preset ones and the apps found once per process) and the
     * third-party apps among them. These lists are never reassigned but stay mutable, and
     * ArrayList does no locking of its own.
     */
    @NotNull
    public static final ArrayList<ShareTarget> mSentPlatform = new ArrayList<>();

    @NotNull
    public static final ArrayList<ShareTarget> mThirdPartyPlatform = new ArrayList<ShareTarget>();

    @NotNull
    public static String deviceId = AppHelper.getLanguage2();

    /** The app language the share entries were built for; a change rebuilds them. */
    public static String mLanguage = null;
}
