/*
 * Forwards each animation frame to one of three targets chosen by type: the honor fragment's float
 * views, a popup root's alpha, or the scale of a gift item's number row.
 */
package com.melnorix.user.badges

import android.animation.ValueAnimator
import com.galviza.audiolive.common.helper.SlideInPopup
import com.galviza.gift.databinding.GiftItemGiftBinding

class BadgeAnimatorUpdateListener(
    private var target: Any?,
    private var type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (type == 0) {
            val parent = target as UserBadgesHonorFragment
            parent.updateFloatViews(animation)
            return
        }
        if (type == 1) {
            val popup = target as SlideInPopup
            // Assumes a float animator; a non-Float animatedValue throws here.
            val va = animation.animatedValue as Float
            // A null rootView skips the update.
            popup.rootView?.apply {
                alpha = va
            }
            return
        }
        val ui = target as GiftItemGiftBinding
        ui.llNum.scaleX = animation.animatedValue as Float
        ui.llNum.scaleY = animation.animatedValue as Float
    }


}
