package com.galviza.audiolive.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class TipView : FrameLayout {
    @JvmField var container: ViewGroup? = null
    @JvmField var animator: ValueAnimator? = null

    /**
     * This is the only constructor, so creating the view from code needs an AttributeSet argument,
     * which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Stops the tip's animation and takes it off the screen (as a touch on it does). */
    fun hideTxt() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        container?.removeView(this)
    }
}
