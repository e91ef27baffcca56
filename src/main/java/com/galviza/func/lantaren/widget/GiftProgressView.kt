/*
 * Draws a gradient-coloured progress arc over the image, starting at the top and running
 * counterclockwise. setProgress stores the angles and requests a redraw, onDraw strokes the arc,
 * and onSizeChanged rebuilds the rectangle and sweep gradient for the real size.
 */
package com.galviza.func.lantaren.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatImageView
import app.logging.AppLogger
import com.galviza.audiolive.common.utils.ScreenUtils
import kotlin.math.abs

class GiftProgressView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private val gradientPositions = floatArrayOf(0f, 0.33f, 0.66f, 1f)
    private val gradientColors = intArrayOf(
        Color.parseColor("#FCE9FF"),
        Color.parseColor("#7C40FF"),
        Color.parseColor("#4DFFF4"),
        Color.parseColor("#FFACE8")
    )

    /**
     * Width and height are still 0 during construction, so this gradient and the rect from init
     * get real sizes only in onSizeChanged.
     */
    private var gradient =
        SweepGradient(width / 2f, height / 2f, gradientColors, gradientPositions)

    private val paint : Paint
    private val arcRect: RectF

    public var startAngle = 0f
    public var sweepAngle = 0f

    init {
        val strokeW = ScreenUtils.dipToPx(context, 2).toFloat()
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = strokeW
            shader = gradient
        }
        val radius = strokeW / 2
        arcRect = RectF(0f + radius, 0f + radius, width - radius, height - radius)

        AppLogger.info("GiftProgressView.init.strokeW=$strokeW oval=$arcRect")
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val strokeW = ScreenUtils.dipToPx(context, 2).toFloat()
        // Inset by half the stroke so it stays inside the view: if 2 dp is 6 px, a 100 px view
        // gives a rect from 3 to 97.
        val radius = strokeW / 2
        arcRect.set(radius, radius, w - radius, h - radius)

        gradient = SweepGradient(w / 2f, h / 2f, gradientColors, gradientPositions)
        paint.shader = gradient

        AppLogger.info("GiftProgressView.init.strokeW=$strokeW oval=$arcRect")
    }

    // 设置ProgressBar角度, 参数progress: 0-1
    @MainThread
    fun setProgress(progress: Float) {
        startAngle = -90f
        // A negative sweep runs counterclockwise from -90, the top: progress 0.25 gives -90 and
        // ends at the left side.
        val sweep = (progress * 360 * -1).toFloat()
        // Redraws only when the angle changes by more than 0.001 degrees, but progress above 0.99
        // always redraws.
        if (abs(sweep - sweepAngle) > 0.001 || progress > 0.99f) {
            sweepAngle = sweep.toFloat()
            AppLogger.info("倒计时: startAngle=$startAngle sweepAngle=$sweep progress=$progress")
            postInvalidate()
        }
    }
}
