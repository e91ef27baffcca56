package com.galviza.audiolive.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SweetSvgaView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : SvgaView(context, attrs, defStyleAttr) {
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // The runnable is posted, so it runs after the current layout pass.
        this.post(androidx.core.content.res.b_2(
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
            // In RTL the animation is mirrored about the view's horizontal center, using half the
            // measured width as the pivot.
            rotationY = 180f
            pivotX = (this.measuredWidth / 2).toFloat()
        }
    }
}
