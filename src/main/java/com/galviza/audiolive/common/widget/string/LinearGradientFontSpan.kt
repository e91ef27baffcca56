/*
 * Replaces the spanned characters with the same text, in the paint's font, filled by a linear
 * gradient shader. getSize reports the measured width of the text and copies the paint's font
 * metrics, so the span takes the room plain text would. draw builds a new gradient on each call
 * from the x, top and bottom the layout passes in, and then gives the paint back its previous
 * shader.
 */
package com.galviza.audiolive.common.widget.string

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text filled with a linear colour gradient (applyGradient). colors needs at
 * least two entries; positions may be null for an even spread; orientation picks the direction
 * across the text.
 */
class LinearGradientFontSpan : ReplacementSpan() {
    /**
     * With fewer than two colours, draw sets no gradient, and the text is drawn with whatever
     * shader or colour the paint already has.
     */
    var colors: IntArray = intArrayOf()
    /**
     * Passed straight to LinearGradient; when not null, it must have as many entries as colors.
     */
    var positions: FloatArray? = null
    var orientation: GradientOrientation = GradientOrientation.HORIZONTAL_LEFT_TO_RIGHT

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            // Filling fm with the paint's own metrics makes the line measure this text like
            // ordinary text.
            paint.getFontMetricsInt(fm)
        }
        // toInt truncates, so a measured width of 42.7 is reported as 42.
        return if (text == null) 0 else paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text == null) return
        val width = paint.measureText(text, start, end)
        val oldShader = paint.shader
        if (colors.size >= 2) {
            // Horizontal gradients run from x to x plus width, so they cover only this run of
            // text; vertical ones span the line's top to bottom, not just the glyphs.
            paint.shader = when (orientation) {
                GradientOrientation.HORIZONTAL_LEFT_TO_RIGHT ->
                    LinearGradient(x, 0f, x + width, 0f, colors, positions, Shader.TileMode.CLAMP)
                GradientOrientation.HORIZONTAL_RIGHT_TO_LEFT ->
                    LinearGradient(x + width, 0f, x, 0f, colors, positions, Shader.TileMode.CLAMP)
                GradientOrientation.VERTICAL_TOP_TO_BOTTOM ->
                    LinearGradient(0f, top.toFloat(), 0f, bottom.toFloat(), colors, positions, Shader.TileMode.CLAMP)
                GradientOrientation.VERTICAL_BOTTOM_TO_TOP ->
                    LinearGradient(0f, bottom.toFloat(), 0f, top.toFloat(), colors, positions, Shader.TileMode.CLAMP)
            }
        }
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        // The paint is shared with the rest of the line, so the old shader must be restored or the
        // gradient would leak into the text drawn after this span.
        paint.shader = oldShader
    }

    companion object CREATOR {
        enum class GradientOrientation {
            HORIZONTAL_LEFT_TO_RIGHT,
            HORIZONTAL_RIGHT_TO_LEFT,
            VERTICAL_TOP_TO_BOTTOM,
            VERTICAL_BOTTOM_TO_TOP
        }
    }
}

