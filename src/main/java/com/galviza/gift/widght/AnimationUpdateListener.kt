/*
 * Forwards each frame of a ValueAnimator to one view chosen by type: 0 scales a lucky-gift
 * banner's count, and any other value moves a light text view's shader and redraws it.
 */
package com.galviza.gift.widght

import android.animation.ValueAnimator
import android.view.View
import com.galviza.audiolive.common.widget.LightTextViewV2

class AnimationUpdateListener(val target: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                val banner = target as LuckyGiftBannerV2View
                LuckyGiftBannerV2View.updateCountScale(banner, valueAnimator)
            }
            else -> {
                val lightTextView = target as LightTextViewV2.LightTextView
                // The animator must produce Float values, because an Int animator fails this cast.
                lightTextView.shaderOffset = valueAnimator.animatedValue as Float
                lightTextView.postInvalidate()
            }
        }
    }
}
