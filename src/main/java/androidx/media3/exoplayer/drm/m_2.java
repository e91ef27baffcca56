/*
 * Static ExoMediaDrm helpers: a and b reject every call with UnsupportedOperationException, while
 * c accepts its arguments and does nothing.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.exoplayer.analytics.PlayerId;

import java.util.List;

public final class m_2 {
    public static List a(ExoMediaDrm exoMediaDrm) {
        throw new UnsupportedOperationException();
    }

    public static void b(ExoMediaDrm exoMediaDrm, byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    public static void c(ExoMediaDrm exoMediaDrm, byte[] bytes, PlayerId playerId) {
    }
}
