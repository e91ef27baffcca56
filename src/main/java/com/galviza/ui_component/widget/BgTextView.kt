/*
 * Draws text on a solid rounded-rectangle background whose colour and corner radius come from
 * theme attributes and can be changed later through the setters. Each change rebuilds the
 * background drawable.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import app.theme.ThemeAttrs

class BgTextView : AppCompatTextView {
    @ColorInt
    private var bgColor: Int = 0

    private var radius: Float = 999F

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, ThemeAttrs.attrsBadge, 0, 0)
        // Index 0 is read as the fill colour (default 0, transparent) and index 1 as the radius in
        // pixels. The 999 default exceeds half of typical heights, giving fully rounded ends.
        bgColor = typedArray.getColor(0, this.bgColor)
        radius = typedArray.getDimension(1, this.radius)
        typedArray.recycle()
        updateBackground()
    }

    fun getBgColor(): Int {
        return bgColor
    }

    fun getBgRadius(): Float {
        return radius
    }

    fun setBgColor(@ColorInt color: Int) {
        bgColor = color
        updateBackground()
    }

    fun setBgRadius(radius: Float) {
        this.radius = radius
        updateBackground()
    }

    private fun updateBackground() {
        // A new GradientDrawable replaces any existing background, including one set in XML. If
        // building it throws, the view is left with no background.
        background = try {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColor)
                cornerRadius = radius
            }
        } catch (e: Exception) {
            null
        }
    }
}
