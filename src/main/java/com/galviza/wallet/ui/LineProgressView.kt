/*
 * Draws a horizontal progress bar as two lines stacked on top of each other, each spanning the
 * view's full width and height. The lower one is a white track whose two ends fade out. The upper
 * one is a colored fill that fades in from the left and stops sharply at the progress point. Both
 * paints hold horizontal gradients, so the color and progress setters and onSizeChanged rebuild
 * them.
 */
package com.galviza.wallet.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import app.util2.dpToPx

class LineProgressView: View {
    @ColorInt
    var color:Int = 0
        set(value) {
            field = value
            updateProgressGradient()
            updateEdgeGradient()
            invalidate()
        }

    @IntRange(from = 0,to = 100)
    var progress:Int = 0
        set(value) {
            field = value
            updateProgressGradient()
            updateEdgeGradient()
            invalidate()
        }

    var vWidth:Int = 1
    var vHeight:Int = 1
    private val progressPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.WHITE
    }

    private val edgePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.WHITE
    }

    /**
     * The share of the width that each side uses for its fade. It stays 0 until the first size
     * change.
     */
    private var edgeFraction = 0f

    constructor(context: Context,attrs: AttributeSet?):
            this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(context,attrs,defStyleAttr)

    fun updateProgressGradient() {
        val fraction = edgeFraction
        // The share of the width between the two fades, over which progress 0..100 is spread.
        val portion = 1- 2* fraction
        // Example: with a 340px width and a 68px fade, fraction is 0.2 and portion is 0.6, so
        // progress 50 ends the fill at 0.2 + 50 * 0.6 / 100 = 0.5. The repeated stop at that point
        // makes the cutoff hard.
        val gradient = LinearGradient(
            0f,0f, vWidth.toFloat(),0f,
            intArrayOf(
                Color.TRANSPARENT,
                color,
                color,
                Color.TRANSPARENT,
                Color.TRANSPARENT
            ), floatArrayOf(0f,fraction,fraction+ progress * portion/100,fraction+ progress * portion/100,1f) ,
            Shader.TileMode.CLAMP)
        progressPaint.apply {
            shader = gradient
            strokeWidth = vHeight.toFloat()
        }

    }

    fun updateEdgeGradient() {
        val fraction = edgeFraction
        val gradient = LinearGradient(
            0f,0f, vWidth.toFloat(),0f, intArrayOf(Color.TRANSPARENT,Color.WHITE,
                Color.WHITE,Color.WHITE,Color.WHITE,Color.TRANSPARENT),
            floatArrayOf(0f,fraction,fraction,1-fraction,1-fraction,1f),
            Shader.TileMode.CLAMP)
        edgePaint.apply {
            shader = gradient
            strokeWidth = vHeight.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The track is drawn first so the fill paints over it. The stroke width equals the view
        // height, so each line covers the view.
        canvas.drawLine(0f,vHeight/2f,vWidth.toFloat(),vHeight/2f,edgePaint)
        canvas.drawLine(0f,vHeight/2f,vWidth.toFloat(),vHeight/2f,progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        vWidth= w
        vHeight = h
        edgeFraction = 34.dpToPx().toFloat() / vWidth
        updateProgressGradient()
        updateEdgeGradient()
    }
}
