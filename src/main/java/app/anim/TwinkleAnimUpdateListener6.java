/*
 * Starts slot 5's pair of CardAnimator animators once a cell's animation reaches 19 percent. Both
 * are built lazily from the view given here and cached on the host, so later updates, and other
 * cells sharing the host, reuse them.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.util.SparseArray;
import android.view.View;


public final class TwinkleAnimUpdateListener6 implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final CardAnimator host;

    public final TwinkleCellAnimatorListener cell;


    public TwinkleAnimUpdateListener6(CardAnimator host, View view, TwinkleCellAnimatorListener listener) {
        this.host = host;
        this.view = view;
        cell = listener;
    }


    public final void onAnimationUpdate(ValueAnimator p1) {
        CardAnimator host = this.host;
        SparseArray sparseArray = host.runningFlags;
         // slot5EndCancel is built with argument 1 and slot5Tail with argument 2.
         if (host.slot5EndCancel == null) {
            host.slot5EndCancel = CardAnimator.headerScaleBack(1, view);
        }
        if (host.slot5Tail == null) {
            host.slot5Tail = CardAnimator.headerScaleBack(2, view);
        }
        if (p1.getAnimatedFraction() >= (float) 0.19) {
            TwinkleCellAnimatorListener animatorListenerAdapter = cell;
            // The cell index's runningFlags entry is set true first, so later frames of this cell
            // start nothing.
            if (!(Boolean) sparseArray.get(animatorListenerAdapter.index)) {
                sparseArray.put(animatorListenerAdapter.index, true);
                host.slot5EndCancel.start();
                host.slot5Tail.start();
            }
        }
    }
}
