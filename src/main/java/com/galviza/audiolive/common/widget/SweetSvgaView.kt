package com.galviza.audiolive.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SweetSvgaView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : SvgaView(context, attrs, defStyleAttr) {
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // The runnable is posted, so it runs after the current layout pass.
        // It mirrors the animation for RTL (as onSizeChanged does) once the width is known.
        this.post {
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                rotationY = 180f
                pivotX = (this.measuredWidth / 2).toFloat()
            } else {
                rotationY = 0f
            }
        }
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
