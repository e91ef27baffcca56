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

    /**
     * animatedValue must match the mode: Float for 1, 4 and 5, Int for 3. Otherwise the cast
     * throws. Every mode outside 1..5 is treated as LuckyGiftBannerV2View.
     */
    override fun onAnimationUpdate(va: ValueAnimator) {
        when(mode){
            // no caller creates case 1
            1 -> throw IllegalStateException("no caller creates case 1")
            2->{
                (target as RocketResultDialogFragment).onBarrageTick(va)
            }
            3->{
                (target as GiftItemGiftBinding).numberText.text = va.animatedValue.let { it as Int }.toString()
            }
            // no caller creates case 4
            4 -> throw IllegalStateException("no caller creates case 4")
            // no caller creates case 5
            5 -> throw IllegalStateException("no caller creates case 5")
            // no caller creates the other cases
            else -> throw IllegalStateException("no caller creates case")
        }
    }
}
