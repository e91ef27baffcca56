/*
 * Plain mutable holder of a PointF and a boolean flag, with no logic.
 */
package app.gesture;

import android.graphics.PointF;

public final class TouchState {
   public PointF point;
   public boolean active;
}
