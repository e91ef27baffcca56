package com.galviza.audiolive.common.widget.pannel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper

/**
 * A two-child layout whose second child is a panel that slides up over the first. Collapsed, the
 * panel shows [setPanelHeight] pixels at the bottom; dragging it up expands it to the full
 * height, and releasing it settles at whichever end is nearer (or the fling's direction). The
 * family rank and star pages keep their list in the panel under the podium header.
 */
class SlidingUpPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var panelHeight = 0
    /** 0 = collapsed, 1 = expanded. */
    private var slideOffset = 0f
    private var panelTop = 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === panel()

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int =
            top.coerceIn(expandedTop(), collapsedTop())

        override fun getViewVerticalDragRange(child: View): Int = collapsedTop() - expandedTop()

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            panelTop = top
            val range = (collapsedTop() - expandedTop()).coerceAtLeast(1)
            slideOffset = (collapsedTop() - top).toFloat() / range
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val expand = if (yvel != 0f) yvel < 0 else slideOffset >= 0.5f
            slideState = if (expand) PanelState.EXPANDED else PanelState.COLLAPSED
            dragHelper.settleCapturedViewAt(releasedChild.left, if (expand) expandedTop() else collapsedTop())
            invalidate()
        }
    })

    /** Height of the visible part of the collapsed panel, in pixels. */
    fun setPanelHeight(height: Int) {
        panelHeight = height
        requestLayout()
    }

    fun getPanelHeight(): Int = panelHeight

    fun isExpanded(): Boolean = slideOffset >= 1f

    /** Where the panel rests: collapsed, expanded, or at [anchorPoint]. */
    enum class PanelState { EXPANDED, COLLAPSED, ANCHORED }

    /** The state the panel last settled in (or is settling to). */
    @JvmField
    var slideState: PanelState = DEFAULT_PANEL_STATE

    /** The anchored offset, 0 collapsed to 1 expanded; 1 means the panel has no anchor point. */
    @JvmField
    var anchorPoint = 1f

    /** The panel can slide when there is one and the layout leaves it room to move. */
    fun canSlide(): Boolean = panel() != null && collapsedTop() > expandedTop()

    /** Moves the panel to [state]: it slides there when laid out, or takes it at the next layout. */
    fun setPanelState(state: PanelState) {
        slideState = state
        val target = when (state) {
            PanelState.EXPANDED -> 1f
            PanelState.COLLAPSED -> 0f
            PanelState.ANCHORED -> anchorPoint
        }
        val panel = panel()
        if (panel == null || !isLaidOut) {
            slideOffset = target
            requestLayout()
            return
        }
        val top = collapsedTop() - ((collapsedTop() - expandedTop()) * target).toInt()
        if (dragHelper.smoothSlideViewTo(panel, panel.left, top)) {
            postInvalidateOnAnimation()
        }
    }

    private fun panel(): View? = if (childCount > 1) getChildAt(1) else null

    private fun collapsedTop(): Int = (measuredHeight - paddingBottom - panelHeight).coerceAtLeast(paddingTop)

    private fun expandedTop(): Int = paddingTop

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        val childWidth = MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
        val childHeight = MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).measure(childWidth, childHeight)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val main = if (childCount > 0) getChildAt(0) else null
        main?.layout(paddingLeft, paddingTop, paddingLeft + main.measuredWidth, paddingTop + main.measuredHeight)
        val panel = panel() ?: return
        val range = collapsedTop() - expandedTop()
        panelTop = collapsedTop() - (range * slideOffset).toInt()
        panel.layout(paddingLeft, panelTop, paddingLeft + panel.measuredWidth, panelTop + panel.measuredHeight)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return panel()?.let { event.y >= it.top } ?: false
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    companion object {
        /** A new layout starts collapsed. */
        @JvmField
        val DEFAULT_PANEL_STATE = PanelState.COLLAPSED
    }
}
