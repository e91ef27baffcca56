/*
 * Adapts the platform MediaDrm key status callback to an ExoMediaDrm listener. Each callback's
 * session id, key list and new-usable-key flag go to FrameworkMediaDrm.d unchanged, together with
 * the captured FrameworkMediaDrm and listener.
 */
package androidx.media3.exoplayer.drm;

import android.media.MediaDrm;

import java.util.List;

public final class q_2 implements MediaDrm.OnKeyStatusChangeListener {
    public final FrameworkMediaDrm a;
    public final ExoMediaDrm.OnKeyStatusChangeListener b;

    public q_2(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnKeyStatusChangeListener onKeyStatusChangeListener) {
        this.a = frameworkMediaDrm;
        this.b = onKeyStatusChangeListener;
    }

    @Override // android.media.MediaDrm.OnKeyStatusChangeListener
    public final void onKeyStatusChange(MediaDrm mediaDrm, byte[] sessionId, List keyInformation, boolean hasNewUsableKey) {
        FrameworkMediaDrm.d(this.a, this.b, mediaDrm, sessionId, keyInformation, hasNewUsableKey);
    }
}
