/*
 * LinearLayout that shows one small view per page as a dot indicator. The constructor gathers
 * size, margin, animator, drawable, orientation and gravity settings into a Factory, from XML
 * attributes when given, and then turns them into fields with defaults. updateIndicators adds or
 * removes child dots to match the requested count. It then styles the dot at the current position
 * with the selected drawable and animator and every other dot with the unselected ones. The
 * animators are applied instantly, with zero duration.
 */
package com.galviza.ui_component.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import indicator.Factory;
import app.theme.ThemeAttrs;

import com.soldaren.melnorix.R;

public class BaseCircleIndicator extends LinearLayout {
    /**
     * A negative size marks the value as unset; the constructor replaces any negative width,
     * height or margin with a 5 dp default.
     */
    private static final int INDETERMINATE = -1;
    public int itemMargin = INDETERMINATE;
    public int itemWidth = INDETERMINATE;
    public int itemHeight = INDETERMINATE;
    public int selectedDrawable;
    public int unselectedDrawable;
    /**
     * Stays -1 until the first call to updateIndicators.
     */
    public int currentPosition = -1;
    public Animator animatorIn;
    public Animator animatorOut;
    /**
     * These copies get zero duration below, so each start and end pair snaps a dot straight to the
     * animator's end state.
     */
    public Animator sSelectedAnimator;
    public Animator sUnselectedAnimator;
    public BaseCircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Factory factory = new Factory();
        factory.width = INDETERMINATE;
        factory.height = INDETERMINATE;
        factory.margin = INDETERMINATE;
        factory.animatorIn = R.animator.scale_with_alpha;
        // Zero means no out-animator resource, in which case createAnimatorOut plays the in
        // animator in reverse.
        factory.animatorOut = 0;
        factory.selectedDrawable = R.drawable.white_radius;
        factory.orientation = HORIZONTAL;
        factory.gravity = Gravity.CENTER;
        if (attrs != null) {
            // Attribute indices 0 to 8 refer to positions in ThemeAttrs.attrsBanner, so their order
            // must match that array.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.attrsBanner);
            factory.width = typedArray.getDimensionPixelSize(8, INDETERMINATE);
            factory.height = typedArray.getDimensionPixelSize(5, INDETERMINATE);
            factory.margin = typedArray.getDimensionPixelSize(6, INDETERMINATE);
            factory.animatorIn = typedArray.getResourceId(0, R.animator.scale_with_alpha);
            factory.animatorOut = typedArray.getResourceId(1, 0);
            factory.selectedDrawable = typedArray.getResourceId(2, R.drawable.white_radius);
            // Without this attribute the unselected drawable equals the selected one, so both
            // states look the same apart from the animators.
            factory.unselectedDrawable = typedArray.getResourceId(3, factory.selectedDrawable);
            // An absent orientation reads as -1, which the code below treats as HORIZONTAL because
            // only 1 selects VERTICAL; an absent gravity reads as -1 and becomes CENTER.
            factory.orientation = typedArray.getInt(7, INDETERMINATE);
            factory.gravity = typedArray.getInt(4, INDETERMINATE);

            typedArray.recycle();
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 5 dp converted to pixels and rounded by adding 0.5 and truncating: at density 1.5 this
        // gives 7.5 + 0.5 = 8 px, and at density 2.0 it gives 10.5, truncated to 10 px.
        int defaultSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics) + 0.5f);
        // Only negative values fall back to the default, so an explicit 0 from XML is kept.
        itemWidth = factory.width < 0 ? defaultSize : factory.width;
        itemHeight = factory.height < 0 ? defaultSize : factory.height;
        itemMargin = factory.margin < 0 ? defaultSize : factory.margin;

        animatorIn = AnimatorInflater.loadAnimator(getContext(), factory.animatorIn);

        if (factory.animatorOut == 0) {
            animatorOut = createAnimatorOut(factory);
        } else {
            animatorOut = AnimatorInflater.loadAnimator(getContext(), factory.animatorOut);
        }

        sSelectedAnimator = AnimatorInflater.loadAnimator(getContext(), factory.animatorIn);
        sSelectedAnimator.setDuration(0);
        sUnselectedAnimator = createAnimatorOut(factory);
        sUnselectedAnimator.setDuration(0);

        // A resource id of 0 means none, so the default white_radius drawable is used instead.
        selectedDrawable = factory.selectedDrawable == 0 ? R.drawable.white_radius : factory.selectedDrawable;
        unselectedDrawable = factory.unselectedDrawable == 0 ? factory.selectedDrawable : factory.unselectedDrawable;

        int orientation = factory.orientation == 1 ? VERTICAL : HORIZONTAL;
        setOrientation(orientation);
        int gravity = factory.gravity < 0 ? Gravity.CENTER : factory.gravity;
        setGravity(gravity);

        // In the layout editor it previews three dots with the second one selected.
        if (isInEditMode()) {
            updateIndicators(3, 1);
        }
    }

    public void setIndicatorCreatedListener(@Nullable IndicatorCreatedListener indicatorCreatedListener) {
    }

    // Loads the reverse animator if one is set, otherwise plays the in animator backwards.
    public Animator createAnimatorOut(Factory factory) {
        if (factory.animatorOut == 0) {
            Animator animator = AnimatorInflater.loadAnimator(getContext(), factory.animatorIn);
            animator.setInterpolator(new ReverseInterpolator());
            return animator;
        }
        return AnimatorInflater.loadAnimator(getContext(), factory.animatorOut);
    }

    /**
     * selectedCount is used as the total number of dots, and currentPosition as the index of the
     * dot to highlight.
     */
    public void updateIndicators(int selectedCount, int currentPosition) {

        // Any running instant animator is finished before it is retargeted at another dot.
        if (sSelectedAnimator.isRunning()) {
            sSelectedAnimator.end();
            sSelectedAnimator.cancel();
        }

        if (sUnselectedAnimator.isRunning()) {
            sUnselectedAnimator.end();
            sUnselectedAnimator.cancel();
        }

        int childCount = getChildCount();
        // Extra dots are trimmed from the end: with 5 children and selectedCount 3, removeViews(3,
        // 2) drops the last two.
        if (selectedCount < childCount) {
            removeViews(selectedCount, childCount - selectedCount);
        } else if (selectedCount > childCount) {

            // New dots use itemWidth and itemHeight, with itemMargin on both sides along the
            // orientation axis, so two neighbouring dots sit 2 * itemMargin apart.
            int addCount = selectedCount - childCount;
            int orientation = getOrientation();
            for (int i = 0; i < addCount; i++) {
                View indicator = new View(getContext());
                LayoutParams params = generateDefaultLayoutParams();
                params.width = itemWidth;
                params.height = itemHeight;

                if (orientation == HORIZONTAL) {
                    params.leftMargin = itemMargin;
                    params.rightMargin = itemMargin;
                } else {
                    params.topMargin = itemMargin;
                    params.bottomMargin = itemMargin;
                }
                addView(indicator, params);
            }
        }

        // Every dot is restyled on each call; if currentPosition is outside 0 to selectedCount -
        // 1, such as -1, all dots get the unselected style.
        for (int i = 0; i < selectedCount; i++) {
            View indicator = getChildAt(i);

            if (currentPosition == i) {
                indicator.setBackgroundResource(selectedDrawable);

                // Calling start and then end applies the animator's final values to this dot at
                // once.
                sSelectedAnimator.setTarget(indicator);
                sSelectedAnimator.start();
                sSelectedAnimator.end();
            } else {
                indicator.setBackgroundResource(unselectedDrawable);

                sUnselectedAnimator.setTarget(indicator);
                sUnselectedAnimator.start();
                sUnselectedAnimator.end();
            }
        }

        // Stored only after all the dots have been restyled.
        this.currentPosition = currentPosition;
    }

    /**
     * Maps the input fraction t to |1 - t|, so 0 becomes 1, 0.25 becomes 0.75 and 1 becomes 0,
     * which plays an animator backwards.
     */
    public static final class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }

    public interface IndicatorCreatedListener {
    }
}
