/*
 * Text view whose text is painted with a left-to-right gradient shader and whose background can be
 * a rounded gradient, both read from XML attributes. The colors live in startColor, endColor and
 * the optional colors array. updateGradient rebuilds the shader from them across the current width
 * w, which is 0 until onSizeChanged. Setting a single text color clears the array and gives both
 * ends that color, so later rebuilds stay solid.
 */
package com.galviza.audiolive.common.widget

import com.soldaren.melnorix.R
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

@Suppress("InvalidColorHexValue")
final class GradientColorTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * End x of the gradient, copied from onSizeChanged.
     */
    var w: Int = 0
    private var gradient: LinearGradient? = null
    var startColor: Int = Color.parseColor("#BA36FE")
    var endColor: Int = Color.parseColor("#3C96ED")
    private var centerColor: Int = 0
    private var colors: IntArray? = null
    private var backgroundColors: IntArray? = null

    private var cornerRadius: Float = 0F

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    /**
     * This call goes through the override below and sets startColor and endColor to white. Those
     * white values, not the hex values above, become the attribute defaults.
     */
    init {
        setTextColor(Color.WHITE)
        context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView, defStyleAttr, 0).apply {
            try {
                startColor = getColor(R.styleable.GradientColorTextView_textStartColor, startColor)
                endColor = getColor(R.styleable.GradientColorTextView_textEndColor, endColor)
                // A center color of 0 means none; any other value switches the text to three
                // evenly spaced stops.
                setCenterColor(getColor(R.styleable.GradientColorTextView_textCenterColor, 0))
                if (centerColor != 0) {
                    colors = intArrayOf(startColor, centerColor, endColor)
                }
                val startBgColor =
                    getColor(R.styleable.GradientColorTextView_bgStartColor, 0)
                val centerBgColor =
                    getColor(R.styleable.GradientColorTextView_bgCenterColor, 0)
                val endBgColor =
                    getColor(R.styleable.GradientColorTextView_bgEndColor, 0)
                cornerRadius =
                    getDimension(R.styleable.GradientColorTextView_bgRadius, 0f)
                applyBackground(startBgColor, centerBgColor, endBgColor)
            } finally {
                recycle()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        updateGradient()
    }

    fun updateGradient() {
        // A null positions array spaces the stops evenly, and CLAMP keeps the end colors beyond x
        // = w.
        gradient =
            if (colors != null) LinearGradient(
                0f,
                0f,
                w.toFloat(),
                0f,
                colors!!,
                null,
                Shader.TileMode.CLAMP
            )
            else LinearGradient(
                0f,
                0f,
                w.toFloat(),
                0f,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
        paint.shader = gradient
        invalidate()
    }

    fun setTextColor(colors: IntArray) {
        this.colors = colors
        updateGradient()
    }

    /**
     * After setTextColor(Color.RED), the next onSizeChanged builds a red-to-red shader, so the
     * text stays red.
     */
    override fun setTextColor(color: Int) {
        paint.shader = null
        this.colors = null
        this.startColor = color
        this.endColor = color
        invalidate()
        super.setTextColor(color)
    }


    fun applyBackground(
        @ColorInt startBgColor:Int, @ColorInt centerBgColor: Int, @ColorInt endBgColor: Int
    ) {
        // Zero, which is also fully transparent, counts as unset. (red, 0, blue) gives two stops,
        // and (red, green, 0) gives none, which clears the background.
        backgroundColors = if (
            centerBgColor != 0 && startBgColor != 0 && endBgColor != 0
        ) {
            intArrayOf(startBgColor, centerBgColor, endBgColor)
        } else if (startBgColor != 0 && endBgColor != 0) {
            intArrayOf(startBgColor, endBgColor)
        } else {
            null
        }
        var gradientDrawable:GradientDrawable? = null
        try {
            backgroundColors?.let {
                if (it.isNotEmpty()){
                    gradientDrawable = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColors(backgroundColors)
                        setCornerRadius(this@GradientColorTextView.cornerRadius)
                        // 设置渐变方向
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    }
                }
            }

        } catch (ignored:Exception){}
        // A null drawable removes any background set earlier.
        background = gradientDrawable
    }

    fun getCenterColor(): Int = centerColor

    fun setCenterColor(centerColor: Int) {
        this.centerColor = centerColor
        if (centerColor != 0) {
            setTextColor(intArrayOf(startColor, centerColor, endColor))
        } else {
            startColor.also { startColor = it }
            endColor.also { endColor = it }
            colors = null
            updateGradient()
        }
    }
}
