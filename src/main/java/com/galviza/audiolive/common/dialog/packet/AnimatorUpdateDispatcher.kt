package com.galviza.audiolive.common.dialog.packet

import android.animation.ValueAnimator
import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.widget.LightTextView
import com.galviza.func.lantaren.databinding.FragmentMateBinding
import com.galviza.func.lantaren.ui.mate.MateFragment

// Shared animator listener; [type] selects which target's update handler runs.
class AnimatorUpdateDispatcher(
    val target: Any,
    val type: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The target must be the type the [type] branch casts to, or the cast throws
     * ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // Scales the packet card with the opening animation.
                val value = animation.animatedValue as Float
                (target as BaseOpenPacketDialogFragment).binding.clCard.scaleX = value
                (target as BaseOpenPacketDialogFragment).binding.clCard.scaleY = value
            }

            1 -> {
                // Pulses the heart in the centre of the mate page.
                val ratio = animation.animatedValue as Float
                (target as FragmentMateBinding).root.findViewById<View>(R.id.center_heart)?.let { heart ->
                    heart.scaleX = ratio
                    heart.scaleY = ratio
                }
            }

            else -> {
                (target as LightTextView).apply {
                    // The animator must produce Float values, such as one built with ofFloat, or
                    // this cast throws.
                    shaderOffset = animation.animatedValue as Float
                    // postInvalidate requests the redraw so the new shader offset shows on the
                    // next frame.
                    postInvalidate()
                }
            }
        }
    }
}
