/*
 * Paints a TextView's text with a horizontal two-colour gradient taken from a LightTextConfig,
 * with an optional moving highlight band drawn over it. setConfig or setConfigStr stores the
 * config and calls applyGradient. applyGradient needs a measured width, so onSizeChanged calls it
 * again once the view is laid out. When the highlight is on, an infinite ValueAnimator is
 * registered with an AnimatorUpdateDispatcher built from this view, and onDraw shifts the
 * highlight shader by shaderOffset. The attach, detach and visibility callbacks start and cancel
 * that animator.
 */
package com.galviza.audiolive.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Shader
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import app.util2.JsonUtils
import util.dpToPx
import com.galviza.audiolive.common.dialog.packet.AnimatorUpdateDispatcher

class LightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    //当前渐变偏移量
    internal var shaderOffset = 0f
    /**
     * A single matrix reused for the highlight translation. onDraw only moves the highlight while
     * this is non-null, and setConfig(null) clears it.
     */
    private var gradientMatrix: Matrix? = null
    private var baseGradient: LinearGradient? = null
    private var lightGradient: LinearGradient? = null
    /**
     * The last applied config. setConfig compares a new config against it with equals(), so
     * passing an equal config does not rebuild the shaders.
     */
    private var config: LightTextConfig? = null

    // 高光宽度占文字宽度的比例
    private var offsetRatio = 0f
    /**
     * The one highlight animator. It stays null until a nameType 2 config is applied, and
     * setConfig(null) sets it back to null.
     */
    private var animator: ValueAnimator? = null

    fun applyGradient() {
        config?.let {
            val currentWidth = measuredWidth.toFloat()
            // Before layout the width is 0, so nothing is built yet; onSizeChanged calls back in
            // once a real width exists.
            if (currentWidth <= 0) {
                return
            }
            // 基础文字部分
            var startColor = Color.BLACK
            var endColor = Color.BLACK
            // parseColor throws on a null or unparseable string, and the empty catch keeps the
            // black fallback.
            try {
                startColor = Color.parseColor(config?.startColor)
            } catch (e: java.lang.Exception) {
            }
            try {
                endColor = Color.parseColor(config?.endColor)
            } catch (e: java.lang.Exception) {
            }
            // Highlight width as a fraction of the measured width; e.g. a 40 px band over 200 px
            // gives 0.2.
            offsetRatio = DEFAULT_VALUE / currentWidth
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
            // Only nameType 2 adds the moving highlight; any other value keeps the static gradient
            // alone.
            if (config?.nameType == 2) {
                // Each light colour defaults to 0, which is fully transparent, when it is missing,
                // empty or unparseable.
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
                val lightWidth = DEFAULT_VALUE.toFloat()
                // The band is three highlight widths long, transparent at both ends and solid
                // between 40% and 60%. With a 40 px width it is 120 px long and solid from 48 to
                // 72 px.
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
                // SRC_OVER lays the highlight over the base gradient, so the band's transparent
                // ends leave the base colours showing.
                val shader = ComposeShader(baseGradient1, lightGradient1, PorterDuff.Mode.SRC_OVER)
                shaderOffset = -lightWidth
                getPaint()?.shader = shader
                val matrix = Matrix()
                gradientMatrix = matrix
                matrix.setTranslate(shaderOffset, 0f)
                lightGradient1.setLocalMatrix(matrix)
                // The previous animator is detached and stopped before it is replaced; otherwise
                // each size change would leave an unreferenced animator running.
                animator?.removeAllUpdateListeners()
                animator?.cancel()
                val animator1: ValueAnimator =
                    ValueAnimator.ofFloat(shaderOffset, measuredWidth + lightWidth).apply {
                        interpolator = LinearInterpolator()
                    }
                // About 32 ms per 2.5 dp of width plus four band widths; with a 200 px width, a
                // 40 px band and dpToPx(2.5) of 5 this is (200 + 160) / 5 × 32 = 2304 ms.
                animator1.duration =
                    ((1 + 4 * offsetRatio) * measuredWidth / dpToPx(2.5) * 32).toLong()
                animator1.repeatCount = ValueAnimator.INFINITE
                animator = animator1
                // The dispatcher is given this view and 2 on every frame. shaderOffset is
                // internal, so code outside this class can move it, and onDraw applies it.
                animator1.addUpdateListener(AnimatorUpdateDispatcher(this, 2))
                animator?.start()
            } else {
                getPaint()?.shader = baseGradient
                postInvalidate()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the highlight after reattachment, because onDetachedFromWindow cancels it.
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
            // The text has already been drawn at this point, so the translation set here is used
            // by the next draw.
            matrix1.setTranslate(shaderOffset, 0f)
            if (lightGradient != null) {
                lightGradient!!.setLocalMatrix(matrix1)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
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
        // A null config clears the shader, the matrix and the animator. It does nothing when no
        // config was set.
        if (config == null) {
            if (this.config != null) {
                this.config = null
                getPaint()?.shader = null
                gradientMatrix = null
                animator?.removeAllUpdateListeners()
                animator?.cancel()
                animator = null
                postInvalidate()
            }
        } else if (this.config != config) {
            this.config = config
            applyGradient()
        }
    }

    /**
     * If parsing yields null, the current config stays as it is; a bad string never clears it.
     */
    fun setConfigStr(config: String?) {
        val lightTextConfig = JsonUtils.fromJson2(config, LightTextConfig::class.java)
        if (lightTextConfig != null) {
            setConfig(lightTextConfig)
        }

    }

    companion object {
        // The highlight band's width in px, the same 20 dp as LightTextViewV2's band.
        val DEFAULT_VALUE = dpToPx(20)
    }
}
