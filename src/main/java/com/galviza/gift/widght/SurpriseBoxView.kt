/*
 * Plays a one-shot reveal animation on views the caller passes in, driving each one through
 * View.animate(). animateBoxItems builds two-step scale sequences by posting the second step with
 * a delay equal to the first step's duration, while the rotations and the fade run alongside. Each
 * static helper resets scale, alpha and rotation before it starts, so every step begins from the
 * same base values rather than wherever the last animation left the view.
 */
package com.galviza.gift.widght

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.galviza.gift.databinding.SurpriseBoxAnimationLayoutBinding

class SurpriseBoxView : FrameLayout {

    /**
     * Inflated and attached to this view in the constructor, so its child views exist as soon as
     * the view is constructed.
     */
    val binding: SurpriseBoxAnimationLayoutBinding

    /**
     * Equals the 1600 ms rotation duration hardcoded in rotateTo.
     */
    val lotteryDuration: Long = 1600


    /**
     * This is the only constructor, so creating the view in code still requires an AttributeSet
     * argument, which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SurpriseBoxAnimationLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true)
    }

    // The scale pulse on oneMoreTime only runs when rare is set.
    fun animateBoxItems(
            box: View,
            luckyNum: View,
            combinePics: View,
            round: View,
            oneMoreTime: View,
            rare: Boolean
    ) {
        // The box scales from 1 to 1.05 over 0–330 ms, then the posted step snaps it back to 1 and
        // grows it to 1.5 by 620 ms, all while its 1600 ms rotation runs.
        scaleAndShow(box, 1.05f, 1.05f, 330)
        rotateTo(box, 720f)
        box.postDelayed({ scaleAndShow(box, 1.5f, 1.5f, 290) }, 330)
        scaleAndShow(luckyNum, 1.05f, 1.05f, 330)
        rotateTo(luckyNum, 360f)
        luckyNum.postDelayed({ scaleAndShow(luckyNum, 1.5f, 1.5f, 290) }, 330)
        // The second step resets the scale to 1 and animates to 1, so at 300 ms the view jumps
        // from 0.8 straight to full size.
        scaleAndShow(combinePics, 0.8f, 0.8f, 300)
        combinePics.postDelayed({ scaleAndShow(combinePics, 1f, 1f, 300) }, 300)
        if (rare) {
            scaleAndShow(oneMoreTime, 1.5f, 1.5f, 620)
            oneMoreTime.postDelayed({ scaleAndShow(oneMoreTime, 1.35f, 1.35f, 280) }, 620)
        }
        // The 800 ms fade matches the delay below, so round becomes GONE just as its alpha reaches
        // the target.
        fadeTo(round, 0f)
        round.postDelayed({ round.visibility = View.GONE }, 800)
    }

    companion object {

        @JvmStatic
        fun fadeTo(itemView: View, alpha: Float) {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
            itemView.alpha = 1f
            itemView.rotation = 1f
            itemView.animate().alpha(alpha).setDuration(800).setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(ViewShowAnimatorListener(itemView)).start()
        }

        @JvmStatic
        fun rotateTo(itemView: View, degrees: Float) {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
            itemView.alpha = 1f
            itemView.rotation = 1f
            itemView.animate().rotation(degrees).setDuration(1600).setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(ViewShowAnimatorListenerAlt(itemView)).start()
        }

        @JvmStatic
        fun scaleAndShow(itemView: View, scaleX: Float, scaleY: Float, duration: Long) {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
            itemView.alpha = 1f
            itemView.rotation = 1f
            // The view is made VISIBLE when the scale starts, so a hidden view appears as it
            // grows; the other callbacks do nothing.
            itemView.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).setInterpolator(AccelerateDecelerateInterpolator()).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    itemView.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
        }
    }

}
