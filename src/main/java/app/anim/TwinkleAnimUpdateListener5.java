/*
 * Starts slot 4's pair of CardAnimator animators once a cell's animation reaches 19 percent. Both
 * are built lazily from the view given here and cached on the host, so later updates, and other
 * cells sharing the host, reuse them.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.util.SparseArray;
import android.view.View;


public final class TwinkleAnimUpdateListener5 implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final CardAnimator host;
    public final TwinkleCellAnimatorListener cell;

    public TwinkleAnimUpdateListener5(CardAnimator host, View view, TwinkleCellAnimatorListener listener) {
        this.host = host;
        this.view = view;
        cell = listener;
    }

    public final void onAnimationUpdate(ValueAnimator p1) {
        CardAnimator host = this.host;
        SparseArray sparseArray = host.runningFlags;
         // slot4EndCancel is built with argument 1 and slot4Tail with argument 2.
         if (host.slot4EndCancel == null) {
            host.slot4EndCancel = CardAnimator.headerScaleBack(1, view);
        }
        if (host.slot4Tail == null) {
            host.slot4Tail = CardAnimator.headerScaleBack(2, view);
        }
        if (p1.getAnimatedFraction() >= (float) 0.19) {
            TwinkleCellAnimatorListener animatorListenerAdapter = cell;
            // The cell index's runningFlags entry is set true first, so later frames of this cell
            // start nothing.
            if (!(Boolean) sparseArray.get(animatorListenerAdapter.index)) {
                sparseArray.put(animatorListenerAdapter.index, true);
                host.slot4EndCancel.start();
                host.slot4Tail.start();
            }
        }
    }
}
