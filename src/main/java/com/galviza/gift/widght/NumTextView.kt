/*
 * Draws its text in two passes. The first is a fill with a horizontal color1-to-color2 gradient
 * and a drop shadow. The second draws an outline in color on top. Both paints are rebuilt in
 * onSizeChanged from the color fields, and onDraw only reuses them.
 */
package com.galviza.gift.widght

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util2.dpToPx

class NumTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private var color2 = Color.parseColor("#FFBF4A")
    private var color1 = Color.parseColor("#FFFA87")
    private var color = Color.parseColor("#FD9259")
    private var shadowColor = Color.parseColor("#1A333333")
    private val strokePaint = TextPaint()

    /**
     * Replaces TextView's drawing, since super is not called. The text goes on one line from
     * paddingStart with its baseline 1dp above the bottom, so gravity and wrapping do not apply.
     */
    override fun onDraw(canvas: Canvas) {
        val txt = text.toString()
        val y = (height - 1.dpToPx()).toFloat()
        canvas.drawText(txt, paddingStart.toFloat(), y, paint)
        canvas.drawText(txt, paddingStart.toFloat(), y, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans the whole view width, so its ends sit at the view's edges however
        // long the text is.
        paint.shader =
            LinearGradient(0f, 0f, w.toFloat(), 0f, color1, color2, Shader.TileMode.CLAMP)
        paint.setShadowLayer(2.8.dpToPx().toFloat(), 0f, 2.8.dpToPx().toFloat(), shadowColor)
        // The stroke paint starts as a copy of the fill paint, so it keeps the text size and
        // typeface. It then drops the gradient to draw plain outlines.
        strokePaint.set(paint)
        strokePaint.color = color
        strokePaint.shader = null
        strokePaint.strokeWidth = 1.dpToPx().toFloat()
        strokePaint.style = Paint.Style.STROKE
    }

    /**
     * These setters only change fields, and the paints pick them up at the next size change, so
     * set colors before the first layout. A null or unparseable string keeps the previous color.
     */
    fun setColor(string: String?) {
        if (string == null) {
            return
        }
        try {
            color = Color.parseColor(string)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setColor1(string: String?) {
        if (string == null) {
            return
        }
        try {
            color1 = Color.parseColor(string)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setColor2(string: String?) {
        if (string == null) {
            return
        }
        try {
            color2 = Color.parseColor(string)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setColorShadow(string: String?) {
        if (string == null) {
            return
        }
        try {
            shadowColor = Color.parseColor(string)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
