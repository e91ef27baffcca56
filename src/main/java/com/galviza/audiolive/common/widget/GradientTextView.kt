/*
 * Text view that paints its text either with a start-to-end gradient or with a flat normalColor,
 * each built as a horizontal shader across the width w. gradientEnabled picks which shader
 * updateGradients installs. The two state setters flip it, can swap the background, and rebuild.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.soldaren.melnorix.R

class GradientTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    var w: Int = 0
    private var gradient: LinearGradient? = null
    private var normalGradient: LinearGradient? = null
    var startColor: Int = Color.parseColor("#BA36FE")
    var endColor: Int = Color.parseColor("#3C96ED")
    var normalColor: Int = context.resources.getColor(R.color.color_33_40)
    private var gradientEnabled: Boolean = false

    init {
        // The white color shows only until the first onSizeChanged installs a shader.
        setTextColor(Color.WHITE)

        gradientEnabled = true
    }

    fun updateGradients() {
        gradient = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            startColor, endColor, Shader.TileMode.CLAMP
        )

        // Both ends use normalColor, so this shader paints one flat color.
        normalGradient = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            normalColor, normalColor, Shader.TileMode.CLAMP
        )

        if (gradientEnabled) {
            paint.shader = gradient
        } else {
            paint.shader = normalGradient
        }
        invalidate()
    }

    fun setGradientColors(@ColorInt start: Int, @ColorInt end: Int) {
        startColor = start
        endColor = end
        updateGradients()
    }

    /**
     * A backgroundRes of -1 keeps the current background, and a null color keeps normalColor.
     */
    fun setNormalState(@DrawableRes backgroundRes: Int = -1, @ColorInt color: Int? = null) {
        color?.let { normalColor = it }
        if (backgroundRes != -1) setBackgroundResource(backgroundRes)
        gradientEnabled = false
        updateGradients()
    }

    fun setTextEnable(@DrawableRes backgroundRes: Int) {
        if (backgroundRes != -1) setBackgroundResource(backgroundRes)
        gradientEnabled = true
        updateGradients()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        updateGradients()
    }
}
