/*
 * Runnable that limits a floating view's drag range to its parent's size and then animates it to
 * the side reported by getAtLeftEdge. The snapEdge flag given at construction is passed straight
 * to animateToEdge.
 */
package ui.floating;

import android.view.ViewGroup;

import com.galviza.func.lantaren.ui.newbie.view.SweetFloatingView;

public final class FloatingViewSnapTask implements Runnable {
    public final SweetFloatingView floatingView;
    public final boolean snapEdge;

    public FloatingViewSnapTask(SweetFloatingView floatingView, boolean snapEdge) {
        this.floatingView = floatingView;
        this.snapEdge = snapEdge;
    }

    @Override
    public final void run() {
        int defaultState = SweetFloatingView.defaultState;
        SweetFloatingView floatingView = this.floatingView;
        // The parent is read when the task runs. If the view has no parent, the earlier max bounds
        // stay in place and the animation still runs.
        ViewGroup parent = (ViewGroup) floatingView.getParent();
        // Limit the movement range to the parent's bounds
        if (parent != null) {
            floatingView.setMaxX(parent.getWidth() - floatingView.getWidth());
            floatingView.setMaxY(parent.getHeight());
        }

        // The side comes from the view's current state, so the result depends on where the view
        // sits at the moment the task runs.
        floatingView.animateToEdge(floatingView.getAtLeftEdge(), this.snapEdge);

    }
}
