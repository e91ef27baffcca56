/*
 * Paints its text with a blue-to-purple gradient that runs left to right across the view's width.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NumTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private val purpleColor = Color.parseColor("#BA36FE")
    private val blueColor = Color.parseColor("#3C96ED")

    init {
        setTextColor(Color.WHITE)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans 0 to w, so it is rebuilt on each size change; the white text color
        // set in init keeps the paint opaque under it.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f,
            blueColor, purpleColor, Shader.TileMode.CLAMP)
    }
}
