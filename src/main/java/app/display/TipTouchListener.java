/*
 * Dismisses a TipView on touch: the event goes to the tip first, then its animator loses its
 * update listeners and is cancelled, and the tip leaves its container.
 */
package app.display;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galviza.audiolive.common.widget.TipView;

public final class TipTouchListener implements View.OnTouchListener {
  public final TipView tipView;

  public TipTouchListener(TipView tipView) {
    this.tipView = tipView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    this.tipView.onTouchEvent(event);
    if (this.tipView.animator != null) {
      ValueAnimator valueAnimator = this.tipView.animator;

      if (valueAnimator != null) {
        valueAnimator.removeAllUpdateListeners();
      }
    }

    if (this.tipView.animator != null) {
      ValueAnimator valueAnimator = this.tipView.animator;

      if (valueAnimator != null) {
        valueAnimator.cancel();
      }
    }
    this.tipView.animator = null;
    if (this.tipView.container != null) {
      ViewGroup container = this.tipView.container;

      if (container != null) {
        container.removeView((View) this.tipView);
      }
    }
    this.tipView.container = null;
    // Returning false leaves the event unconsumed for other handlers.
    return false;
  }
}
