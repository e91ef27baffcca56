/*
 * Shows lucky-gift award results as short-lived cards inside a transparent, non-dimming dialog,
 * and closes the dialog once no card remains. Results arrive as JSON in the "lucky_award" argument
 * or through addResult: a list of at most one award gets a single card, and a longer list gets a
 * multi card. Each card slides up 40 dp while fading in over 1000 ms, replaces the card shown
 * before it, stays 2500 ms, then slides up and fades out over 1000 ms before it is removed. The
 * pending removal Runnable is stored in the card's tag so that removeView and onDestroyView can
 * cancel it.
 */
package com.galviza.gift.dialog

import android.animation.Animator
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
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.data.LuckyGiftResultList
import com.galviza.audiolive.common.utils.GradientApplier
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.gift.databinding.DialogLuckyGiftBigRewardResultBinding
import com.galviza.gift.widght.LuckyGiftMultiView
import com.galviza.gift.widght.LuckyGiftSingleView

class LuckyGiftResultV2Dialog : BaseDialogFragment() {

    companion object

    private val viewModel: GiftDialogViewModel by activityViewModels()

    /**
     * Inflated on first access with the fragment's inflater; onCreateView returns its root, so
     * every later lookup uses this same binding.
     */
    val binding: DialogLuckyGiftBigRewardResultBinding by lazy {
        DialogLuckyGiftBigRewardResultBinding.inflate(layoutInflater)
    }

    /**
     * Card that has finished its entry animation and is waiting for, or running, its exit; it is
     * replaced when the next card finishes entering.
     */
    private var mCurView: View? = null

    /**
     * Most recently created card, set before its entry animation starts.
     */
    private var mLastView: View? = null

    private fun createMultiResult(awardList: LuckyGiftResultList) {
        // Fixed 300x80 dp card centered in the frame; the parent fragment manager is handed to the
        // multi view.
        val luckyGiftMultiView = LuckyGiftMultiView(requireContext())
        val params = FrameLayout.LayoutParams(
            ScreenUtils.dipToPx(requireContext(), 300),
            ScreenUtils.dipToPx(requireContext(), 80)
        )
        params.gravity = Gravity.CENTER
        luckyGiftMultiView.layoutParams = params
        luckyGiftMultiView.bindResult(awardList, parentFragmentManager)
        binding.flRewardList.addView(luckyGiftMultiView)
        mLastView = luckyGiftMultiView
        startAddAnimation(mLastView!!)
    }

