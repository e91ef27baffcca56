/*
 * Empty final class that declares no members and has only the implicit constructor.
 */
package androidx.media3.exoplayer.drm;

public final class n_2 {
}
