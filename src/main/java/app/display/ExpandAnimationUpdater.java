/*
 * On each frame, sets how many lines an ExpandableTextView shows by interpolating between its
 * maxLines and totalLineCount, then redraws the text.
 */
package app.display;

import android.animation.ValueAnimator;
import android.util.Log;

import com.galviza.audiolive.common.widget.ExpandableTextView;

public final class ExpandAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
  public final ExpandableTextView view;
  public final boolean expand;

  public ExpandAnimationUpdater(ExpandableTextView view, boolean expand) {
    this.view = view;
    this.expand = expand;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    Float animatedValue = (Float) animation.getAnimatedValue();
    if (this.expand) {
      // For fraction f the count grows from maxLines, e.g. maxLines 3, total 10, f 0.5 gives 3 +
      // (int)3.5 = 6.
      this.view.visibleLines = this.view.maxLines + (int) ((float) animatedValue * ((float) this.view.totalLineCount - (float) this.view.maxLines));
    } else {
      // Collapsing uses 1 - f, so the same values shrink the count back toward maxLines.
      this.view.visibleLines = this.view.maxLines + (int) ((1.0F - (float) animatedValue) * ((float) this.view.totalLineCount - (float) this.view.maxLines));
    }

    Log.e("ExpandableTextView", "currentLines========= " + this.view.visibleLines);
    ExpandableTextView.applyRealText(this.view, this.expand ? this.view.expandIconRes : this.view.collapseIconRes);
  }
}
