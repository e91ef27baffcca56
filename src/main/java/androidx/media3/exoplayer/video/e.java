/*
 * Holds eleven static methods, a through k, each taking a VideoRendererEventListener plus event
 * arguments and returning at once without reading either. Calling any of them, with any arguments
 * including null listeners or values, has no effect and throws nothing. The deprecated i takes
 * only a Format, while j also takes a DecoderReuseEvaluation that may be null.
 */
package androidx.media3.exoplayer.video;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public final class e {
    public static void a(VideoRendererEventListener videoRendererEventListener, int i, long j) {
    }

    public static void b(VideoRendererEventListener videoRendererEventListener, Object obj, long j) {
    }

    public static void c(VideoRendererEventListener videoRendererEventListener, Exception exc) {
    }

    public static void d(VideoRendererEventListener videoRendererEventListener, String str, long j, long j2) {
    }

    public static void e(VideoRendererEventListener videoRendererEventListener, String str) {
    }

    public static void f(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void g(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void h(VideoRendererEventListener videoRendererEventListener, long j, int i) {
    }

    @Deprecated
    public static void i(VideoRendererEventListener videoRendererEventListener, Format format) {
    }

    public static void j(VideoRendererEventListener videoRendererEventListener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void k(VideoRendererEventListener videoRendererEventListener, VideoSize videoSize) {
    }
}
