/*
 * Adapts the platform MediaDrm expiration callback to an ExoMediaDrm listener. Each update is
 * passed unchanged to FrameworkMediaDrm.a, together with the FrameworkMediaDrm and the listener
 * captured at construction.
 */
package androidx.media3.exoplayer.drm;

import android.media.MediaDrm;

public final class o_2 implements MediaDrm.OnExpirationUpdateListener {
    public final FrameworkMediaDrm a;
    public final ExoMediaDrm.OnExpirationUpdateListener b;

    public o_2(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnExpirationUpdateListener onExpirationUpdateListener) {
        this.a = frameworkMediaDrm;
        this.b = onExpirationUpdateListener;
    }

    @Override // android.media.MediaDrm.OnExpirationUpdateListener
    public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTime) {
        FrameworkMediaDrm.a(this.a, this.b, mediaDrm, sessionId, expirationTime);
    }
}
