/*
 * Shows a pressable buff combo button that turns and pulses while a buff runs, and hides its count
 * when time is up. startShow starts both animations, and each animation cancels its predecessor
 * first, so a replay never stacks two. run is the hide step: stopHide drops it while it is still
 * pending, and updateComboStatus calls it directly once the countdown reaches zero. The cancel
 * listeners restore the button's rotation, scale and visibility, so a hide leaves the views ready
 * for the next show.
 */
package com.galviza.gift.widght

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.soldaren.melnorix.R
import com.galviza.gift.databinding.ViewBuffComboBinding

class BuffComboView : ConstraintLayout, Runnable {
    lateinit var binding: ViewBuffComboBinding
    var text: String? = null
    /**
     * Milliseconds per full turn of btn; the scale pulse has its own 250 ms.
     */
    val duration = 5000L
    var comboClick: (() -> Unit)? = null

    private var rotateAnimator: ValueAnimator? = null
    private var scaleAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null

    var onHide: (() -> Unit)? = null

    var comboIndex: Int = -1

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_buff_combo, this)
        binding = ViewBuffComboBinding.bind(this)
        // Presses land on btnBg, the background, and go to comboClick, which may be null.
        binding.btnBg.setOnClickListener {
            comboClick?.invoke()
        }
    }

    /**
     * Exactly one of clickTip and num shows: true shows the tip and hides the count.
     */
    fun updateTipVisibility(isClickTipVisible: Boolean) {
        binding.clickTip.visibility = if (isClickTipVisible) View.VISIBLE else View.GONE
        binding.num.visibility = if (isClickTipVisible) View.GONE else View.VISIBLE
    }

    fun startRotation() {
        // Cancelling the old rotation runs its cancel listener, which hides btn and zeroes its
        // rotation; the new animator's start listener shows btn again.
        rotateAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            // One repeat plays the turn twice: 0 to 360 degrees in 5000 ms, then again, 10000 ms
            // in all; after a normal end btn stays visible.
            repeatCount = 1
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                binding.btn.rotation = animation.animatedValue as Float
            }
            duration = this@BuffComboView.duration
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                binding.btn.visibility = View.VISIBLE
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                binding.btn.visibility = View.GONE
                binding.btn.rotation = 0f
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator.start()
        rotateAnimator = animator
    }

    fun startScale() {
        // Cancelling the old pulse resets all four views to scale 1 before the new pulse starts.
        scaleAnimator?.cancel()
        // Grows to 1.15 and back to 1 within 250 ms, speeding up under the accelerate
        // interpolator.
        val animator = ValueAnimator.ofFloat(1f, 1.15f, 1f).apply {
            repeatCount = 0
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.num.scaleX = value
                binding.num.scaleY = value
                binding.btnBg.scaleX = value
                binding.btnBg.scaleY = value
                binding.btn.scaleX = value
                binding.btn.scaleY = value
                binding.btnM.scaleX = value
                binding.btnM.scaleY = value
            }
            duration = 250
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                binding.num.scaleX = 1f
                binding.num.scaleY = 1f
                binding.btnBg.scaleX = 1f
                binding.btnBg.scaleY = 1f
                binding.btn.scaleX = 1f
                binding.btn.scaleY = 1f
                binding.btnM.scaleX = 1f
                binding.btnM.scaleY = 1f
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        scaleAnimator = animator
    }

    override fun run() {
        // Clears the count state first; onHide then runs before the animations stop, so the views
        // may still be mid-turn at that moment.
        comboIndex = -1
        binding.num.visibility = View.GONE
        onHide?.invoke()
        rotateAnimator?.cancel()
        // Update listeners are dropped after the cancel, so the old animators can no longer move
        // btn or the scaled views; the next show builds new animators.
        rotateAnimator?.removeAllUpdateListeners()
        scaleAnimator?.cancel()
        scaleAnimator?.removeAllUpdateListeners()
        binding.num.text = null
    }

    companion object {
        const val STATE_IDLE = 0
    }

    /** Starts the button's turn and pulse, as a combo show does. */
    fun startShow() {
        startRotation()
        startScale()
    }

    /** Drops a pending auto-hide; the caller posts a new one. */
    fun stopHide() {
        removeCallbacks(this)
    }

    /**
     * The seconds left of the buff, as the countdown posts them: the button stays while time is
     * left, and hides once it has run out.
     */
    fun updateComboStatus(remaining: Int?) {
        // Null or positive time does nothing; at 0 on a visible button, the pending hide is
        // dropped and run hides it now, so it does not fire twice.
        if (remaining != null && remaining <= 0 && visibility == View.VISIBLE) {
            stopHide()
            run()
        }
    }

    fun setTopBtnText(content: String) {
        binding.btnText.text = content
    }
}