    private fun createSingleResult(awardList: List<LuckyGiftResult>) {
        // 168 dp wide with a content-sized height; an empty list still produces a card here.
        val luckyGiftSingleView = LuckyGiftSingleView(requireContext())
        val params = FrameLayout.LayoutParams(
            ScreenUtils.dipToPx(requireContext(), 168),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        luckyGiftSingleView.layoutParams = params
        luckyGiftSingleView.setData(awardList)
        binding.flRewardList.addView(luckyGiftSingleView)
        mLastView = luckyGiftSingleView
        startAddAnimation(mLastView!!)
    }

    private fun startAddAnimation(view: View) {
        //动画效果（从下到上）
        val animator1 = ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.dipToPx(requireContext(), 40).toFloat(), 0f)
        // 透明度
        val animator2 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        // 动画集合
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator1, animator2)
        animatorSet.duration = 1000
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Once the new card is fully visible, the previous card is dropped at once with no
                // exit animation, and the new card takes its place with a 2500 ms timer. Example:
                // card A is showing and card B is added at 1 s; when B's entry ends at 2 s, A is
                // removed and removeView cancels A's timer.
                if (!isDetached && binding.flRewardList != null && isAdded) {
                    removeView(mCurView)
                    mCurView = view
                    removeViewDelay(true, view)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    private fun startRemoveAnimation(view: View?) {
        // Mirror of the entry animation: moves from 0 to 40 dp above and fades to transparent over
        // 1000 ms.
        if (isDetached || view == null || binding.flRewardList == null || !isAdded) {
            return
        }
        val animator1: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f,
            -ScreenUtils.dipToPx(requireContext(), 40).toFloat())
        // 透明度
        val animator2: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        // 动画集合
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator1, animator2)
        animatorSet.duration = 1000
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The card is removed on both end and cancel, so it never stays in the frame after its
            // exit stops.
            override fun onAnimationEnd(animation: Animator) {
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                removeView(view)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * is2Top true animates the card out, while false removes it straight away. The guard checks
     * fragment state again because the Runnable runs 2500 ms later on the main thread.
     */
    private fun removeViewDelay(is2Top: Boolean, view: View?) {
        val r = Runnable {
            if (isDetached || binding.flRewardList == null || !isAdded) {
                return@Runnable
            }
            if (is2Top) {
                startRemoveAnimation(view)
            } else {
                removeView(view)
            }
        }
        // Kept on the view so a later removeView or onDestroyView can cancel this exact Runnable.
        view?.tag = r
        ThreadHelper.postMainDelayed(2500, r)
    }

    /**
     * Cancels the card's pending timer, detaches the card and clears mCurView when it matches;
     * views that are not in the frame are ignored. The empty-frame check runs even for null or
     * unknown views, so a call made when nothing is left closes the dialog.
     */
    private fun removeView(view: View?) {
        if (isDetached || binding.flRewardList == null || !isAdded) {
            return
        }
        if (view != null) {
            if (binding.flRewardList.indexOfChild(view) != -1) {
                if (view.tag != null && view.tag is Runnable) {
                    ThreadHelper.getInstance().mainHandler
                        .removeCallbacks(view.tag as Runnable)
                }
                view.tag = null
                binding.flRewardList.removeView(view)
                if (view == mCurView) {
                    mCurView = null
                }
            }
        }
        if (binding.flRewardList.childCount == 0) {
            // dismiss throws once state is saved; when the fragment is not resumed, the state-loss
            // variant is used instead.
            if (isResumed) {
                dismiss()
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Null input does nothing. The text line is set or cleared on every call, so a later result
     * without text blanks the earlier one.
     */
    fun addResult(awardList: LuckyGiftResultList?) {
        if (awardList == null) {
            return
        }
        if (!awardList.rewardPopUpContent.isNullOrEmpty()) {
            binding.tvRewardContent.text = awardList.rewardPopUpContent
            val tvRewardContent = binding.tvRewardContent
            val startColor = Color.parseColor("#FFE600")
            val endColor = Color.parseColor("#FFA61D")
            tvRewardContent.setTextColor(Color.WHITE)
            // Posted to the view's message queue so the gradient is applied after the text set
            // above; white is the base color until then.
            tvRewardContent.post(GradientApplier(tvRewardContent, startColor, endColor))
        } else {
            binding.tvRewardContent.text = ""
        }

        // Elvis binds tighter than <=, so this reads (size ?: 0) <= 1. A null list counts as 0 and
        // then returns at the inner elvis without a card, an empty or one-item list gets a single
        // card, and two or more items get the multi card.
        if (awardList.awardList?.size ?: 0 <= 1) {
            createSingleResult(awardList.awardList ?: return)
        } else {
            createMultiResult(awardList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the title bar from the dialog window before content is attached.
        if (dialog != null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    /**
     * Cancels every card's pending removal so no Runnable touches this fragment's views after
     * destruction; the tags are cleared too.
     */
    override fun onDestroyView() {
        val childCount = binding.flRewardList.childCount
        for (i in 0 until childCount) {
            val child = binding.flRewardList.getChildAt(i)
            if (child.tag != null && child.tag is Runnable) {
                ThreadHelper.getInstance().mainHandler
                    .removeCallbacks(child.tag as Runnable)
            }
            child.tag = null
        }
        super.onDestroyView()
    }

    /**
     * Outside touches cancel the dialog. The window is centered, wraps its content, has a
     * transparent background and shows no dim even with FLAG_DIM_BEHIND. Any exception here is
     * swallowed, including one from super.onStart.
     */
    override fun onStart() {
        try {
            super.onStart()
            getDialog()?.apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                window?.apply {
                    val params: WindowManager.LayoutParams = attributes
                    params.dimAmount = 0.0f
                    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setGravity(Gravity.CENTER)
                    attributes?.let {
                        it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.dimAmount = 0.0f //去黑暗度
                        try {
                            // Replaces the whole flag set with FLAG_NOT_TOUCH_MODAL, which lets
                            // touches outside the window reach the windows behind it.
                            it.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        attributes = it
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string and shows nothing; otherwise the JSON is
        // parsed into a LuckyGiftResultList and shown as the first card.
        val gson = arguments?.getString("lucky_award") ?: ""
        if (!TextUtils.isEmpty(gson)) {
            addResult(GsonUtils.fromJson(gson, LuckyGiftResultList::class.java))
        }
    }
}
