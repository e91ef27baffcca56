/*
 * CoordinatorLayout behavior that lifts its child so that it sits above any Snackbar overlapping
 * it, and returns the child to its resting position once none overlap.
 */
package com.galviza.ui_component.circleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.Iterator;
import java.util.List;

public class SnackbarBehavior extends CoordinatorLayout.Behavior {

    public SnackbarBehavior() {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Treating every Snackbar layout as a dependency makes CoordinatorLayout call
        // onDependentViewChanged whenever one moves or changes size.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        List dependencies = parent.getDependencies(child);
        // Starting at 0 and taking the minimum means the child is only ever lifted, and with
        // several snackbars the one that needs the largest lift wins. For a 120 px snackbar at
        // translationY 0, the lift is -120; while it slides in at translationY 60, the lift is
        // -60.
        float translationY = 0.0F;
        Iterator iterator = dependencies.iterator();

        while(iterator.hasNext()) {
            View view = (View)iterator.next();
            // Snackbars that do not overlap the child are skipped, so when none overlap, the
            // translation falls back to 0.
            if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {
                translationY = Math.min(translationY, view.getTranslationY() - (float)view.getHeight());
            }
        }

        child.setTranslationY(translationY);
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    /**
     * Needed so the behavior can be set from XML through the layout_behavior attribute.
     */
    public SnackbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
