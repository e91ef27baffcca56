/*
 * Draws a ring whose gradient colours sweep around the view's centre and whose arc length shows
 * progress through a total time. The paint, shader and bounding oval are built while the view
 * still has zero size, so onSizeChanged rebuilds the shader around the real centre and insets the
 * oval. setTime then sets the sweep angle and asks for a redraw, and onDraw strokes the arc
 * starting at angle 0.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.galviza.audiolive.common.utils.ScreenUtils

class GradientRingView : View {
    private var startAngle = 0f
    private var sweepAngle = 360f

    /**
     * Stop positions for the sweep gradient, from 0 to 1 around the circle; they pair index by
     * index with the five colours below, so both arrays must keep the same length.
     */
    private var colorsArray = floatArrayOf(0f, 0.22f, 0.46f, 0.64f, 1f)
    private var colors = intArrayOf(
        Color.parseColor("#FFB4E5"),
        Color.parseColor("#9250FF"),
        Color.parseColor("#8850FF"),
        Color.parseColor("#A091FF"),
        Color.parseColor("#A091FF")
    )
    private var gradientShader: Shader =
        SweepGradient(width / 2f, height / 2f, colors, colorsArray)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dipToPx(context, 1).toFloat()
        shader = gradientShader
    }
    private val oval: RectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
    private var invalidateDelay: Long = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val stroke: Float = ScreenUtils.dipToPx(context, 1).toFloat()
        // Insets the oval by the 1dp stroke width on every side, because a stroke is centred on
        // the path and would otherwise be clipped at the view edges.
        oval.set(stroke, stroke, w - stroke, h - stroke)
        val gradient = SweepGradient(
            w / 2f, h / 2f, colors, colorsArray
        )
        gradientShader = gradient
        paint.shader = gradient
    }

    fun setTime(currentTime: Long, totalTime: Long) {
        startAngle = 0f
        // Only changes the sweep when 0 < currentTime <= totalTime and totalTime exceeds 360; in
        // any other case the previous sweep is kept and nothing is redrawn.
        if (totalTime > 0 && currentTime > 0 && totalTime >= currentTime && totalTime > 360f) {
            // Long arithmetic that truncates before converting, e.g. 1000 of 3000 gives
            // 1000*360/3000 = 120 degrees.
            sweepAngle = (currentTime * 360 / totalTime).toFloat()
            postInvalidate()
        }
    }
}
