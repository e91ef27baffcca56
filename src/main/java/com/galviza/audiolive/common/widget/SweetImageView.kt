/*
 * Mirrors the image for right-to-left layouts by turning it 180 degrees about the Y axis around
 * its horizontal middle.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.display.FlipRunnable

class SweetImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // The FlipRunnable is posted, so it runs after the current pass with the new direction.
        this.post(FlipRunnable(
            layoutDirection,
            this
        ))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (layoutDirection == View.LAYOUT_DIRECTION_LOCALE) {
            rotationY = 0f
        }

        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            rotationY = 180f
            // The pivot sits at half the measured width, using integer division: a width of 201 px
            // gives 100.
            pivotX = (this.measuredWidth / 2).toFloat()
        }
    }
}
