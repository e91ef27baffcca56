/*
 * Stateless Consumer that passes each DrmSessionEventListener.EventDispatcher it receives to
 * DefaultDrmSession.b.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.common.util.Consumer;

public final class b_2 implements Consumer {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        DefaultDrmSession.b((DrmSessionEventListener.EventDispatcher) obj);
    }
}
