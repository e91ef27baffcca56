package com.galviza.ui_component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * One row of tags (level, VIP, family, role... icons of the user tag bindings): the visible children are laid
 * out side by side from the start edge (right to left in RTL), each centred vertically; a child that no longer
 * fits in the width is left out of the row instead of wrapping to a second line.
 */
class SingleFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Space between two neighbouring children, in pixels. */
    var itemSpacing: Int = (4 * resources.displayMetrics.density).toInt()
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var used = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val start = if (used == 0) 0 else used + itemSpacing
            if (start + w > maxWidth) break
            used = start + w
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        val width = resolveSize(used + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val maxWidth = r - l - paddingLeft - paddingRight
        val innerHeight = b - t - paddingTop - paddingBottom
        var used = 0
        var full = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val start = if (used == 0) 0 else used + itemSpacing
            if (full || start + w > maxWidth) {
                // no room left on the one row: the child is not shown
                full = true
                child.layout(0, 0, 0, 0)
                continue
            }
            val top = paddingTop + lp.topMargin + (innerHeight - lp.topMargin - lp.bottomMargin - child.measuredHeight) / 2
            val left = if (rtl) r - l - paddingRight - start - w + lp.leftMargin
            else paddingLeft + start + lp.leftMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            used = start + w
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
