package androidx.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.Renderer;

/**
 * Default implementations for {@link TrackSelector.InvalidationListener} methods.
 */
public final class r_2 {

  /**
   * The body is empty, so this default ignores the invalidated renderer.
   */
  public static void a(
      TrackSelector.InvalidationListener thisRef, Renderer renderer) {}
}
