/*
 * Paints a TextView's text with a horizontal gradient across its width. On Android Q and later the
 * colours come from a caller-supplied array; below Q the gradient runs from startColor to
 * endColor. onSizeChanged stores the width and rebuilds the shader, and setTextColor(IntArray) and
 * setTextEnable do the same. A flat normalColor shader replaces the gradient when gradientEnabled
 * is false.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import com.soldaren.melnorix.R

class MultiGradientTextView constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(
    context, attrs
) {
    /**
     * The width from onSizeChanged; it is 0 before the first layout.
     */
    var w = 0
    private var gradient: LinearGradient? = null
    private var normalGradient: LinearGradient? = null
    private var colors: IntArray? = null
    var normalColor: Int
    /**
     * Public, but read only when applyGradient runs, so a change shows after the next size change
     * or setter call.
     */
    var startColor: Int
    var endColor: Int
    private var gradientEnabled: Boolean

    init {
        setTextColor(Color.WHITE)
        normalColor = resources.getColor(R.color.color_33_40)
        startColor = Color.parseColor("#D3A97F")
        endColor = Color.parseColor("#FFF6ED")
        gradientEnabled = true
    }

    fun applyGradient() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later with no array, the old gradient, or null, is applied; the array needs
            // at least two colours or LinearGradient throws.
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
        // The same colour sits at both ends, so this is a flat fill in normalColor.
        normalGradient =
            LinearGradient(0f, 0f, w.toFloat(), 0f, normalColor, normalColor, Shader.TileMode.CLAMP)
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
        applyGradient()
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    fun setTextColor(colors: IntArray) {
        this.colors = colors
        applyGradient()
    }

    fun setTextEnable(@DrawableRes resId: Int) {
        if (resId != -1) {
            setBackgroundResource(resId)
        }
        gradientEnabled = true
        applyGradient()
    }
}
