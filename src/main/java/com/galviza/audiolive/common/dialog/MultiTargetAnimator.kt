package com.galviza.audiolive.common.dialog

import android.animation.ValueAnimator
import com.soldaren.melnorix.R
import android.view.View
import com.galviza.audiolive.common.databinding.DialogTaskNotifyBoyBinding
import com.galviza.audiolive.common.helper.SlideInPopup
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.LuckyGiftRuleDialogFragment
import com.galviza.gift.widght.ComboView

/**
 * Animator update listener whose body is picked by [kind] and applied to [target].
 */
class MultiTargetAnimator(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Kinds 0 to 3 have their own branches, and any other kind is treated as a ComboView halo
     * spin. The target must match the cast for its kind.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> TaskNotifyDialog.onBoyFlipUpdate(target as DialogTaskNotifyBoyBinding, animator)
            1 -> (target as SlideInPopup).let { popup ->
                val value = animator.animatedValue as Float
                // If rootView is null, the frame does nothing. The value is a Y offset in pixels.
                popup.rootView?.translationY = value
            }
            // The lucky-gift guide tip bobs up and down (as the gift list's own guide animator does).
            2 -> (target as GiftListDialogFragment).view?.findViewById<View>(R.id.lucky_guide)
                ?.translationY = animator.animatedValue as Float
            3 -> (target as LuckyGiftRuleDialogFragment).view?.findViewById<View>(R.id.tip)
                ?.translationY = animator.animatedValue as Float
            else -> (target as ComboView).let { comboView ->
                comboView.findViewById<View>(R.id.btn)?.rotation = animator.animatedValue as Float
            }
        }
    }
}
