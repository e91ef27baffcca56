/*
 * Draws the text with a linear gradient shader set on the paint instead of a flat color.
 * onSizeChanged stores the size in w and h and then calls updateShaders. setTextColor(IntArray)
 * and setTextEnable also end in updateShaders, so each change rebuilds the shaders for the current
 * size and layout direction. On API Q and above the gradient uses the colors passed to
 * setTextColor(IntArray). Below Q it uses the fixed startColor and endColor pair.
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

/**
 * 使用渐变色绘制文本的 TextView
 */
class MultiGradientV2TextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private var mGradientShader: Shader? = null
    private var mNormalShader: Shader? = null

    /**
     * Picks which shader updateShaders puts on the paint: true gives mGradientShader, false gives
     * the flat normalColor shader.
     */
    private var enable = false

    /**
     * Set only by setTextColor(IntArray). While it is null, the Q-and-above branch builds no
     * gradient and mGradientShader keeps whatever value it had before.
     */
    private var mSelectColors: IntArray? = null
    var normalColor: Int = 0

    private var startColor: Int = 0
    private var endColor: Int = 0

    var w: Int = 0
    var h: Int = 0

    init {
        // A white text color keeps the paint fully opaque, so the shader's colors show unchanged.
        setTextColor(Color.WHITE)
        normalColor = resources.getColor(R.color.color_33_40)
        startColor = Color.parseColor("#D3A97F")
        endColor = Color.parseColor("#FFF6ED")
        enable = true
    }

    fun updateShaders() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // Under RTL the gradient runs top to bottom over h instead of left to right over w.
            if (this.layoutDirection == LAYOUT_DIRECTION_RTL) {
                // 从顶部到底部
                mSelectColors?.let {
                    // With null positions the colors are spread evenly, so three colors sit at 0,
                    // h/2 and h.
                    mGradientShader = LinearGradient(
                        0f, 0f,
                        0f, h.toFloat(),
                        it,
                        null,
                        Shader.TileMode.CLAMP)
                }
            }else{
                // 从左到右
                mSelectColors?.let {
                    mGradientShader = LinearGradient(
                        0f, 0f,
                        w.toFloat(), 0f,
                        it,
                        null,
                        Shader.TileMode.CLAMP)
                }
            }
        }else{
            if (this.layoutDirection == LAYOUT_DIRECTION_RTL) {
                // 从顶部到底部
                mGradientShader = LinearGradient(
                    0f, 0f,
                    0f, h.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP)
            } else {
                // 从左到右
                mGradientShader = LinearGradient(
                    0f, 0f,
                    w.toFloat(), 0f,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP)
            }
        }

        // Both ends use normalColor, so this gradient paints one solid color.
        if (this.layoutDirection == LAYOUT_DIRECTION_RTL) {
            // 从顶部到底部
            mNormalShader = LinearGradient(
                0f, 0f,
                0f, h.toFloat(),
                normalColor,
                normalColor,
                Shader.TileMode.CLAMP)
        }else{
            // 从左到右
            mNormalShader = LinearGradient(
                0f, 0f,
                w.toFloat(), 0f,
                normalColor,
                normalColor,
                Shader.TileMode.CLAMP)
        }

        if (enable) {
            paint.shader = mGradientShader
        } else {
            paint.shader = mNormalShader
        }
        // Redraws so the new shader shows at once.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stored before updateShaders runs, so the gradient spans the new size rather than the old
        // one.
        this.w = w
        this.h = h
        updateShaders()
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun setTextColor(colors: IntArray) {
        mSelectColors = colors
        updateShaders()
    }

    fun setTextEnable(@DrawableRes background: Int) {
        // Passing -1 leaves the background as it is and only refreshes the shaders.
        if(background != -1) {
            setBackgroundResource(background)
        }
        enable = true
        updateShaders()
    }
}
