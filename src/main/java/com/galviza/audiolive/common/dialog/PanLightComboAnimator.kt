/*
 * Drives four per-frame effects from a ValueAnimator, chosen by kind. Kind 0 forwards to
 * TaskNotifyDialog, kind 1 steps a ring of lamps in a ValriLorLightView, kind 2 scales a
 * BuffComboDialogFragment's combo container, and any other kind scales a BuffComboView. The target
 * must match that kind's cast, or a ClassCastException is thrown.
 */
package com.galviza.audiolive.common.dialog

import android.animation.ValueAnimator
import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.DialogTaskNotifyGirlBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorLightView
import com.galviza.gift.dialog.BuffComboDialogFragment
import com.galviza.gift.widght.BuffComboView

/**
 * Animator update listener whose body is picked by [kind] and applied to [target].
 */
class PanLightComboAnimator(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> TaskNotifyDialog.onGirlFlipUpdate(target as DialogTaskNotifyGirlBinding, animator)
            1 -> (target as ValriLorLightView).let { panLightView ->
                val index = animator.animatedValue as Int
                val imgList = panLightView.imgList
                val bigMultiplyDrawable = panLightView.drawableLightDouble
                val dotWiteDrawable = panLightView.drawableLight
                // Indices run from 0 to 11, so a non-empty list needs at least 12 lamps.
                if (imgList.isNotEmpty()) {
                    // Reset every lamp
                    for (imageView in imgList) {
                        // Clearing every lamp first removes the previous frame's lit lamps.
                        imageView.setImageDrawable(panLightView.drawableDef)
                    }
                    // Light the current lamp and the next one
                    imgList[index % 12].setImageDrawable(dotWiteDrawable)
                    imgList[(index + 1) % 12].setImageDrawable(bigMultiplyDrawable)

                    // Light the opposite lamp and the next one
                    imgList[(index + 6) % 12].setImageDrawable(dotWiteDrawable)
                    // For example, index 5 lights lamps 5 and 11 plain and lamps 6 and 0 doubled.
                    imgList[(index + 7) % 12].setImageDrawable(bigMultiplyDrawable)
                }
            }
            2 -> (target as BuffComboDialogFragment).let { fragment ->
                fragment.view?.findViewById<View>(R.id.combo_container)?.let { container ->
                    container.scaleX = animator.animatedValue as Float
                    container.scaleY = animator.animatedValue as Float
                }
            }
            // The whole combo widget pulses as one, keeping its proportions.
            else -> (target as BuffComboView).let { comboView ->
                comboView.scaleX = animator.animatedValue as Float
                comboView.scaleY = animator.animatedValue as Float
            }
        }
    }
}
