/*
 * Forwards each ValueAnimator frame to one of three targets chosen by kind: kind 0 goes to
 * TaskNotifyDialog, kind 1 scales a gift item's tag layout, and any other kind scales a ComboView.
 */
package com.galviza.audiolive.common.dialog

import android.animation.ValueAnimator
import com.galviza.audiolive.common.databinding.DialogTaskNotifyBoyBinding
import com.galviza.gift.databinding.GiftItemTopGiftBinding
import com.galviza.gift.widght.ComboView

/**
 * Animator update listener whose body is picked by [kind] and applied to [target].
 */
class ComboScaleAnimator(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anima: ValueAnimator) {
        when (kind) {
            0 -> TaskNotifyDialog.onBoySvgaAnimationUpdate(target as DialogTaskNotifyBoyBinding, anima)
            1 -> (target as GiftItemTopGiftBinding).let { binding ->
                binding.tagLayout.scaleX = anima.animatedValue as Float
                // Both axes take the same Float, so the tag scales evenly; an animator that emits
                // non-Float values throws ClassCastException.
                binding.tagLayout.scaleY = anima.animatedValue as Float
            }
            else -> (target as ComboView).let { comboView ->
                comboView.scaleX = anima.animatedValue as Float
                comboView.scaleY = anima.animatedValue as Float
            }
        }
    }
}
