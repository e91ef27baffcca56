package com.galviza.audiolive.common.dialog

import android.animation.ValueAnimator
import com.galviza.audiolive.common.databinding.DialogTaskNotifyGirlBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorView
import android.view.View
import androidx.viewbinding.ViewBinding
import com.soldaren.melnorix.R
import com.galviza.gift.dialog.GiftListDialogFragment

/**
 * Animator update listener whose body is picked by [kind] and applied to [target].
 */
class PanRotationAnimator(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 1 needs a Float value, which is set as the view rotation in degrees. Every kind other
     * than 0 and 1 goes to the gift dialog.
     */
    override fun onAnimationUpdate(anima: ValueAnimator) {
        when (kind) {
            0 -> TaskNotifyDialog.onGirlSvgaAnimationUpdate(target as DialogTaskNotifyGirlBinding, anima)
            1 -> (target as ValriLorView).let { panView ->
                panView.rotation = anima.animatedValue as Float
            }
            // The gift dialog's send button pulses (as the dialog's own send animator does).
            else -> (target as ViewBinding).root.findViewById<View>(R.id.send_img)?.let { sendImg ->
                sendImg.scaleX = anima.animatedValue as Float
                sendImg.scaleY = anima.animatedValue as Float
            }
        }
    }
}
