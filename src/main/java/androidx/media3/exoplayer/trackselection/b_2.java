/*
 * Orders Integer values by passing both to DefaultTrackSelector.d; arguments that are not Integer
 * throw ClassCastException.
 */
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;

public final class b_2 implements Comparator {
  @Override
  public final int compare(Object p0, Object p1) {
    return DefaultTrackSelector.d((Integer) p0, (Integer) p1);
  }
}
