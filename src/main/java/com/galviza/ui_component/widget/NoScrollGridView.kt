/*
 * Shows every row of the grid at full height instead of scrolling, so it can sit inside another
 * scroll container.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class NoScrollGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A huge AT_MOST height lets all rows fit. The value is shifted right by 2 because
        // MeasureSpec uses the top two bits for the mode.
        val expandSpec = MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
