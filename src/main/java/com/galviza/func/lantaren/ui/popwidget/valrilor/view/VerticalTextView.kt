/*
 * Draws one line of text that runs top to bottom down the middle of a FrameLayout. onMeasure sets
 * the height to the text's length plus vertical padding and rebuilds the path the text follows.
 * onDraw therefore relies on a measure pass after any text change, which the text setter requests.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ScreenUtils

class VerticalTextView : FrameLayout {
    var text: String = resources.getString(R.string.pan_setting)
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    val textPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textSize = ScreenUtils.dipToPx(context, 16).toFloat()
        typeface = ResourcesCompat.getFont(context, R.font.gilroy_bold)
    }
    var path = Path()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // A layout skips onDraw unless told otherwise, so the text would show only over a background.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawTextOnPath(text, path, 0f, 0f, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // The height is the text's drawn width, because the text runs along the vertical axis; the
        // width stays whatever FrameLayout measured.
        val height = paddingBottom + paddingTop + textPaint.measureText(text)
        val bottom = textPaint.fontMetrics.bottom
        setMeasuredDimension(width, height.toInt())
        // vertical baseline through the middle of the view
        val x = width / 2 - bottom / 2
        val y = paddingTop.toFloat()
        // The same Path is reused on every measure, so the previous pass's line is cleared first.
        path.reset()
        path.moveTo(x, y)
        path.lineTo(x, paddingTop + textPaint.measureText(text))
    }
}
