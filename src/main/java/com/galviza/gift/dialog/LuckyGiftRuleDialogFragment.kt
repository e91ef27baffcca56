/*
 * Shows the rules of the lucky gift combo bonus in a bottom sheet. The fragment asks its view
 * model for rule data and, when the data arrives, fills the titles, tips and a horizontal reward
 * list, or switches to an error page if the data is null. A looping animation moves the tip view
 * up and down until the view is destroyed. The throttled try-luck button reports a click, then
 * opens a combo effect dialog with the demo URL taken from the rule data, so it shows nothing
 * until that data has loaded.
 */
package com.galviza.gift.dialog

import android.content.DialogInterface
import com.galviza.gift.data.LuckyComboBonusRuleData
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.gift.adapter.LuckyGiftRuleRewardsAdapter
import com.galviza.gift.data.LuckyGiftSlotResultList
import com.galviza.gift.databinding.DialogFragmentLuckyGiftRuleBinding
import app.util2.dpToPx

class LuckyGiftRuleDialogFragment : BaseBottomSheetDialogFragment() {
    private val viewModel: LuckyGiftRuleViewModel by viewModels()
    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view each
     * time.
     */
    private val binding: DialogFragmentLuckyGiftRuleBinding by lazy {
        DialogFragmentLuckyGiftRuleBinding.inflate(layoutInflater)
    }
    private var luckyGuideAnimator: ValueAnimator? = null
    /**
     * Written only by bindRuleData and read by onTryLuckAction; while it is null the try-luck
     * button only reports the click.
     */
    private var demoEffectUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        runCatching {
            // The dialog already exists at this point, so the show listener can be attached here.
            // runCatching keeps any exception from this setup from breaking view creation.
            dialog?.setOnShowListener { onRuleDialogShow(it) }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling triggers onAnimationCancel, which puts the tip back at translationY 0 before
        // the update listeners are removed.
        luckyGuideAnimator?.cancel()
        luckyGuideAnimator?.removeAllUpdateListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ReportBuilder().eventName("social_popup_show")
            .label("luckgift_rule_popup").send(
                true
            )
        binding.gift.setOnClickListener { handleClick(this, it) }
        registerLoadService(binding.contentCl)
        // Observing before making the request means the result of this request reaches
        // bindRuleData.
        viewModel.luckyComboBonusRuleData.observe(viewLifecycleOwner) { bindRuleData(this, it) }
        viewModel.luckyComboBonusRule()
        startLuckyGuideAnim()
        binding.progress.setProgress(50L)
        if (AppHelper.isArabic()) {
            (binding.tip.background)?.setAutoMirrored(true)
        }
    }

