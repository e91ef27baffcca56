/*
 * Wraps the text appended by builderAction in a left-to-right gradient span. The span covers the
 * builder's length before the action up to its length after it.
 */
package com.galviza.audiolive.common.widget.string

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned

inline fun SpannableStringBuilder.applyGradient(
    colors: IntArray,
    builderAction: SpannableStringBuilder.() -> Unit
) {
    val orientation = LinearGradientFontSpan.CREATOR.GradientOrientation.HORIZONTAL_LEFT_TO_RIGHT
    val span = LinearGradientFontSpan()
    span.colors = intArrayOf(Color.WHITE, Color.WHITE)
    span.colors = colors
    span.positions = null
    span.orientation = orientation
    val startIndex = length
    builderAction()
    val endIndex = length
    // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join it, while text inserted at
    // its end stays outside.
    setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
