/*
 * Draws a vertical volume slider and turns vertical touches into a 0–100 volume. topOffset is the
 * only position state: touches and setVolume both store it through setTopInt, which clamps it to
 * the padded content height. The volume getter reads it back as a percentage, and onDraw uses it
 * to fill from topOffset down to the bottom. The fill is painted with a shader that onSizeChanged
 * builds from fillDrawable, and a volume or muted icon sits at the bottom. Listeners hear only
 * about drag moves that change the integer volume.
 */
package com.galviza.func.lantaren.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.math.MathUtils
import com.soldaren.melnorix.R
import app.util2.dpToPx

class SoundView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    // The location at which the slider is currently touched
    private var topOffset = 0f
    /**
     * Last volume seen from a touch; starts at -1 so it never equals a real percentage.
     */
    private var lastVolume = -1

    private val paint: Paint

    private var trackDrawable: Drawable? = null
    private var fillDrawable: Drawable? = null
    private var volumeDrawable: Drawable? = null
    private var mutedDrawable: Drawable? = null

    var onScrubListener: OnScrubListener? = null

    /**
     * Distance from the fill's top to the bottom as a percentage, e.g. visibleHeight 200 and
     * topOffset 50 give (150 / 200 * 100) = 75.
     */
    private val volume: Int
        get() {
            val visibleHeight =
                height - paddingTop - paddingBottom
            return ((visibleHeight - topOffset) / visibleHeight * 100).toInt()
        }

    /**
     * Clamps to 0..visibleHeight and redraws only when the value changes, so a value outside the
     * range lands on an edge (0 = full, visibleHeight = empty).
     */
    private fun setTopInt(top: Float) {
        val visibleHeight =
            height - paddingTop - paddingBottom
        val newTopOffset = MathUtils.clamp(top, 0f, visibleHeight.toFloat())
        if (topOffset == newTopOffset) return
        topOffset = newTopOffset
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val totalWidth = width
        val totalHeight = height
        val visibleWidth = width - paddingLeft - paddingRight
        val visibleHeight = height - paddingTop - paddingBottom

        //画背景
        trackDrawable?.let { drawable ->
            drawable.setBounds(0, 0, totalWidth, totalHeight)
            drawable.draw(canvas)
        }

        //画滚动body
        canvas.drawRoundRect(
            paddingLeft.toFloat(),
            topOffset + paddingTop,
            paddingLeft.toFloat() + visibleWidth,
            paddingTop.toFloat() + visibleHeight,
            4.dpToPx().toFloat(),
            4.dpToPx().toFloat(),
            paint
        )

        // 画底部icon
        if (volume == 0) {
            mutedDrawable?.let { drawable ->
                drawable.setBounds(0, totalHeight - totalWidth, totalWidth, totalHeight)
                drawable.draw(canvas)
            }
        } else {
            volumeDrawable?.let { drawable ->
                drawable.setBounds(0, totalHeight - totalWidth, totalWidth, totalHeight)
                drawable.draw(canvas)
            }
        }
    }

    /**
     * Style index 0 sets the track, 2 the fill, 3 the volume icon and 1 the muted icon. Only track
     * and fill get this view as callback.
     */
    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.SoundView, 0, 0
        ).apply {
            if (hasValue(0)) {
                trackDrawable = getDrawable(0)?.apply {
                    callback = this@SoundView
                }
            }
            if (hasValue(2)) {
                fillDrawable = getDrawable(2)?.apply {
                    callback = this@SoundView
                }
            }
            if (hasValue(3)) {
                volumeDrawable = getDrawable(3)
            }
            if (hasValue(1)) {
                mutedDrawable = getDrawable(1)
            }
            recycle()
        }

        paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rasterizes the fill to the padded content size and moves the shader by the top-left
        // padding, so the bitmap lines up with the rounded rect drawn in onDraw. The rect then
        // shows only the part of the bitmap from topOffset down.
        fillDrawable?.apply {
            val bitmap = toBitmap(
                w - paddingLeft - paddingRight,
                h - paddingTop - paddingBottom
            )
            val bitmapShader = BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
            val matrix = Matrix().apply {
                setTranslate(paddingStart.toFloat(), paddingTop.toFloat())
            }
            bitmapShader.setLocalMatrix(matrix)
            paint.shader = bitmapShader
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                // Only a move notifies the listener, and only when the integer percentage differs
                // from the last one seen.
                setTopInt(event.y)
                val volume = volume

                if (lastVolume != volume) {
                    onScrubListener?.onVolumeChanged(volume)
                    lastVolume = volume
                }
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                // A press moves the fill and records the volume without notifying, so a tap with
                // no drag changes the display but reports nothing.
                setTopInt(event.y)
                val volume = volume

                if (lastVolume != volume) {
                    lastVolume = volume
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val volume = volume
                if (lastVolume != volume) {
                    lastVolume = volume
                }
                return true
            }
        }
        // Every event, including ones not handled above, is consumed, so this view keeps the whole
        // gesture.
        return true
    }

    /**
     * Set the sound volume displayed on the slider
     */
    fun setVolume(volume: Int) {
        val visibleHeight =
            height - paddingTop - paddingBottom
        // Turns a percentage into a top offset, e.g. 75 with visibleHeight 200 gives 200 - 150 =
        // 50. Values outside 0–100 are clamped by setTopInt.
        setTopInt(visibleHeight - (volume / 100F) * visibleHeight)
        postInvalidate()
    }

    interface OnScrubListener {
        fun onVolumeChanged(volume: Int)
    }
}