    private fun startLuckyGuideAnim() {
        // Cancelling any earlier animator means a restart never leaves two animators writing to
        // the tip.
        luckyGuideAnimator?.cancel()
        // Runs 10 to -10 in 1000 ms, then back again because of REVERSE. The tip moves through 20
        // px per second, and a full up-and-down cycle takes 2 s.
        luckyGuideAnimator = ValueAnimator.ofFloat(10f, -10f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.tip.translationY = it.animatedValue as Float
            }
            duration = 1000L
            repeatMode = ValueAnimator.REVERSE
            start()
            // The listener is added after start(), so only the cancel callback does anything here:
            // it resets the tip's offset.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    binding.tip.translationY = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    override fun getTheme(): Int = R.style.base_dialog_anim_style

    companion object {
        /** The try-luck button: runs the action once per throttle window. */
        @JvmStatic
        fun handleClick(f: LuckyGiftRuleDialogFragment, view: View?) = runThrottledDefault({ onTryLuckAction(f) }, f)

        /** Try luck: shows the demo combo effect once the rule data has supplied it. */
        @JvmStatic
        fun onTryLuckAction(f: LuckyGiftRuleDialogFragment): Any = with(f) {
            // The click is reported before the URL is checked, so it is counted even when no
            // effect is shown.
            ReportBuilder().eventName("social_popup_click")
                .label("luckgift_rule_popup").actionParam("button").extra2("try_luck").send(
                    true
                )
            if (demoEffectUrl != null) {
                // Passes a single slot result that carries only the demo effect URL. The dialog is
                // shown on the child fragment manager, so it belongs to this fragment.
                BuffComboDialogFragment.show(
                    childFragmentManager,
                    null,
                    0,
                    null,
                    null,
                    arrayListOf(
                        LuckyGiftSlotResultList(effectUrl = demoEffectUrl)
                    ),
                    null,
                    null,
                    null,
                    true
                )
            }
            // Yields Unit so the with block has the declared result type Any.
            Unit
        }

        /** Expands the bottom sheet to its full height once shown. */
        @JvmStatic
        fun onRuleDialogShow(dialogInterface: DialogInterface) {
            // Looks up the bottom sheet's frame view by id in the shown BottomSheetDialog.
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            val coordinatorLayout = bottomSheet?.parent as CoordinatorLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Sets the peek height to the sheet's laid-out height, so the collapsed state already
            // shows the whole sheet.
            behavior.peekHeight = bottomSheet.height
            // Asks the coordinator's parent for a new layout so the changed peek height takes
            // effect.
            coordinatorLayout.parent.requestLayout()
        }

        /** Shows the rules and the reward pool of the lucky combo bonus, or the error page when none came. */
        @JvmStatic
        fun bindRuleData(f: LuckyGiftRuleDialogFragment, it: LuckyComboBonusRuleData?) {
            with(f) {
            // A null result shows the error page. Any non-null result shows the success state and
            // fills the views below.
            if (it == null) showCallBack(ErrorCallback::class.java)
            it?.let { data ->
                showCallBack(SuccessCallback::class.java)
                binding.title1.text = data.title
                binding.title2.text = data.content
                binding.rewardsTitle.text = data.rewardPoolTitle
                binding.notice.text = data.tips
                demoEffectUrl = data.demoEffectUrl
                // The list is set up only when there is at least one reward. An empty or null pool
                // leaves the list empty.
                if (data.rewardPoolList != null && data.rewardPoolList?.size!! > 0) {
                    binding.rv.layoutManager = LinearLayoutManager(
                        context, RecyclerView.HORIZONTAL, false
                    )
                    // Posting waits for the list to be laid out, so its width is known when the
                    // gaps are computed.
                    binding.rv.post {
                        // Spread three 112dp items evenly across the list width
                        val padding = 112.dpToPx()
                        // For example, a 1080 px list at density 3 gives 112 dp = 336 px. Then
                        // (1080 − 3·336) / 2 = 36 px per gap.
                        val width = (binding.rv.width - padding * 3) / 2
                        // If the list is too narrow for three items, no decoration is added and
                        // the items sit with no gaps.
                        if (width > 0) {
                            binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                                override fun getItemOffsets(
                                    outRect: Rect,
                                    position: Int,
                                    parent: RecyclerView
                                ) {
                                    // Every item except the last gets the gap on its trailing
                                    // side. That is the left side in Arabic, where the list runs
                                    // right to left.
                                    if (position != (data.rewardPoolList!!.size) - 1) {
                                        if (AppHelper.isArabic()) {
                                            outRect.left = width
                                        } else {
                                            outRect.right = width
                                        }
                                    }
                                }
                            })
                        }
                        // The adapter is set inside the post, after the decoration, so items are
                        // first laid out with their gaps.
                        binding.rv.adapter = LuckyGiftRuleRewardsAdapter(data.rewardPoolList!!)
                    }
                }
            }
        
            }
        }
        /**
         * Inflates a new binding from the owner's inflater; this binding is separate from the
         * fragment's lazy binding.
         */
        @JvmStatic
        fun createBinding(owner: LuckyGiftRuleDialogFragment): DialogFragmentLuckyGiftRuleBinding = DialogFragmentLuckyGiftRuleBinding.inflate(owner.layoutInflater)
    }
}
