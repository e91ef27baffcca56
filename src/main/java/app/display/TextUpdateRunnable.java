/*
 * Holds a text and an animate flag and, when run, passes them to
 * ExpandableTextView.setTextWithLines, so that call can be scheduled for later.
 */
package app.display;

import com.galviza.audiolive.common.widget.ExpandableTextView;

public final class TextUpdateRunnable implements Runnable {
  public final CharSequence text;
  public final boolean animate;
  public final ExpandableTextView view;

  public TextUpdateRunnable(ExpandableTextView view, CharSequence text, boolean animate) {
    this.view = view;
    this.text = text;
    this.animate = animate;
  }

  @Override
  public final void run() {
    this.view.setTextWithLines(this.text, this.animate);
  }
}
