/*
 * Lets the user drag the view around its parent, and on release or cancel slides it to the left or
 * right edge, whichever half its x falls in. At touch down it records the view position and the
 * raw pointer, and moves apply the raw pointer delta. On release it starts the snap and treats a
 * short, small movement as a click sent to clickListener. The slide is a main-thread runnable that
 * reposts itself for 400 ms, easing x and y toward targets set by animateToEdge. Configuration
 * changes post a snap task, saving y first when the device turns landscape.
 */
package com.galviza.func.lantaren.ui.newbie.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util2.dpToPx
import ui.floating.FloatingViewSnapTask
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Draggable single-child container that snaps to the nearest side edge when released.
 */
class SweetFloatingView: FrameLayout {
    /**
     * These hold the raw pointer coordinates at touch down, not offsets; moves add the raw delta
     * to downX and downY.
     */
    var touchOffsetX = 0f
    var touchOffsetY = 0f
    var downX = 0f
    var downY = 0f
    var downTime = 0L
    val edgeSnapper = EdgeSnapRunnable()
    /**
     * maxX is the parent width minus this width, which is the largest x. maxY is the full parent
     * height, so callers subtract height. Both are set only on ACTION_DOWN and stay 0 until the
     * first touch.
     */
    var maxX = 0
    var maxY = 0
    /**
     * A y to restore on the next snap. 0 means nothing is saved, so a saved y of exactly 0 is
     * ignored.
     */
    var savedY = 0f
    var atLeftEdge = true
    var edgeMargin = 0
    var clickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        isClickable = true
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val marginStart = layoutParams.let {
            if (layoutParams is MarginLayoutParams) {
                (layoutParams as MarginLayoutParams).marginStart
            } else 0
        }
        val marginEnd = layoutParams.let { if (layoutParams is MarginLayoutParams) (layoutParams as MarginLayoutParams).marginEnd else 0 }
        // The larger margin is used as the gap on both sides. For example, marginStart 8 and
        // marginEnd 16 give 16 at either edge.
        edgeMargin = max(marginEnd, marginStart)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                touchOffsetX = event.rawX
                touchOffsetY = event.rawY
                downTime = System.currentTimeMillis()
                val parent = parent as ViewGroup?
                if (parent != null) {
                    maxX = parent.width - width
                    maxY = parent.height
                }
                // Stops any running snap so it does not fight the new drag.
                edgeSnapper.handler.removeCallbacks(edgeSnapper)
            }
            MotionEvent.ACTION_MOVE -> {
                // x is not clamped while dragging, but y is. For example, downY 100 and a pointer
                // moving from raw 500 to 540 give y 140, capped at maxY - height.
                x = downX + event.rawX - touchOffsetX
                var newY = downY + event.rawY - touchOffsetY
                if (newY < 0) newY = 0f
                y = if (newY > maxY - height) (maxY - height).toFloat() else newY
            }
            MotionEvent.ACTION_UP -> {
                savedY = 0f
                // The snap is posted, so x and y still hold the release position when the click
                // test below reads them.
                snapToEdge(this)
                // a short press that barely moved counts as a click
                val yDistance = sqrt((y - downY).toDouble().pow(2.0) + (x - downX).toDouble().pow(2.0))
                val clickSlop = 10.dpToPx()
                // For example, a 100 ms tap that moves 4 px counts as a click, while a 200 ms
                // press does not.
                if (System.currentTimeMillis() - downTime < 150 && yDistance < clickSlop) {
                    clickListener?.onClick(this)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                savedY = 0f
                snapToEdge(this)
            }
            else -> {}
        }
        // Consuming every event keeps MOVE and UP coming to this view.
        return true
    }

    companion object {
        const val defaultState = 0
        fun snapToEdge(dragHolder: SweetFloatingView) {
            // The split is half the travel range. With maxX 800, x 399 goes left and x 400 goes
            // right.
            val centerX = dragHolder.maxX / 2
            dragHolder.atLeftEdge = dragHolder.x.let { it < centerX }
            dragHolder.animateToEdge(dragHolder.atLeftEdge, false)
        }

        fun disableClickable(dragHolder: SweetFloatingView){
            dragHolder.isClickable = false
        }

        /** The click listener's posted disabling of clicks. */
        @JvmStatic
        fun runPostedAction(dragHolder: SweetFloatingView) = disableClickable(dragHolder)
    }

    fun animateToEdge(toLeft: Boolean, ignoreSavedY: Boolean) {
        // With maxX 800 and edgeMargin 16, the right target is 784 and the left is 16.
        val targetX = if (!toLeft) (maxX - edgeMargin).toFloat() else edgeMargin.toFloat()
        var targetY = y
        // A saved y is used once and then cleared, unless ignoreSavedY skips it.
        if (!ignoreSavedY && savedY != 0f) {
            targetY = savedY
            savedY = 0f
        }
        // keep the target inside the parent vertically
        edgeSnapper.targetX = targetX
        edgeSnapper.targetY = min(max(0f, targetY), (maxY - height).toFloat())
        edgeSnapper.startTime = System.currentTimeMillis()
        edgeSnapper.handler.post(edgeSnapper)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
        // The listener is kept here instead of being passed to super, and clickable is turned off
        // after the current message. Clicks then come only from the tap test in onTouchEvent.
        post { disableClickable(this) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val parent = parent
        if (parent != null) {
            // y is saved only when the new orientation is landscape.
            val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (landscape) {
                this.savedY = this.y
            }
            (this.getParent() as ViewGroup).post(FloatingViewSnapTask(this, landscape))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // More than one child throws once inflation from XML finishes.
        if (childCount > 1) {
            throw IllegalArgumentException("child Count must be 1")
        }
    }

    inner class EdgeSnapRunnable : Runnable {
        var targetX = 0f
        var targetY = 0f
        var startTime = 0L
        val handler = Handler(Looper.getMainLooper())

        override fun run() {
            // When the root view has no parent, the runnable stops without reposting.
            if (rootView?.parent != null) {
                // Elapsed time as a fraction of 400 ms, for example 0.25 after 100 ms. Each step
                // moves the view that fraction of the remaining distance, so it lands exactly on
                // the target once the fraction reaches 1.
                val value = min(
                    1f,
                    (System.currentTimeMillis() - startTime).toFloat() / 400f
                )
                val newX = x + (targetX - x) * value
                val newY = y + (targetY - y) * value
                this@SweetFloatingView.x = newX
                this@SweetFloatingView.y = newY
                // The runnable reposts until the full 400 ms has passed.
                if (value < 1f) handler.post(this)
            }
        }
    }
}
