package com.galviza.ui_component.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A single-line text that scrolls (marquee) endlessly when it is wider than the view, without
 * needing focus.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /** True while the marquee is asked to run; [stopScroll] ends it until [startScroll]. */
    var isRunning: Boolean = true
        private set

    /** Restarts the marquee, e.g. after the width changed. */
    fun startScroll() {
        isRunning = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSelected = true
    }

    /** Stops the marquee; the text is cut at the end instead. */
    fun stopScroll() {
        isRunning = false
        isSelected = false
        ellipsize = TextUtils.TruncateAt.END
    }

    /** Marquee runs only on focused views; this one counts as focused while it is running. */
    override fun isFocused(): Boolean = isRunning

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) super.onWindowFocusChanged(hasWindowFocus)
    }
}
