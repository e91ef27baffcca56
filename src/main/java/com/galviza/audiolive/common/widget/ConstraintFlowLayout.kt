/*
 * Lays children out through a Flow helper. addView gives each child wrap-content params and a
 * generated id and appends that id to the helper's referenced ids. On each size change, when
 * maxElementsWrap is positive, every child's percent width is set so that maxElementsWrap children
 * share one row.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class ConstraintFlowLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    var maxElementsWrap: Int = 0
        private set
    private val flow: Flow
        get() = throw NullPointerException()

    var remainGap = 0f
    val horizontalGap: Int
        get() = 0

    override fun addView(child: View?) {
        child ?: return
        child.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Flow refers to the views it arranges by id, so each child needs a unique one before it
        // is referenced.
        child.id = View.generateViewId()
        flow.referencedIds = intArrayOf(*flow.referencedIds, child.id)
        super.addView(child)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        remainGap = w / w.toFloat()
        // No row count set (0, as for Flow) leaves the children's widths as they are.
        if (maxElementsWrap <= 0) return
        // Example: remainGap 1f and maxElementsWrap 4 give each child 0.25 of the width.
        val currentGap = remainGap.div(maxElementsWrap)
        // 按每行最大个数给孩子view设置宽度百分比
        children.forEach {
            it.layoutParams = (it.layoutParams as LayoutParams)
                .apply {
                    matchConstraintPercentWidth = currentGap
                }
        }
    }

}
