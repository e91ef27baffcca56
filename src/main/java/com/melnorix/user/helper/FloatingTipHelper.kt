package com.melnorix.user.helper

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A floating tip bubble under a button (the profile's "complete your profile for N coins" tip):
 * [showCoinTip] adds it to a container, just below and end-aligned with the anchor, bobbing up and
 * down while shown; [hideTip] removes it. [animator] is non-null only while a tip is shown.
 */
class FloatingTipHelper {

    var animator: ValueAnimator? = null
        private set

    private var tipView: View? = null

    fun showCoinTip(container: ViewGroup, anchor: View, content: String) {
        hideTip(container)
        val context = container.context
        val density = context.resources.displayMetrics.density
        val tip = TextView(context).apply {
            text = content
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val padH = (10 * density).toInt()
            val padV = (6 * density).toInt()
            setPadding(padH, padV, padH, padV)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FF8A3D"))
                cornerRadius = 14 * density
            }
        }
        // Position from the anchor's place relative to the container.
        val anchorLoc = IntArray(2)
        val containerLoc = IntArray(2)
        anchor.getLocationInWindow(anchorLoc)
        container.getLocationInWindow(containerLoc)
        val top = anchorLoc[1] - containerLoc[1] + anchor.height
        val end = (containerLoc[0] + container.width) - (anchorLoc[0] + anchor.width)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.END
        ).apply {
            topMargin = top.coerceAtLeast(0)
            marginEnd = end.coerceAtLeast(0)
        }
        container.addView(tip, params)
        tipView = tip
        animator = ObjectAnimator.ofFloat(tip, View.TRANSLATION_Y, 0f, 6 * density, 0f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun hideTip(container: ViewGroup) {
        animator?.cancel()
        animator = null
        tipView?.let { container.removeView(it) }
        tipView = null
    }
}
