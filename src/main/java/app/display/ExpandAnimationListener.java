/*
 * Keeps an ExpandableTextView's isAnimating flag true only while its expand or collapse animation
 * runs, clearing it on cancel or end.
 */
package app.display;

import android.animation.Animator;

import com.galviza.audiolive.common.widget.ExpandableTextView;

public final class ExpandAnimationListener implements Animator.AnimatorListener {
  public final ExpandableTextView view;
  public final boolean expand;

  public ExpandAnimationListener(ExpandableTextView view, boolean expand) {
    this.view = view;
    this.expand = expand;
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    this.view.isAnimating = false;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    this.view.isAnimating = true;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    this.view.isAnimating = false;
    // A normal end redraws the text with the icon for the reached state: collapse icon after
    // expanding, expand icon after collapsing; a cancel skips this.
    ExpandableTextView.applyRealText(this.view, this.expand ? this.view.collapseIconRes : this.view.expandIconRes);
  }
}
