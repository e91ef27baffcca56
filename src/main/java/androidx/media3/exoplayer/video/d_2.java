/*
 * Supplier whose get() returns whatever the static a() of the reflective default video frame
 * processor factory returns.
 */
package androidx.media3.exoplayer.video;

import com.google.common.base.Supplier;

public final class d_2 implements Supplier {
    @Override
    public final Object get() {
        return MediaCodecVideoRenderer.ReflectiveDefaultVideoFrameProcessorFactory.a();
    }
}
