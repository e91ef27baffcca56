/*
 * Forwards each animation frame to one of six UI targets, chosen by an integer mode fixed at
 * construction. The target must have the type its mode casts to. animatedValue must be a Float for
 * modes 1, 4 and 5 and an Int for mode 3, or the cast throws.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.animation.ValueAnimator
import com.galviza.audiolive.common.helper.SlideInPopup
import com.galviza.func.lantaren.rocket.RocketResultDialogFragment
import com.galviza.gift.databinding.GiftItemGiftBinding
import com.galviza.gift.fragment.GiftViewHolder
import com.galviza.gift.widght.BuffComboView
import com.galviza.gift.widght.GiftView
import com.galviza.gift.widght.LuckyGiftBannerV2View

// Shared animator update listener; mode selects which target is updated.
class SwitchAnimatorUpdateListener(private val target: Any,private val mode:Int): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(va: ValueAnimator) {
        // Any mode other than 1 to 5, including 0 or negative values, falls through to the banner
        // target.
        when(mode){
            1->{
                // Mode 1 slides the popup's root view vertically; nothing happens when the root
                // view is null.
                val floatValue = va.animatedValue as Float
                (target as SlideInPopup).getRootView()?.let {
                    it.translationY = floatValue
                }
            }
            2->{
                (target as RocketResultDialogFragment).onBarrageTick(va)
            }
            3->{
                (target as GiftItemGiftBinding).numberText.text = va.animatedValue.let { it as Int }.toString()
            }
            4->{
                (target as BuffComboView).binding.rotateView.rotation=va.animatedValue.let { it as Float }
            }
            5->{
                (target as GiftView).run {
                    // Both axes take the same value, so the content scales uniformly.
                    binding.contentLayout.scaleX = va.animatedValue.let { it as Float }
                    binding.contentLayout.scaleY = va.animatedValue.let { it as Float }
                }
            }
            else->{
                (target as LuckyGiftBannerV2View).updateAddNumScale(va)
            }
        }
    }
}
