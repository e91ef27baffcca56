/*
 * Sends each animation frame to a target chosen by type. Type 0 moves the LuckyDrawView highlight,
 * type 1 hands the frame to RoomPKSeatListFragment, and any other type scales a gift item's count
 * view. The target must match the type, or the cast throws a ClassCastException.
 */
package com.melnorix.user.sign

import android.animation.ValueAnimator
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.gift.databinding.GiftItemGiftBinding

class MultiAnimatorUpdateListener(
    private val target: Any,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as LuckyDrawView
                // The animated value keeps counting; wrap it onto the 8 prize cells
                view.setCurrentPosition((animation.animatedValue as Int) % 8)
            }
            1 -> {
                val fragment = target as RoomPKSeatListFragment
                RoomPKSeatListFragment.onCountdownScaleUpdate(fragment, animation)
            }
            else -> {
                val binding = target as GiftItemGiftBinding
                // For this type, the animator must produce Float values, while type 0 needs Int
                // values. For example, 1.2 scales llNum to 120% on both axes.
                binding.llNum.scaleX = animation.animatedValue as Float
                binding.llNum.scaleY = animation.animatedValue as Float
            }
        }
    }
}
