/*
 * Draws its text itself in two passes at the left padding, a fill with the text paint and then an
 * outline over it, so the glyphs get a border. The outline paint copies the text paint whenever
 * the size changes.
 */
package com.galviza.gift.widght

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.appcompat.widget.AppCompatTextView

class BorderTextView : AppCompatTextView {

    protected constructor(context: Context) : super(context)

    private val strokePaint = Paint()

    override fun onDraw(canvas: Canvas) {
        // 获取当前需要进行描边的文字
        val drawString = text.toString()
        //文字显示的最终y位置
        val showY = this.height.toFloat() - paint.fontMetrics.descent
        // 先画实体字
        canvas.drawText(drawString, this.paddingStart.toFloat(), showY, paint)
        canvas.drawText(drawString, this.paddingStart.toFloat(), showY, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val textPaint = paint
        strokePaint.set(textPaint)
        strokePaint.style = Paint.Style.STROKE
    }

    /**
     * Always reports focus, whatever the view's real focus state is.
     */
    override fun isFocused(): Boolean {
        return true
    }

}
