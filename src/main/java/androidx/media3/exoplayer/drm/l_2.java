/*
 * Declares one static method, a, which takes no arguments and does nothing.
 */
package androidx.media3.exoplayer.drm;

public final class l_2 {
    public static void a() {
    }
}
