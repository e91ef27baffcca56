package com.galviza.audiolive.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class TipView : FrameLayout {
    var container: ViewGroup? = null
    var animator: ValueAnimator? = null

    /**
     * This is the only constructor, so creating the view from code needs an AttributeSet argument,
     * which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
