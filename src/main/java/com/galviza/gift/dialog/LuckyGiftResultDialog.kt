/*
 * Shows lucky-gift draw results as animated cards in a transparent, wrap-content dialog that lets
 * touches pass outside it. Each addResult call, first made from the "lucky_award" argument, adds
 * one card to rootView: a LuckyGiftSingleView for at most one award or a LuckyGiftMultiView for
 * more. When a card finishes sliding in, it removes the previous current card and becomes current.
 * After a delay it slides out and is removed. The pending delayed runnable is stored in the card's
 * tag, so removeView and onDestroyView can cancel it. Once rootView has no children, the dialog
 * dismisses itself.
 */
package com.galviza.gift.dialog

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.GsonUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.data.LuckyGiftResultList
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.gift.databinding.DialogLuckyGiftResultBinding
import com.galviza.gift.widght.LuckyGiftMultiView
import com.galviza.gift.widght.LuckyGiftSingleView

class LuckyGiftResultDialog : BaseDialogFragment() {

    val binding by lazy { inflateBinding(this) }
    private val viewModel: GiftDialogViewModel by activityViewModels()

    /**
     * This is the card that most recently finished its entry animation. It is removed as soon as
     * the next card finishes entering.
     */
    private var mCurView: View? = null
    private var mLastView: View? = null

    /**
     * Builds a 300 × 80 dp centred card and passes it the whole result list plus the parent
     * fragment manager.
     */
    private fun createMultiResult(list: LuckyGiftResultList) {
        val view = LuckyGiftMultiView(requireContext())

        val layoutParams = FrameLayout.LayoutParams(
            ScreenUtils.dipToPx(requireContext(), 300),
            ScreenUtils.dipToPx(requireContext(), 80)
        )
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
        view.bindResult(list, parentFragmentManager)
        binding.rootView.addView(view)
        mLastView = view
        startAddAnimation(view)
    }

    /**
     * Builds a centred card 168 dp wide whose height wraps its content.
     */
    private fun createSingleResult(list: List<LuckyGiftResult>) {
        val view = LuckyGiftSingleView(requireContext())

        val layoutParams = FrameLayout.LayoutParams(
            ScreenUtils.dipToPx(requireContext(), 168),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
        view.setData(list)
        binding.rootView.addView(view)
        mLastView = view
        startAddAnimation(view)
    }

    /**
     * Acts only on views still inside rootView, so a second call for the same view leaves it
     * alone. It cancels the view's delayed runnable, detaches the view and clears mCurView if it
     * matches. The empty-container check runs even for a null or already-removed view.
     */
    private fun removeView(view: View?) {
        if (!isDetached && isAdded) {
            view?.apply {
                if (binding.rootView.indexOfChild(this) != -1) {
                    tag?.takeIf { it is Runnable }?.let {
                        ThreadHelper.getInstance().mainHandler.removeCallbacks(it as Runnable)
                    }
                    tag = null
                    binding.rootView.removeView(this)
                    if (this == mCurView) {
                        mCurView = null
                    }
                }
            }
            if (binding.rootView.childCount == 0) {
                // Once the fragment is no longer resumed its state may already be saved, and
                // dismiss() would then throw; the state-loss variant avoids that.
                if (isResumed) {
                    dismiss()
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * After a delay of 3000, the card either plays the slide-out animation or is removed at once.
     * The runnable overwrites any earlier tag on the view, and removeView and onDestroyView look
     * it up there to cancel it.
     */
    private fun removeViewDelay(needAnimator: Boolean, view: View?) {
        val runnable = Runnable {
            if (!isDetached && isAdded) {
                if (needAnimator) {
                    startRemoveAnimation(view)
                } else {
                    removeView(view)
                }
            }
        }
        view?.tag = runnable
        ThreadHelper.postMainDelayed(3000, runnable)
    }

    /**
     * Slides the card up from 40 dp below its place while fading it in, over 1000 ms.
     */
    private fun startAddAnimation(view: View) {
        val yAnimator = ObjectAnimator.ofFloat(
            view, "translationY",
            ScreenUtils.dipToPx(requireContext(), 40).toFloat(), 0f
        )

        val aAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val set = AnimatorSet()
        set.playTogether(yAnimator, aAnimator)
        set.duration = 1000L
        set.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (!isDetached && isAdded) {
                    // When no card is current, this is removeView(null), which only runs the empty
                    // check; that check fails because this card is still attached.
                    removeView(mCurView)
                    mCurView = view
                    // The timed exit starts only after the entry finishes, so each card stays
                    // fully visible for the whole delay.
                    removeViewDelay(true, view)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.start()
    }

    /**
     * Mirrors the entry animation, rising 40 dp and fading out over 1000 ms. Both the end and
     * cancel callbacks remove the card, so an interrupted exit still clears it.
     */
    private fun startRemoveAnimation(view: View?) {
        if (isDetached || view == null || !isAdded) {
            return
        }
        val yAnimator = ObjectAnimator.ofFloat(
            view, "translationY",
            0f, -ScreenUtils.dipToPx(requireContext(), 40).toFloat()
        )

        val aAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        val set = AnimatorSet()
        set.playTogether(yAnimator, aAnimator)
        set.duration = 1000L
        set.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                removeView(view)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.start()
    }

    /**
     * A null list or null awardList adds nothing. Zero or one award becomes a single card, and two
     * or more become a multi card; for example, 3 awards give one LuckyGiftMultiView. The fragment
     * must be attached because requireContext is used.
     */
    fun addResult(list: LuckyGiftResultList?) {
        if (list != null && list.awardList != null) {
            list.awardList!!.let {
                if (it.size <= 1) {
                    createSingleResult(it)
                } else {
                    createMultiResult(list)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.rootView
    }

    /**
     * Cancels every child's pending delayed runnable before the view is torn down, so none of them
     * runs against a destroyed view.
     */
    override fun onDestroyView() {
        binding.rootView.apply {
            for (i in 0 until childCount) {
                getChildAt(i).apply {
                    tag?.takeIf { it is Runnable }?.let {
                        ThreadHelper.getInstance().mainHandler.removeCallbacks(it as Runnable)
                    }
                    tag = null
                }
            }
        }
        super.onDestroyView()
    }

    override fun onStart() {
        try {
            super.onStart()
            dialog?.apply {
                // Tapping outside the dialog or pressing back closes it.
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                window?.apply {
                    attributes.dimAmount = 0.0f // 设置灰色区域的透明度
                    this.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) // 设置背景变暗
                    this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景色透明
                    setGravity(Gravity.CENTER)

                    val params = attributes
                    // 根据需要设置宽度和高度
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.dimAmount = 0.0f // 设置灰色区域的透明度
                    try {
                        // 可接受触摸外面
                        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    attributes = params
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val luckyGiftAward = arguments?.getString("lucky_award") ?: ""
        // Without the argument no card is added here; addResult can still add cards later.
        if (!TextUtils.isEmpty(luckyGiftAward)) {
            addResult(GsonUtils.fromJson(luckyGiftAward, LuckyGiftResultList::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun inflateBinding(dialog: LuckyGiftResultDialog): DialogLuckyGiftResultBinding {
            val rootView = dialog.layoutInflater.inflate(
                R.layout.dialog_lucky_gift_result,
                null,
                false
            ) ?: throw NullPointerException("rootView")
            return DialogLuckyGiftResultBinding(rootView as FrameLayout)
        }
    }
}
