/*
 * Keeps vertical pulls for the refresh layout while letting ancestors take horizontal gestures. On
 * DOWN it blocks parent interception. On a MOVE whose vertical travel passes the touch slop and
 * beats the horizontal travel, it marks a drag and keeps the parent blocked. Otherwise it releases
 * the parent, and it resets on UP or CANCEL. This runs in dispatchTouchEvent, before its own
 * interception logic.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

/**
 * No default value is given for attrs, so this view can only be constructed with an AttributeSet.
 */
class FwSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop: Int
    private var downX = 0
    private var downY = 0
    private var dragging = false

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Blocks early so an ancestor cannot take the gesture before its direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                var deltaX = abs(moveX - downX)
                var deltaY = abs(moveY - downY)
                if (deltaY > deltaX && deltaY > touchSlop) {
                    dragging = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // Until a vertical drag is seen, every MOVE lets the parent intercept again. For
                // example, dx 20 and dy 5 gives the gesture to the parent.
                if (!dragging) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                dragging = false
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                dragging = false
            }

            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
