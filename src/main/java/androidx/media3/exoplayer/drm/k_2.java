/*
 * Supplies static no-op defaults for a DrmSessionManager: b and c do nothing, and the deprecated d
 * returns DRM_UNSUPPORTED.
 */
package androidx.media3.exoplayer.drm;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;

public final class k_2 {

    // Reads DRM_UNSUPPORTED when this class is initialized.
    static {
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    /**
     * Ignores all three arguments and returns the EMPTY reference for any format, including null
     * dispatchers.
     */
    public static DrmSessionManager.DrmSessionReference a(DrmSessionManager drmSessionManager, @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void b(DrmSessionManager drmSessionManager) {
    }

    public static void c(DrmSessionManager drmSessionManager) {
    }

    @Deprecated
    public static DrmSessionManager d() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
