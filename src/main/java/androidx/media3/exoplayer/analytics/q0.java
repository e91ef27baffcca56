/*
 * Guava Supplier that calls DefaultPlaybackSessionManager.a on every get and returns the result.
 */
package androidx.media3.exoplayer.analytics;

import com.google.common.base.Supplier;

public final class q0 implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DefaultPlaybackSessionManager.a();
    }
}
