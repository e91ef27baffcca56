/*
 * Sets the height from the measured width as width times ratio; a ratio of 0 or less leaves normal
 * FrameLayout measuring.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** FrameLayout whose height follows its width by [ratio] (height = width * ratio) when ratio > 0. */
open class RatioLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var ratio: Float = 0f
        set(value) {
            field = value
            // Re-measures so that a new ratio takes effect.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio > 0f) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Truncated to whole pixels: width 301 with ratio 0.5 gives a height of 150.
            val height = (width * ratio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
