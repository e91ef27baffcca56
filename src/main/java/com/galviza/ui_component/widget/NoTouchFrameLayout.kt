/*
 * Blocks all touches to its children.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 拦截所有触摸事件，不分发给子控件
 */
class NoTouchFrameLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {
    /**
     * Returning false means children never get touches and this layout does not consume DOWN
     * either.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
