package com.galviza.gift.widght

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout

import com.soldaren.melnorix.R
import com.galviza.gift.databinding.ViewComboBinding

class ComboView : ConstraintLayout, Runnable {
    lateinit var binding: ViewComboBinding
    private val duration = 3000L
    private var count = 0
    private var text: String? = null

    private var rotateAnimator: ValueAnimator? = null
    private var scaleAnimator: ValueAnimator? = null

    var onHide: (() -> Unit)? = null

    private var comboIndex: Int = -1

    /** The combo the button shows: the id handed to [show]. */
    val comboId: String? get() = text

    /** The highest count shown for this combo; a late smaller count does not roll it back. */
    var maxComboNum = 0

    /** [STATE_IDLE], or 1 while a buff combo holds the button. */
    var state = STATE_IDLE

    /** The halo's rotation, paused while a buff combo holds the button. */
    val animator: ValueAnimator? get() = rotateAnimator

    /** How long the button stays after its last show before it hides itself. */
    val hideDelay: Long get() = duration

    /** Resumes the halo's rotation that a buff combo paused. */
    fun resumeCountDown() {
        rotateAnimator?.resume()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_combo, this)
        binding = ViewComboBinding.bind(this)
    }

    @UiThread
    fun hide() {
        visibility = View.GONE
        comboIndex = -1
        binding.num.visibility = View.GONE
        onHide?.invoke()
        rotateAnimator?.cancel()
        scaleAnimator?.cancel()
        binding.num.text = null
    }

    /**
     * Each show starts from a clean state: the index is reset, the number is cleared and hidden,
     * the pulse and the rotation restart, and hide() is scheduled 3000 ms later.
     */
    fun show(text: String?) {
        this.text = text

        comboIndex = -1
        maxComboNum = 0
        state = STATE_IDLE
        binding.num.text = null
        binding.num.visibility = View.GONE
        visibility = View.VISIBLE
        startScale()
        startRotation()
        // run() calls hide() after 3000 ms, which cancels the rotation once it has completed its
        // first turn. A hide still pending from an earlier show is dropped, so the 3000 ms count
        // from this show.
        removeCallbacks(this)
        postDelayed(this, duration)
    }


    fun startRotation() {
        // Cancelling first runs the old animator's cancel listener, so btn is reset before the new
        // rotation begins; that reset (or an earlier hide) leaves btn gone, so it is shown again.
        rotateAnimator?.cancel()
        binding.haloView.visibility = View.VISIBLE
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            // A repeatCount of 1 means two turns of 3000 ms each, but hide() cuts it short after
            // the first.
            repeatCount = 1
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                binding.haloView.rotation = animation.animatedValue as Float
            }
            duration = this@ComboView.duration
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            // On cancel, btn is hidden and its rotation is reset to 0.
            override fun onAnimationCancel(animation: Animator) {
                binding.haloView.visibility = View.GONE
                binding.haloView.rotation = 0f
            }

        })
        rotateAnimator = animator
    }

    fun startScale() {
        scaleAnimator?.cancel()
        // The pulse goes from 1 to 1.15 and back to 1 in 250 ms; a cancel restores a scale of 1.
        val animator = ValueAnimator.ofFloat(1f, 1.15f, 1f).apply {
            repeatCount = 0
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.num.scaleX = value
                binding.num.scaleY = value
                binding.haloView.scaleX = value
                binding.haloView.scaleY = value
            }
            duration = 250
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                binding.num.scaleX = 1f
                binding.num.scaleY = 1f
                binding.haloView.scaleX = 1f
                binding.haloView.scaleY = 1f
            }

        })
        scaleAnimator = animator
    }

    override fun run() {
        hide()
    }

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * The click is taken on btn, but the listener receives this view, not btn.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.haloView.setOnClickListener { listener?.onClick(this) }
    }
}
