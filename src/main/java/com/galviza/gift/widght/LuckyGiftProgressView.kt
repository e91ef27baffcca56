/*
 * Shows a progress bar that wraps around. A value is folded into 0..maxLength and turned into a
 * fraction. That fraction sets the image's drawable level and slides the animation view, mirrored
 * for Arabic.
 */
package com.galviza.gift.widght

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util2.dpToPx
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.gift.databinding.ViewLuckyGiftProgressBinding

class LuckyGiftProgressView : FrameLayout {

    private val bindingLazy: Lazy<*>
    private val binding: ViewLuckyGiftProgressBinding get() = bindingLazy.value as ViewLuckyGiftProgressBinding

    private var progressValue: Long = INITIAL_VALUE.toLong()
    private var maxLength: Long = 100L
    private var progressFraction = 0.0f

    companion object {
        const val INITIAL_VALUE = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindingLazy = lazy { ViewLuckyGiftProgressBinding.inflate(android.view.LayoutInflater.from(context)) }
        addView(binding.rootLayout)
        setProgress(INITIAL_VALUE.toLong())
    }

    /**
     * Only stores the length, so call setProgress afterwards to redraw with it. It must not be 0,
     * or the Long remainder in setProgress throws.
     */
    fun setMaxLength(maxLength: Long) {
        this.maxLength = maxLength
    }

    fun setProgress(value: Long) {
        progressValue = value % maxLength
        // With maxLength 100: 250 shows 50, 200 shows full instead of empty, 0 shows empty, and
        // -30 is clamped to 0 below.
        if (progressValue == 0L && value != 0L) {
            progressValue = maxLength
        }
        if (progressValue < 0) {
            progressValue = 0
        }
        if (progressValue > maxLength) {
            progressValue = maxLength
        }
        progressFraction = (progressValue.toFloat() / maxLength)
        // Posted so that rootLayout's width is known after layout; the fraction is scaled onto the
        // 0..10000 drawable level range.
        binding.rootLayout.post {
            binding.progressImage.setImageLevel((10000 * progressFraction).toInt())
            (binding.progressAnimationView).translationX =
                ((if (AppHelper.isArabic()) -1 else 1)* (binding.rootLayout.width - 10.dpToPx()) * progressFraction)

        }
    }
}
