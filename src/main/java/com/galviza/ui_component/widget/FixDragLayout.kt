/*
 * Lets child drags along one orientation keep working inside scrolling ancestors. Once a gesture
 * moves clearly along that orientation, the layout asks its ancestors not to intercept the rest of
 * it. It never intercepts touches itself and always returns the superclass result. The orientation
 * comes from the first attribute of ThemeAttrs.attrsBase.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout

import kotlin.math.abs

import app.theme.ThemeAttrs

/**
 * 手动拦截onInterceptTouchEvent拖动事件
 */
class FixDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private val touchSlop: Int
    var orientation = LinearLayout.VERTICAL
    /**
     * These constants have the same values as LinearLayout's, which the orientation attribute is
     * compared against.
     */
    val VERTICAL = LinearLayout.VERTICAL
    val HORIZONTAL = LinearLayout.HORIZONTAL

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, ThemeAttrs.attrsBase)
            // Index 0 of the obtained array, with VERTICAL as the default when the attribute is
            // absent.
            val num = array.getInt(0, LinearLayout.VERTICAL)
            orientation = num
            array.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Once a drag is recognised it stays recognised until UP or CANCEL.
                if (!dragging) {
                    val xDelta = abs(ev.x - downX)
                    val yDelta = abs(ev.y - downY)
                    if (orientation == HORIZONTAL) {
                        dragging = xDelta > touchSlop && xDelta > yDelta
                    } else if (orientation == VERTICAL) {
                        // Vertical needs yDelta above twice xDelta. For example, dx 10 and dy 25
                        // counts as dragging, but dx 15 and dy 25 does not.
                        dragging = yDelta > touchSlop && yDelta > xDelta * 2
                    }
                }
                // Sent on every MOVE, so until a drag is recognised the ancestors may still take
                // the gesture.
                parent.requestDisallowInterceptTouchEvent(dragging)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
