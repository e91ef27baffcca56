/*
 * Supplies default bodies for track selection callbacks, each taking the selection as its first
 * argument.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.source.chunk.Chunk;

import java.util.List;

/**
 * Default implementations for {@link ExoTrackSelection} methods.
 */
public final class q_2 {

  /**
   * Returns the same fixed constant whatever selection is passed.
   */
  public static long a(ExoTrackSelection thisRef) {
    return -2147483647L;
  }

  public static void b(ExoTrackSelection thisRef) {}

  public static void c(ExoTrackSelection thisRef, boolean value) {}

  public static void d(ExoTrackSelection thisRef) {}

  /**
   * Returns false for any position, chunk and queue; none of the arguments is read, so null values
   * are accepted.
   */
  public static boolean e(
      ExoTrackSelection thisRef,
      long playbackPositionUs,
      Chunk loadingChunk,
      List queue) {
    return false;
  }
}
