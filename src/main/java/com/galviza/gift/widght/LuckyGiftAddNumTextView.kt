/*
 * Draws its text twice in onDraw: first with a linear-gradient fill, then with a solid outline on
 * top. The default TextView drawing is not used. The gradient and the outline paint are rebuilt
 * from the colour fields in onSizeChanged and updatePaints. The colour setters only change those
 * fields, so a new colour shows up only once one of those two runs. An alignMode attribute read at
 * construction chooses between end-aligned and centred placement.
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
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.util2.dpToPx
import com.tencent.mars.xlog.Log
import com.galviza.gift.GiftAttrs

/**
 * 幸运礼物数字textview 可以有渐变和描边
 */
class LuckyGiftAddNumTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    /**
     * 0 runs the gradient left to right across the width; any other value runs it top to bottom
     * across the height.
     */
    private var gradientOrientation: Int = 0
    private var gradientStartColor = Color.parseColor("#FFFA87")
    private var gradientEndColor = Color.parseColor("#FFCF78")
    private var strokeColor = Color.parseColor("#FD9259")
    /**
     * Copies the main paint's text settings but has no shader, so the outline is drawn in
     * strokeColor alone.
     */
    private val strokePaint: TextPaint = TextPaint()
    private val alignMode: Int
    init {
        // Reads the first attribute of GiftAttrs.attrs, defaulting to 0 (centred); 1 selects end
        // alignment in onDraw.
        val ta = context.obtainStyledAttributes(attrs, GiftAttrs.attrs)
        alignMode = ta.getInt(0, 0)
        ta.recycle()
    }

    /**
     * If the hex string fails to parse, return inside the catch leaves the previous colour
     * unchanged. setColor2 and setColor3Stroke work the same way.
     */
    fun setColor1(colorHex: String) {
        gradientStartColor = try {
            Color.parseColor(colorHex)
        } catch (e: Throwable) {
            return
        }
    }

    fun setColor2(colorHex: String) {
        gradientEndColor = try {
            Color.parseColor(colorHex)
        } catch (e: Throwable) {
            return
        }
    }

    fun setColor3Stroke(colorHex: String) {
        strokeColor = try {
            Color.parseColor(colorHex)
        } catch (e: Throwable) {
            return
        }
    }

    fun setGradientOrientation(orientation: Int) {
        gradientOrientation = orientation
    }

    /**
     * Uses the current width and height, so the gradient only has length once the view has been
     * laid out. The stroke here is 1dp wide, while onSizeChanged uses 0.5dp.
     */
    fun updatePaints() {
        paint.shader = LinearGradient(
            0f, 0f,
            if (gradientOrientation == 0) this.width.toFloat() else 0f,
            if (gradientOrientation == 0) 0f else this.height.toFloat(),
            gradientStartColor, gradientEndColor,
            Shader.TileMode.CLAMP
        )
        strokePaint.set(paint)
        strokePaint.color = strokeColor
        strokePaint.shader = null
        strokePaint.strokeWidth = 1.dpToPx().toFloat()
        strokePaint.style = Paint.Style.STROKE
    }


    /**
     * Rebuilds the gradient over the new size on every resize, which resets the stroke width to
     * 0.5dp.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = LinearGradient(
            0f, 0f,
            if (gradientOrientation == 0) w.toFloat() else 0f,
            if (gradientOrientation == 0) 0f else h.toFloat(),
            gradientStartColor, gradientEndColor,
            Shader.TileMode.CLAMP
        )
        strokePaint.set(paint)
        strokePaint.color = strokeColor
        strokePaint.shader = null
        strokePaint.strokeWidth = .5.dpToPx().toFloat()
        strokePaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        val text = this.text.toString()
        // The text baseline sits 1dp above the bottom edge.
        val bottom = this.height.toFloat() - 1.dpToPx()
        val length = paint.measureText(text).toFloat()

        // With end alignment in RTL, the text starts at paddingStart. In LTR it is pushed to the
        // end, short by paddingStart plus 8dp: a width of 200, text length 60, paddingStart 4 and
        // 8dp at 24px give x = 112. When the text is wider than the view, it falls back to
        // paddingStart.
        val x = if (alignMode == 1) {
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                this.paddingStart.toFloat()
            } else {
                if (this.width > length) {
                    this.width - length - this.paddingStart - 8.dpToPx()
                } else {
                    this.paddingStart.toFloat()
                }
            }
        } else {
            // Centring adds half the spare width to paddingStart: a width of 200, length 60 and
            // padding 4 give x = 74.
            if (this.width > length) {
                this.paddingStart + (this.width - length).div(2)
            } else {
                this.paddingStart.toFloat()
            }
        }

        Log.d(TAG, "w: ${this.width} ; length:$length ; paddingStart:$paddingStart ; x:$x")
        // The fill is drawn before the outline, so the outline stays visible over the gradient.
        canvas.drawText(text, x, bottom, paint)
        canvas.drawText(text, x, bottom, strokePaint)
    }


    companion object {
        private const val TAG = "--34--"
    }


}
