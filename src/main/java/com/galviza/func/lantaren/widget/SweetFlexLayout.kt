/*
 * Arranges added views in a grid of four columns. The vertical layout holds horizontal rows, and
 * each new view goes into the last row until that row has four children, after which a new row is
 * started. Gaps between rows come from a yGap-tall divider. Gaps between cells come from an
 * xGap-wide divider inside each row. Once onSizeChanged reports the width, every cell gets the
 * width (w - 3 * xGap) / 4, both for cells already present and, through w, for cells added later.
 */
package com.galviza.func.lantaren.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import app.util2.dpToPx

class SweetFlexLayout constructor(context: Context, attrs:AttributeSet?):LinearLayout(context,attrs) {

    private val columns: Int = 4
    var xGap: Int = 10.dpToPx()
    var yGap: Int = 10.dpToPx()
    /**
     * Last width reported by onSizeChanged; 0 means no size yet, so addView leaves child widths
     * untouched until the first size change.
     */
    var w:Int = INITIAL_VALUE

    companion object{
        private const val INITIAL_VALUE = 0
    }

    init {
        orientation = VERTICAL
       val divider =  GradientDrawable().apply {
            // The divider only adds space: a zero-wide drawable yGap tall, shown between rows but
            // not above the first or below the last; yGap is read here once, so later changes to
            // it don't move rows.
            setSize(0,yGap)
        }
        dividerDrawable = divider
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    override fun addView(child: View?) {
        // The work is posted, so the child is attached on a later pass and childCount is read at
        // that moment; several calls run in the order they were made.
        post{
            val childCount = childCount
            val lastLayout:LinearLayout? = if(childCount-1 >= 0){
                val lastView = getChildAt(childCount - 1)
                lastView as? LinearLayout
            }else{
                null
            }
            if(lastLayout != null && lastLayout.childCount<columns){
                lastLayout.addView(child)
            }else{
                super.addView(LinearLayout(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    dividerDrawable = GradientDrawable().apply {
                        setSize(xGap, 0)
                    }
                    showDividers = SHOW_DIVIDER_MIDDLE
                    addView(child)
                })
            }
            if (w != INITIAL_VALUE) {
                child?.layoutParams?.let {
                    // Example: w 1080 and xGap 30 give (1080 - 90) / 4 = 247 per cell; integer
                    // division drops any remainder.
                    it.width = (w-xGap*(columns-1))/columns
                    child.layoutParams = it
                }
            }
        }
    }

    /**
     * 处理view的尺寸变化的回调  以给子view设置宽度
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        for (child in children) {
            when(child){
                is LinearLayout ->{
                    for (innerChild in child.children) {
                       (innerChild.layoutParams as ViewGroup.LayoutParams).apply {
                            this.width = (w-xGap*(columns-1))/columns
                            innerChild.layoutParams = this
                        }
                    }
                }
            }
        }

    }

}
