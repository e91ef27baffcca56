/*
 * Shows a lucky-gift combo banner with an award amount (`addNum`), sender and receiver counters, a
 * progress bar with min and max labels, and two SVGA gift views. Award callbacks pick a default or
 * high level at HIGH_AWARD. They recolor `addNum` only when `bannerState` changes, and they swap
 * which gift view plays. Call `setComboId` before results and progress arrive, because mismatched
 * combo ids are dropped. Call `setMaxLength` before `setRoundNum`, because the max label is
 * derived from the stored length. With `locationReportEnabled`, size changes schedule `run`, which
 * saves the banner's window position.
 */
package com.galviza.gift.widght

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.c
import com.galviza.audiolive.common.data.LuckyGiftResultList
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.framework.base.FwApp
import com.galviza.gift.databinding.WidgetLuckyGiftBannerV2Binding
import gift.combo.NumberFormatter
import app.util2.SpKv
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import org.json.JSONObject

class LuckyGiftBannerV2View(context: Context, attrs: AttributeSet?):
    FrameLayout(context, attrs), Runnable {
    /**
     * Both `activeState` and `highLevel` equal 1 while DEFAULT_VALUE is 0, so `level` and
     * `bannerState` each flip between just 0 and 1.
     */
    private val activeState = 1
    private val highLevel = 1
    /**
     * Kept as a Lazy so the binding is inflated on first access; `init` forces that through
     * `addView(binding.root)`.
     */
    private val bindingLazy = lazy { WidgetLuckyGiftBannerV2Binding.inflate(LayoutInflater.from(context)) }
    private val binding by bindingLazy
    /**
     * Set by setComboId and cleared by reset; while it is null onAwardResult ignores every result,
     * and updateProgress only accepts a null id.
     */
    private var comboId: String? = null
    /**
     * Invoked by a tap on the qs icon, and also by a tap on the click area, which forwards through
     * performClick.
     */
    var qsClickCallback: (() -> Unit)? = null
    /**
     * When true, every onSizeChanged posts this view's `run` to record its position.
     */
    var locationReportEnabled = false
    var showRound = false

    private var addNumAnimator: ValueAnimator? = null
    /**
     * Applies one animated value to the scale of both counters; driven by countAnimator and by the
     * companion's updateCountScale.
     */
    private val countAnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener() {
        if (it is ValueAnimator) {
            binding.senderCount.scaleX = it.animatedValue as Float
            binding.senderCount.scaleY = it.animatedValue as Float

            binding.receiverCount.scaleX = it.animatedValue as Float
            binding.receiverCount.scaleY = it.animatedValue as Float
        }
    }
    private var countAnimator: ValueAnimator? = null
    private val countAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {

        }

        // A cancelled pulse would leave the counters mid-scale, so cancel snaps them back to 1; a
        // normal end needs nothing because the keyframes finish at 1.
        override fun onAnimationCancel(animation: Animator) {
            binding.senderCount.scaleX = 1F
            binding.senderCount.scaleY = 1F

            binding.receiverCount.scaleX = 1F
            binding.receiverCount.scaleY = 1F
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }
    private val addNumAnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        binding.addNum.scaleX = it.animatedValue as Float
        binding.addNum.scaleY = it.animatedValue as Float
    }
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        // Cancelling mid-pulse would leave `addNum` enlarged, so its scale is restored to 1 here.
        override fun onAnimationCancel(animation: Animator) {
            binding.addNum.scaleX = 1F
            binding.addNum.scaleY = 1F
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
    /**
     * `level` chooses which gift view plays, and `bannerState` remembers which palette `addNum`
     * currently has, so colors are set only on a change; both start at DEFAULT_VALUE.
     */
    private var level = DEFAULT_VALUE
    private var bannerState = DEFAULT_VALUE
    /**
     * Coins per round, used by setRoundNum for the max label; setMaxLength keeps it at least 1.
     */
    private var maxLength = 1L

    init {
        addView(binding.root)

        binding.qsIcon.setOnClickListener {
            qsClickCallback?.invoke()
        }

        binding.clickArea.setOnClickListener {
            onBannerClick()
        }
        // In Arabic the gift animations and background are mirrored by a negative X scale.
        if (AppHelper.isArabic()) {
            binding.giftIv.scaleX = -1F
            binding.giftLIv.scaleX = -1F
            binding.bannerBg.scaleX = -1F
        }
    }

    /**
     * Returns the banner to an empty combo: progress 0, counters "0", labels blank, award and
     * round hidden. Animators are cancelled before their update listeners are removed, so the
     * cancel listeners can still restore scale 1.
     */
    fun reset() {
        binding.progress.setProgress(0L)
        addNumAnimator?.cancel()
        addNumAnimator?.removeAllUpdateListeners()
        countAnimator?.cancel()
        countAnimator?.removeAllUpdateListeners()
        addNumAnimator = null
        binding.addNum.visibility = View.GONE
        binding.round.visibility = View.GONE
        binding.senderCount.text = "0"
        binding.receiverCount.text = "0"
        comboId = null
        binding.maxProgress.text = ""
        binding.minProgress.text = ""
    }

    /**
     * Cancels any running pulse first so two animators never drive `addNum` at once; the scale
     * goes 1 → 1.35 → 1 over 250 ms.
     */
    private fun playOvershootAnimation() {
        addNumAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(1F, 1.35F, 1F).apply {
            duration = 250
            repeatCount = 0
            interpolator = OvershootInterpolator()
            addUpdateListener(addNumAnimatorUpdateListener)
            addListener(animatorListener)
        }
        animator.start()
        addNumAnimator = animator
    }

    /**
     * Accepts a result only for the current combo with a non-null award list. The award is the sum
     * of the non-null entries; for example, 3000, null and 8000 give 11000, which reaches
     * HIGH_AWARD and selects the high level.
     */
    fun onAwardResult(result: LuckyGiftResultList?) {
        if (comboId != null && comboId == result?.comboId && result != null && result.awardList != null) {

            var award = 0L
            result.awardList?.forEach {
                it.award?.let { reward ->
                    award += reward
                }
            }

            // The palette changes only on a transition: repeated high awards find bannerState
            // already active and skip the color setters and updatePaints.
            if (award >= HIGH_AWARD) {
                level = highLevel
                if (bannerState == DEFAULT_VALUE) {
                    bannerState = activeState
                    binding.addNum.setColor1("#FFEBFC")
                    binding.addNum.setColor2("#FF4BC0")
                    binding.addNum.setColor3Stroke("#FFA0A0")
                    binding.addNum.updatePaints()
                }
            } else {
                level = DEFAULT_VALUE
                if (bannerState == activeState) {
                    bannerState = DEFAULT_VALUE
                    binding.addNum.setColor1("#FFFA87")
                    binding.addNum.setColor2("#FFCF78")
                    binding.addNum.setColor3Stroke("#FD9259")
                    binding.addNum.updatePaints()
                }
            }


            binding.addNum.visibility = View.VISIBLE
            binding.addNum.text = "+$award"
            // Here a hidden round label is GONE and gives up its layout space, whereas
            // onAwardValue uses INVISIBLE.
            binding.round.visibility = if (showRound) View.VISIBLE else View.GONE

            playOvershootAnimation()

            // Exactly one gift view is visible, and it is asked to play from frame 0 on every
            // award.
            if (level == highLevel) {
                binding.giftLIv.visibility = View.VISIBLE
                binding.giftIv.visibility = View.GONE
                binding.giftLIv.stepToFrame(0, true)
            } else {
                binding.giftLIv.visibility = View.GONE
                binding.giftIv.visibility = View.VISIBLE
                binding.giftIv.stepToFrame(0, true)
            }
        }
    }

    /**
     * Applies the same level, palette and gift switching as onAwardResult to one precomputed
     * amount, without a combo id check; a null amount does nothing.
     */
    fun onAwardValue(award: Long?) {
        if (award != null) {
            if (award >= HIGH_AWARD) {
                level = highLevel
                if (bannerState == DEFAULT_VALUE) {
                    bannerState = activeState
                    binding.addNum.setColor1("#FFEBFC")
                    binding.addNum.setColor2("#FF4BC0")
                    binding.addNum.setColor3Stroke("#FFA0A0")
                    binding.addNum.updatePaints()
                }
            } else {
                level = DEFAULT_VALUE
                if (bannerState == activeState) {
                    bannerState = DEFAULT_VALUE
                    binding.addNum.setColor1("#FFFA87")
                    binding.addNum.setColor2("#FFCF78")
                    binding.addNum.setColor3Stroke("#FD9259")
                    binding.addNum.updatePaints()
                }
            }


            binding.addNum.visibility = View.VISIBLE
            binding.addNum.text = "+$award"

            if (showRound) {
                binding.round.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the round label's space, so the rest of the banner does not
                // shift.
                binding.round.visibility = View.INVISIBLE
            }

            playOvershootAnimation()

            if (level == highLevel) {
                binding.giftLIv.visibility = View.VISIBLE
                binding.giftIv.visibility = View.GONE
                binding.giftLIv.stepToFrame(0, true)
            } else {
                binding.giftLIv.visibility = View.GONE
                binding.giftIv.visibility = View.VISIBLE
                binding.giftIv.stepToFrame(0, true)
            }
        }
    }

    /**
     * A new combo zeroes only the progress bar; counters and labels keep their text until reset or
     * the next update.
     */
    fun setComboId(id: String?) {
        comboId = id
        binding.progress.setProgress(0L)
    }

    /**
     * A zero length becomes 1 for both the bar and `maxLength`, e.g. 0 → 1 and 500 → 500.
     */
    fun setMaxLength(maxLength2: Long) {
        binding.progress.setMaxLength(if (maxLength2 == 0L) 1 else maxLength2)
        maxLength = if (maxLength2 == 0L) 1 else maxLength2
    }

    /**
     * Progress for any other combo id is ignored, so stale updates cannot move the bar; the min
     * label shows the raw value padded with spaces.
     */
    fun updateProgress(progress: Long, id: String?) {
        if (comboId != id) return
        binding.progress.setProgress(progress)
        binding.minProgress.text = " ${progress} "
    }

    /**
     * Fills the localized round text and sets the max label to the round times maxLength; round 3
     * with maxLength 500 shows " 1500 ". A null round leaves both labels as they were.
     */
    fun setRoundNum(roundNum: Int?) {
        roundNum?.let {
            binding.round.text = String.format(FwApp.instance.resources.getString(R.string.str_round_num)?:"", it.toString())
            var total = roundNum.times(maxLength)
            binding.maxProgress.text = " $total "
        }
    }

    /**
     * A null count keeps its previous text, but the pulse still plays on every call, even when
     * both counts are null.
     */
    fun updateCounts(
        senderCount: Long?, receiverCount: Long?,
    ) {
        if (senderCount != null) {
            binding.senderCount.text = NumberFormatter.formatCount(senderCount)
        }
        if (receiverCount != null) {
            binding.receiverCount.text = NumberFormatter.formatCount(receiverCount)
        }
        countAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(1F, 1.2F, 1F).apply {
            duration = 250
            repeatCount = 0
            interpolator = AccelerateInterpolator()
            addUpdateListener(countAnimatorUpdateListener)
            addListener(countAnimatorListener)
        }
        animator.start()
        countAnimator = animator
    }

    /**
     * Routing through the icon's click lets banner taps and icon taps share the one
     * qsClickCallback path.
     */
    private fun onBannerClick() {
        binding.qsIcon.performClick()
    }

    /**
     * Drops any pending location report so `run` does not fire after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    /**
     * Each qualifying size change posts another delayed `run` after 300 ms; postDelayed does not
     * merge repeated posts.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (locationReportEnabled) {
            postDelayed(this, 300)
        }
    }

    /**
     * Saves the window x and y plus `offset`, which is 1 when the window y equals the screen y and
     * 0 otherwise. For example, window (20, 300) on screen (20, 360) stores
     * {"x":20,"y":300,"offset":0}.
     */
    override fun run() {
        try {
            val windowLocation = IntArray(2)
            this.getLocationInWindow(windowLocation)
            val screenLocation = IntArray(2)
            this.getLocationOnScreen(screenLocation)

            val json = JSONObject()
            json.put("x", windowLocation[0])
            json.put("y", windowLocation[1])
            json.put("offset", if(windowLocation[1] == screenLocation[1]) 1 else 0)
            SpKv.getInstance("sp_init").putString2("sp_app_buff_combo_banner_location", json.toString(), false)
            Log.d("==22==", "banner x: ${binding.root.x} ; y: ${binding.root.y}; " +
                    "locationX: ${windowLocation[0]} ; Y:${windowLocation[1]} ;" +
                    "screenX: ${screenLocation[0]} ; screenY:${screenLocation[1]}")
        } catch (e: Throwable) {
            // Failures while saving the banner location are ignored
        }
    }

    /**
     * Mode 1 loads the buff pair of SVGA files, and any other value loads the common pair; the
     * large file goes to giftLIv and the small one to giftIv.
     */
    fun setMode(mode: Int) {
        if (mode == 1) {
            binding.giftLIv.loadSvga("lucky_gift_buff_l.svga")
            binding.giftIv.loadSvga("lucky_gift_buff_s.svga")
        } else {
            binding.giftLIv.loadSvga("lucky_gift_common_l.svga")
            binding.giftIv.loadSvga("lucky_gift_common_s.svga")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Static entry to the same click path as the banner area; it returns Unit typed as Any.
         */
        @JvmStatic fun onBannerClick(banner: LuckyGiftBannerV2View): Any { banner.onBannerClick(); return Unit }

        /** An award of at least this many coins is shown in the high-level (pink) palette. */
        const val HIGH_AWARD = 10_000L

        /** One frame of the counters' pulse, for listeners built outside the view. */
        @JvmStatic
        fun updateCountScale(banner: LuckyGiftBannerV2View, animator: ValueAnimator) {
            // Feeds any animator's current value to the counters' scale, whether or not it is the
            // view's own countAnimator.
            banner.countAnimatorUpdateListener.onAnimationUpdate(animator)
        }
    }

    /** Shows or hides the rules (?) icon, whose click runs [qsClickCallback]. */
    var showQs: Boolean
        get() = binding.qsIcon.visibility == VISIBLE
        set(value) {
            binding.qsIcon.visibility = if (value) VISIBLE else GONE
        }

    /**
     * Equivalent to assigning qsClickCallback directly.
     */
    fun setQsClick(callback: () -> Unit) {
        qsClickCallback = callback
    }

    /**
     * Shows or hides the bar and both labels together; hidden ones are GONE.
     */
    fun setVisibilityProgress(visibility: Boolean) {
        binding.progress.setVisibility(if (visibility) VISIBLE else GONE)
        binding.minProgress.setVisibility(if (visibility) VISIBLE else GONE)
        binding.maxProgress.setVisibility(if (visibility) VISIBLE else GONE)
    }

    /**
     * When parsing completes, the video is wrapped in an SVGADrawable, set on this view and
     * started; onError does nothing, so the previous drawable stays.
     */
    private fun SvgaView.loadSvga(svgaFile: String) {
        c.a_2.a(svgaFile, object: SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                this@loadSvga.setImageDrawable(drawable)
                this@loadSvga.startAnimation()
            }
            override fun onError() {
            }
        }, this)
    }
}
