/*
 * Shows single-line text that scrolls as a marquee, painted with a gradient shader. On Android Q
 * and later the colours come from a caller-supplied array; below Q two fixed colours are used. The
 * view reports itself as focused so the MARQUEE ellipsize keeps scrolling, and the scroll repeats
 * without limit. onSizeChanged records the size and rebuilds the shaders, and
 * setTextColor(IntArray) and setTextEnable rebuild them as well. In RTL layouts the gradient runs
 * from top to bottom instead of from left to right.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import com.soldaren.melnorix.R

class MarqueeMultiGradientTextView constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(
    context, attrs
) {
    /**
     * The last size reported by onSizeChanged. Both values stay 0 until the first layout, so
     * shaders built before then have zero length.
     */
    var w = 0
    var h = 0
    private var gradient: LinearGradient? = null
    private var normalGradient: LinearGradient? = null
    private var colors: IntArray? = null
    var normalColor: Int
    private var startColor: Int
    private var endColor: Int
    private var gradientEnabled: Boolean

    init {
        setTextColor(Color.WHITE)
        setSingleLine(true)
        setEllipsize(TextUtils.TruncateAt.MARQUEE)
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1)
        setFocusable(true)
        setFocusableInTouchMode(true)
        // The colour for normalGradient, the flat shader chosen when gradientEnabled is false.
        normalColor = resources.getColor(R.color.color_33_40)
        startColor = Color.parseColor("#D3A97F")
        endColor = Color.parseColor("#FFF6ED")
        gradientEnabled = true
    }

    fun applyGradient() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // On Q and later with no colour array, nothing new is built. The previous
                // gradient, or null, is then applied, and a null shader leaves the plain white
                // text colour.
                if (colors != null) {
                    // The array needs at least two colours, or LinearGradient throws.
                    gradient = LinearGradient(
                        0f,
                        0f,
                        0f,
                        h.toFloat(),
                        colors!!,
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
            } else {
                if (colors != null) {
                    gradient = LinearGradient(
                        0f,
                        0f,
                        w.toFloat(),
                        0f,
                        colors!!,
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
            }
        } else {
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // In RTL the gradient runs over the height instead of the width.
                gradient = LinearGradient(
                    0f,
                    0f,
                    0f,
                    h.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            } else {
                gradient = LinearGradient(
                    0f,
                    0f,
                    w.toFloat(),
                    0f,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
        }
        // The same colour sits at both ends, so this is a flat fill in normalColor.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            normalGradient = LinearGradient(
                0f,
                0f,
                0f,
                h.toFloat(),
                normalColor,
                normalColor,
                Shader.TileMode.CLAMP
            )
        } else {
            normalGradient = LinearGradient(
                0f,
                0f,
                w.toFloat(),
                0f,
                normalColor,
                normalColor,
                Shader.TileMode.CLAMP
            )
        }
        if (gradientEnabled) {
            paint.shader = gradient
        } else {
            paint.shader = normalGradient
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        this.h = h
        applyGradient()
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    fun setTextColor(colors: IntArray) {
        this.colors = colors
        applyGradient()
    }

    fun setTextEnable(@DrawableRes resId: Int) {
        // -1 skips the background change; the gradient is switched on either way.
        if (resId != -1) {
            setBackgroundResource(resId)
        }
        gradientEnabled = true
        applyGradient()
    }

    /**
     * Always reporting focus lets the marquee run even when the view does not actually hold focus.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
