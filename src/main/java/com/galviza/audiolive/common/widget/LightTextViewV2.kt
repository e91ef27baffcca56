/*
 * Stacks two copies of the same text in a FrameLayout so that a static gradient layer can carry a
 * separate moving highlight layer. bgTv is added first and marked as background, so it paints the
 * config's base gradient. foreTv sits on top and paints only a highlight band whose transparent
 * ends let bgTv show through. The text property and both config setters feed both children, and
 * updateConfig drops the highlight layer on low-end devices. Each inner LightTextView builds its
 * shaders once it has a width and runs its own infinite animator for the band.
 */
package com.galviza.audiolive.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.util2.JsonUtils
import util.dpToPx
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.DeviceLevel
import com.galviza.gift.widght.AnimationUpdateListener

class LightTextViewV2(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
) {
    /**
     * Built with the same attrs as foreTv, so XML text attributes apply to both layers.
     * setFore(false) runs before any config arrives, so buildGradient takes the base-only branch.
     */
    val bgTv: LightTextView = LightTextView(context, attrs).apply {
        setFore(false)
    }
    val foreTv: LightTextView = LightTextView(context, attrs)
    /**
     * One params object serves both children: wrap content in the FrameLayout's default position,
     * so the two layers line up.
     */
    val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /**
     * The setter writes to both children so the highlight stays over the same glyphs. The getter
     * returns only the value last set through this property.
     */
    var text : CharSequence? = null
        set(value) {
            field=value
            bgTv.text=value
            foreTv.text=value
        }

    init {
        addView(bgTv, lp)
        addView(foreTv, lp)
        // Both layers get the same font; otherwise the band's glyph positions would not match the
        // base text.
        bgTv.typeface = ResourcesCompat.getFont(context, R.font.gilroy_bold)
        foreTv.typeface = ResourcesCompat.getFont(context, R.font.gilroy_bold)
    }

    fun setConfig(config: LightTextConfig?) {
        bgTv.setConfig(config)
        foreTv.setConfig(config)
    }

    fun updateConfig(config: LightTextConfig?) {
        bgTv.setConfig(config)
        // On low-end devices foreTv gets null, which resets it and makes it INVISIBLE, leaving
        // only bgTv's static gradient.
        foreTv.setConfig(if(DeviceLevel.isLowEndDevice()) null else config)
    }

    /**
     * A single layer. The background instance draws the config's two-colour gradient, and the
     * foreground instance draws only the animated highlight band.
     */
    class LightTextView : AppCompatTextView {
        //当前渐变偏移量
        var shaderOffset = 0f
        private var gradientMatrix: Matrix? = null
        private var lightGradient: LinearGradient? = null
        private var baseGradient: LinearGradient? = null
        private var config: LightTextConfig? = null
        /**
         * Holds dpToPx(20), a pixel width that serves as the unit for the band's length and the
         * animation range.
         */
        private val lightWidthDp = dpToPx(20)

        private var animator: ValueAnimator? = null
        /**
         * True by default; bgTv sets it to false. buildGradient uses it to choose which shader to
         * paint, and setConfig uses it to decide whether to hide the view.
         */
        private var foreground: Boolean = true

        fun setFore(fore: Boolean) {
            foreground = fore
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

        /**
         * Also clears config, so the next non-null config always passes the change check in
         * setConfig and triggers a rebuild.
         */
        fun resetGradient() {
            if (config != null) {
                config = null
                getPaint()?.shader = null
                gradientMatrix = null
                animator?.removeAllUpdateListeners()
                animator?.cancel()
                animator = null
                postInvalidate()
            }
        }

        fun buildGradient() {
            config?.let {
                val currentWidth = measuredWidth.toFloat()
                // At width 0, before layout, nothing is built; onSizeChanged calls buildGradient
                // again later.
                if (currentWidth <= 0) {
                    return
                }
                // 基础文字部分
                var startColor = Color.BLACK
                var endColor = Color.BLACK
                // parseColor throws on a null or unparseable string, and the empty catch leaves
                // black in place.
                try {
                    startColor = Color.parseColor(config?.startColor)
                } catch (e: java.lang.Exception) {
                }
                try {
                    endColor = Color.parseColor(config?.endColor)
                } catch (e: java.lang.Exception) {
                }
                val baseGradient1 = LinearGradient(
                    0f,
                    0f,
                    currentWidth,
                    0f,
                    intArrayOf(startColor, endColor),
                    null,
                    Shader.TileMode.CLAMP
                )
                baseGradient = baseGradient1
                if (foreground) {
                    var lightColorStart = 0
                    var lightColorEnd = 0
                    if (config?.lightStartColor?.isNotEmpty() == true) {
                        try {
                            lightColorStart = Color.parseColor(config?.lightStartColor)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                    if (config?.lightEndColor?.isNotEmpty() == true) {
                        try {
                            lightColorEnd = Color.parseColor(config?.lightEndColor)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                    // The band is 3 × lightWidth long and starts entirely left of the text, for
                    // example at -120 px for a 40 px width.
                    val lightWidth = lightWidthDp
                    val lightGradient1 = LinearGradient(
                        0f,
                        0f,
                        lightWidth * 3.0f,
                        0f,
                        intArrayOf(0x00000000, lightColorStart, lightColorEnd, 0x00000000),
                        floatArrayOf(0f, 0.4f, 0.6f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    lightGradient = lightGradient1
                    shaderOffset = -lightWidth*3.0f
                    // Only the highlight is painted here. Glyph pixels outside the band's coloured
                    // middle are transparent, so bgTv underneath shows through.
                    getPaint()?.shader = lightGradient1
                    val matrix = Matrix()
                    gradientMatrix = matrix
                    matrix.setTranslate(shaderOffset, 0f)
                    lightGradient1.setLocalMatrix(matrix)
                    animator?.removeAllUpdateListeners()
                    animator?.cancel()
                    val animator1: ValueAnimator =
                        ValueAnimator.ofFloat(shaderOffset, measuredWidth + lightWidth*3.0f).apply {
                            interpolator = LinearInterpolator()
                        }
                    // The travel distance is measuredWidth + 6 × lightWidth, the full animated
                    // range, so the band moves 2.5 dp every 32 ms whatever the width. With a 200
                    // px width, a 40 px light width and dpToPx(2.5) of 5, this gives (200 + 240) /
                    // 5 × 32 = 2816 ms.
                    animator1.duration =
                        ((measuredWidth+6*lightWidth) / dpToPx(2.5) * 32).toLong()
                    animator1.repeatCount = ValueAnimator.INFINITE
                    animator = animator1
                    // The listener is given this view and 1 on every frame. shaderOffset is
                    // public, so it can be set from outside this class, and onDraw applies it.
                    animator1.addUpdateListener(AnimationUpdateListener(this, 1))
                    animator?.start()
                } else {
                    getPaint()?.shader = baseGradient1
                    postInvalidate()
                }
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            animator?.start()
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            animator?.cancel()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val matrix1 = gradientMatrix
            if (matrix1 != null) {
                // The text has already been drawn at this point, so the new translation is used by
                // the following draw.
                matrix1.setTranslate(shaderOffset, 0f)
                if (lightGradient != null) {
                    lightGradient!!.setLocalMatrix(matrix1)
                }
            }
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            buildGradient()
        }

        override fun onVisibilityChanged(changedView: View, visibility: Int) {
            super.onVisibilityChanged(changedView, visibility)
            if (visibility == View.VISIBLE) {
                animator?.start()
            } else {
                animator?.cancel()
            }
        }

        fun setConfig(config: LightTextConfig?) {
            if (config == null) {
                resetGradient()
                // Only the foreground layer hides on null; bgTv stays visible but has no shader.
                if(foreground) setVisibility(INVISIBLE)
            } else {
                // nameType 1 means no highlight: the foreground layer resets and hides, and the
                // config is not stored.
                if(foreground && config.nameType==1){
                    resetGradient()
                    setVisibility(INVISIBLE)
                    return
                }
                if (this.config != config) {
                    this.config = config
                    // Visibility is restored here because an earlier null or nameType 1 config may
                    // have hidden this layer.
                    setVisibility(VISIBLE)
                    buildGradient()
                }
            }
        }

        fun setConfigStr(config: String?) {
            // A null parse result leaves the current config and visibility unchanged.
            val lightTextConfig = JsonUtils.fromJson2(config, LightTextConfig::class.java)
            if (lightTextConfig != null) {
                setConfig(lightTextConfig)
            }
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
