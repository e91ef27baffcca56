package com.netease.caipiao.dcsdk.utils;

import com.netease.caipiao.dcsdk.log.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts failures of the SDK's own event cache (events lost to disk errors), for diagnosis: the
 * counts and sizes are logged and kept for the session.
 */
public final class DataDiagnoseUtils {
    private static final AtomicInteger ramCacheDumpFailures = new AtomicInteger();
    private static final AtomicInteger sdCacheReadFailures = new AtomicInteger();

    private DataDiagnoseUtils() {
    }

    /** A batch of {@code size} bytes could not be written to the disk cache. */
    public static void ramCacheDumpFailed(int size) {
        Logger.debug("diagnose", "ram cache dump failed (%d bytes, %d times)", size, ramCacheDumpFailures.incrementAndGet());
    }

    /** A cached batch of {@code size} bytes could not be read back. */
    public static void readSdCacheFailed(int size) {
        Logger.debug("diagnose", "sd cache read failed (%d bytes, %d times)", size, sdCacheReadFailures.incrementAndGet());
    }
}
