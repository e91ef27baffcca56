/*
 * Static DRM session helpers: a reports false for every session, and b swaps one possibly null
 * session reference for another.
 */
package androidx.media3.exoplayer.drm;

import androidx.annotation.Nullable;

public final class f {
    public static boolean a(DrmSession drmSession) {
        return false;
    }

    // Acquires the new session before releasing the previous one.
    public static void b(@Nullable DrmSession drmSession, @Nullable DrmSession drmSession2) {
        // Returning early when both references are the same, including both null, avoids an
        // acquire and release pair on one session.
        if (drmSession == drmSession2) {
            return;
        }
        if (drmSession2 != null) {
            drmSession2.acquire(null);
        }
        if (drmSession != null) {
            drmSession.release(null);
        }
    }
}
