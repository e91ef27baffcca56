/*
 * Draws a rounded rectangle whose paints are rebuilt from the color stops whenever the bounds
 * change, then traced as one path on each draw. onBoundsChange fits a horizontal gradient across
 * the current width to each of the three paints. draw reuses a single Path and RectF, painting the
 * background first and then either the stroked border or, with no border, the filled shape on top.
 * RadiusHelper turns a radius and a RadiusType into the eight-value array that the constructors
 * and Radius pass in.
 */
package com.galviza.audiolive.common.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Rounded shape with a left-to-right gradient border and an optional left-to-right gradient fill.
 * [colors]/[positions] are the border's stops; with no border width they fill the whole shape
 * instead. [bgColors]/[bgPositions] fill the inside. [radii] holds the corner radii in
 * GradientDrawable order (top-left, top-right, bottom-right, bottom-left; x and y each), see
 * [RadiusHelper.createRadii].
 */
class GradientBorderDrawable(
    private val colors: IntArray?,
    private val positions: FloatArray?,
    private val bgColors: IntArray?,
    private val bgPositions: FloatArray?,
    private val borderWidth: Float,
    radii: FloatArray?,
) : Drawable() {

    constructor(
        colors: IntArray?, positions: FloatArray?, bgColors: IntArray?, bgPositions: FloatArray?,
        borderWidth: Int, radii: FloatArray?,
    ) : this(colors, positions, bgColors, bgPositions, borderWidth.toFloat(), radii)

    /** Same radius on every corner. */
    constructor(
        colors: IntArray?, positions: FloatArray?, bgColors: IntArray?, bgPositions: FloatArray?,
        borderWidth: Int, radius: Int,
    ) : this(colors, positions, bgColors, bgPositions, borderWidth.toFloat(), RadiusHelper.createRadii(radius, RadiusType.ALL))

    /** Border (or, with no width, fill) only. */
    constructor(colors: IntArray?, positions: FloatArray?, borderWidth: Float, radii: FloatArray?) :
        this(colors, positions, null, null, borderWidth, radii)

    /** Evenly spaced border stops. */
    constructor(colors: IntArray?, borderWidth: Int, radii: FloatArray?) :
        this(colors, null, null, null, borderWidth.toFloat(), radii)

    /** Evenly spaced border stops, corners from [Radius.of]. */
    constructor(colors: IntArray?, borderWidth: Int, radius: Radius) : this(colors, borderWidth, radius.radii)

    /**
     * A null array, or one with fewer than eight values, is replaced by all zeros, giving square
     * corners; a four-value array is dropped, not padded.
     */
    private val radii: FloatArray = radii?.takeIf { it.size >= 8 } ?: FloatArray(8)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    private val rect = RectF()

    /**
     * Gradients run from bounds.left to bounds.right in canvas coordinates. draw returns early on
     * empty bounds, so no paint is used before this has run.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val left = bounds.left.toFloat()
        val right = bounds.right.toFloat()
        // Both paints take the same stops, but draw uses only one of them, chosen by whether there
        // is a border.
        applyShader(borderPaint, colors, positions, left, right)
        applyShader(fillPaint, colors, positions, left, right)
        applyShader(bgPaint, bgColors, bgPositions, left, right)
        borderPaint.strokeWidth = borderWidth
    }

    /**
     * Positions are used only when their count equals the stop count; otherwise null spaces the
     * stops evenly, e.g. three colors at 0, 0.5 and 1.
     */
    private fun applyShader(paint: Paint, stops: IntArray?, at: FloatArray?, left: Float, right: Float) {
        paint.shader = null
        when {
            // Null or empty stops leave the paint with no shader and its default color.
            stops == null || stops.isEmpty() -> return
            // A single stop becomes a solid color, since LinearGradient needs at least two colors.
            stops.size == 1 -> paint.color = stops[0]
            else -> paint.shader = LinearGradient(
                left, 0f, right, 0f, stops, at?.takeIf { it.size == stops.size }, Shader.TileMode.CLAMP
            )
        }
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        val hasBorder = borderWidth > 0f && colors != null
        // A stroke straddles its path, so insetting by half the width keeps the border inside the
        // bounds: width 4 in 100x40 bounds traces 2..98 by 2..38, and the stroke covers 0..100 by
        // 0..40.
        val inset = if (hasBorder) borderWidth / 2f else 0f
        rect.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        // The background goes first so the border stays on top. It fills the inset path, so it
        // reaches only to the middle of the stroke.
        if (bgColors != null) canvas.drawPath(path, bgPaint)
        if (hasBorder) {
            canvas.drawPath(path, borderPaint)
        } else if (colors != null) {
            canvas.drawPath(path, fillPaint)
        }
    }

    /**
     * The same alpha is set on every paint, whichever ones draw uses.
     */
    override fun setAlpha(alpha: Int) {
        borderPaint.alpha = alpha
        fillPaint.alpha = alpha
        bgPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        borderPaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
        bgPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always TRANSLUCENT, since rounded corners and gradient stops can leave pixels partly
     * transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /** Which corners are rounded; the rest stay square. L/R = left/right, T/B = top/bottom. */
    enum class RadiusType(val lt: Boolean, val rt: Boolean, val rb: Boolean, val lb: Boolean) {
        /**
         * The four flags are in createRadii's corner order: left-top, right-top, right-bottom,
         * left-bottom.
         */
        ALL(true, true, true, true),
        EXCEPT_LB(true, true, true, false),
        EXCEPT_RB(true, true, false, true),
        LT_RB(true, false, true, false),
        LB_RT(false, true, false, true),
        B(false, false, true, true),
    }

    /** Corner radii, as [RadiusHelper.createRadii] builds them. */
    class Radius(val radii: FloatArray) {
        companion object {
            @JvmStatic
            fun of(radius: Number, type: RadiusType) = Radius(RadiusHelper.createRadii(radius, type))
        }
    }

    object RadiusHelper {
        /** Radii array for GradientDrawable/Path order with [radius] on the corners [type] rounds. */
        @JvmStatic
        fun createRadii(radius: Number, type: RadiusType): FloatArray {
            val r = radius.toFloat()
            // Each corner fills two slots (x and y) with the same value; for example, radius 8
            // with LT_RB gives [8,8,0,0,8,8,0,0].
            val corners = booleanArrayOf(type.lt, type.rt, type.rb, type.lb)
            val out = FloatArray(8)
            for (i in 0 until 4) {
                val v = if (corners[i]) r else 0f
                out[i * 2] = v
                out[i * 2 + 1] = v
            }
            return out
        }
    }
}
