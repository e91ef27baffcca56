/*
 * Shows the reward a user got from signing in, and possibly from a lucky draw. newInstance packs
 * the models and labels into arguments, and both obtain and create reach it. onViewCreated reads
 * them back and passes them to initView, which picks one of three layouts based on which models
 * are present. onCreate posts a DismissEvent on the RxBus so other dialogs subscribed to it close,
 * then subscribes itself so a later result dialog closes this one. On dismissal it reports a close
 * event and, unless the label is "taskName", tells DialogQueue the task is done.
 */
package com.melnorix.user.sign

import com.melnorix.user.helper.forwardToCallback
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentSignResultDialogBinding
import com.melnorix.user.model.SignInV3Model
import com.melnorix.user.model.SignLuckyPotModel
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.framework.base.FwApp
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.RxBus
import app.util2.ImageLoader
import util.dpToPx

class ResultDialogFragment : BaseDialogFragment() {

    /**
     * The layout is inflated with no parent and bound by hand. Its root must be a FrameLayout, or
     * the cast below throws.
     */
    private val binding: FragmentSignResultDialogBinding by lazy {
        val root = layoutInflater.inflate(R.layout.fragment_sign_result_dialog, null, false)

        // Every required child must exist; the first missing one is reported by its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        val clickArea = findRequired<ConstraintLayout>(R.id.click_area)
        val flContent = findRequired<LinearLayout>(R.id.fl_content)
        val iv = findRequired<ImageView>(R.id.iv)
        val ivClose = findRequired<AppCompatImageView>(R.id.iv_close)
        val ivCoin = findRequired<ImageView>(R.id.iv_coin)
        val ivGift = findRequired<ImageView>(R.id.iv_gift)
        val rlCoins = findRequired<RelativeLayout>(R.id.rl_coins)
        // These views are checked to exist but are not kept, because the binding constructor has
        // no slot for them.
        findRequired<RelativeLayout>(R.id.rl_gift)
        findRequired<RelativeLayout>(R.id.rl_sign)
        findRequired<SvgaView>(R.id.svga_view)
        val tv = findRequired<TextView>(R.id.tv)
        val tvCoins = findRequired<TextView>(R.id.tv_coins)
        val tvCoinsNum = findRequired<TextView>(R.id.tv_coins_num)
        val tvCount = findRequired<TextView>(R.id.tv_count)
        val tvGift = findRequired<TextView>(R.id.tv_gift)
        val tvGiftPrice = findRequired<TextView>(R.id.tv_gift_price)
        val tvMoreTask = findRequired<TextView>(R.id.tv_more_task)
        val tvTip = findRequired<TextView>(R.id.tv_tip)
        findRequired<TextView>(R.id.tv_title)
        // Views are passed in the order the constructor expects, with the root first. Swapping two
        // views of the same type would still compile but would bind the wrong view.
        FragmentSignResultDialogBinding(
            root as FrameLayout,
            clickArea,
            flContent,
            iv,
            ivClose,
            ivCoin,
            ivGift,
            rlCoins,
            tv,
            tvCoins,
            tvCoinsNum,
            tvCount,
            tvGift,
            tvGiftPrice,
            tvMoreTask,
            tvTip
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initView(signIn: SignInV3Model?, luckyPot: SignLuckyPotModel?, taskName: String) {
        binding.tvTip.text = FwApp.appContext.resources.getString(
            com.soldaren.melnorix.R.string.task_reward_message,
            taskName
        )

        // Both models present shows flContent with a coin block and a gift block side by side.
        // Only signIn present shows the single rlCoins block. Neither present hides both, leaving
        // only the tip, the button and the close icon.
        if (signIn != null && luckyPot != null) {
            binding.flContent.visibility = View.VISIBLE
            binding.rlCoins.visibility = View.GONE

            ImageLoader.load(binding.ivCoin, signIn.hitImage)
            // A null multiple counts as 0, so the badge shows only for values above 1. For
            // example, multiple 3 shows "x3", while 1 or null hides the badge.
            if ((signIn.multiple ?: 0) > 1) {
                binding.tvCoinsNum.visibility = View.VISIBLE
                binding.tvCoinsNum.text = "x${signIn.multiple}"
                setTipBg(binding.tvCoinsNum)
            } else {
                binding.tvCoinsNum.visibility = View.GONE
            }
            binding.tvCoins.text = signIn.description

            ImageLoader.load(binding.ivGift, luckyPot.hitImage)
            if ((luckyPot.multiple ?: 0) > 1) {
                binding.tvGiftPrice.visibility = View.VISIBLE
                binding.tvGiftPrice.text = "x" + luckyPot.multiple
                setTipBg(binding.tvGiftPrice)
            } else {
                binding.tvGiftPrice.visibility = View.GONE
            }
            binding.tvGift.text = luckyPot.description
        } else if (signIn != null) {
            binding.flContent.visibility = View.GONE
            binding.rlCoins.visibility = View.VISIBLE

            ImageLoader.load(binding.iv, signIn.hitImage)
            if ((signIn.multiple ?: 0) > 1) {
                binding.tvCount.visibility = View.VISIBLE
                binding.tvCount.text = "x${signIn.multiple}"
                setTipBg(binding.tvCount)
            } else {
                binding.tvCount.visibility = View.GONE
            }
            binding.tv.text = signIn.description

            // flContent is gone in this case, so the button is anchored below rlCoins instead.
            // This only happens when its params are ConstraintLayout params.
            val lp = binding.tvMoreTask.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                lp.topToBottom = binding.rlCoins.id
                binding.tvMoreTask.layoutParams = lp
            }
        } else {
            binding.flContent.visibility = View.GONE
            binding.rlCoins.visibility = View.GONE
        }

        // The button width is the measured text width plus dipToPx(100). For example, 150px of
        // text at density 2 gives 150 + 200 = 350px.
        val lp = binding.tvMoreTask.layoutParams
        lp.width = (ScreenUtils.measureTextWidth(binding.tvMoreTask) +
                ScreenUtils.dipToPx(binding.tvMoreTask.context, 100)).toInt()
        binding.tvMoreTask.layoutParams = lp
        binding.tvMoreTask.setOnClickListener { openTaskCenter() }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // The empty listener takes in taps on the content, so they do not reach the root, whose
        // tap closes the dialog.
        binding.clickArea.setOnClickListener {}
        binding.root.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun openTaskCenter() {
        // When getUIBusService returns null, nothing opens, but the dialog still closes on the
        // next line.
        AppHelper.getUIBusService()?.openUri(
            AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/new_task_center?" +
                    "country=" + AppHelper.getDefaultLanguage() +
                    "&lang=" + AppHelper.getLanguage2() +
                    "&h5_fullScreen=true" +
                    "&refer=sign_popup", null
        )
        dismissAllowingStateLoss()
    }

    private fun setTipBg(tv: TextView) {
        // This gives a white fill with a 2dp purple border and 16dp rounded corners, leaving one
        // bottom corner square. Which corner stays square depends on whether the app is in Arabic.
        // An alpha of 192 out of 255 makes the badge about 75% opaque.
        tv.background = GradientBorderDrawable(
            intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")),
            floatArrayOf(0.0f, 1.0f),
            intArrayOf(Color.parseColor("#9C50DE"), Color.parseColor("#9C50DE")),
            floatArrayOf(0.0f, 1.0f),
            dpToPx(2),
            GradientBorderDrawable.RadiusHelper.createRadii(
                dpToPx(16),
                if (AppHelper.isArabic()) {
                    GradientBorderDrawable.RadiusType.EXCEPT_RB
                } else {
                    GradientBorderDrawable.RadiusType.EXCEPT_LB
                }
            )
        ).apply { alpha = 192 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set here, before the dialog is created, so the dialog uses it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
        val bus = RxBus.SingletonHolder.INSTANCE
        // The event is posted before this dialog subscribes, so it is meant for other dialogs
        // already listening rather than for this one.
        bus.post(LuckyDrawDialogFragment.DismissEvent())
        addDisposable(
            bus.toFlowable(LuckyDrawDialogFragment.DismissEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dismissAllowingStateLoss() }, { dismissAllowingStateLoss() })
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first access to binding inflates the layout, so the view is built here.
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The label argument does two jobs: it is reported as actionParam, and when it equals
        // "taskName" the DialogQueue is not advanced.
        val nav = arguments?.getString("label")
        EventTracker.reportEventWithDefaults(
            "sign_awardpopup_close",
            itemId = arguments?.getString("itemId"),
            refer = arguments?.getString("refer"),
            actionParam = nav,
            immediate = true
        )
        if (nav != "taskName") {
            DialogQueue.onTaskDismissed(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The task name comes from the argument, falling back to the sign-in task name resource.
        // The final empty string applies only if that lookup also returns null.
        initView(
            arguments?.getParcelable("signInV3Model"),
            arguments?.getParcelable("luckyPotModel"),
            arguments?.getString("taskName") ?: FwApp.appContext.resources.getString(
                com.soldaren.melnorix.R.string.task_signin_task_name
            ) ?: "",
        )
    }

    /**
     * These static helpers only forward to instance members or shared functions, so static callers
     * can reach private behaviour such as openTaskCenter and the binding.
     */
    companion object {
        /** Taps on the content area are consumed so they do not dismiss the dialog. */
        @JvmStatic
        fun handleViewClick(v: View?) {
        }

        @JvmStatic
        fun consumeEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun consumeNext(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /** Result dialog of a finished task (app route service): same arguments as [newInstance]. */
        @JvmStatic
        fun obtain(
            signIn: SignInV3Model?,
            luckyPot: SignLuckyPotModel?,
            taskName: String?,
            label: String?,
            referer: String?,
            refer: String?,
        ): ResultDialogFragment = newInstance(signIn, luckyPot, taskName, label, referer, refer)

        /** Result dialog after a lucky draw: [from] is the popup label, [dayCount] the signed day. */
        @JvmStatic
        fun create(
            signIn: SignInV3Model?,
            luckyPot: SignLuckyPotModel?,
            taskName: String? = null,
            from: String?,
            referFrom: String?,
            dayCount: String?,
        ): ResultDialogFragment = newInstance(signIn, luckyPot, taskName, from, referFrom, dayCount)

        /**
         * This closes the dialog the same way the close icon and the background tap do.
         */
        @JvmStatic
        fun onResultClick(target: ResultDialogFragment, v: View) = target.dismissAllowingStateLoss()

        @JvmStatic
        fun onOpenTaskCenterClick(target: ResultDialogFragment, v: View) = target.openTaskCenter()

        /**
         * Reading the binding here inflates the layout if it has not been built yet.
         */
        @JvmStatic
        fun createBinding(target: ResultDialogFragment): FragmentSignResultDialogBinding = target.binding

        /**
         * This matches the subscription in onCreate: any DismissEvent closes the target.
         */
        @JvmStatic
        fun onLuckyDrawResult(target: ResultDialogFragment, event: LuckyDrawDialogFragment.DismissEvent) =
            target.dismissAllowingStateLoss()

        /**
         * Errors are handled by closing the dialog, the same as in the subscription's error
         * callback.
         */
        @JvmStatic
        fun handleError(target: ResultDialogFragment, e: Throwable) = target.dismissAllowingStateLoss()

        /**
         * obtain and create both end here, so the argument keys below are the only ones
         * onViewCreated and onDismiss read.
         */
        @JvmStatic
        fun newInstance(
            signIn: SignInV3Model?,
            luckyPot: SignLuckyPotModel?,
            taskName: String?,
            label: String?,
            referer: String?,
            refer: String?,
        ): ResultDialogFragment {
            return ResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("signInV3Model", signIn)
                    putParcelable("luckyPotModel", luckyPot)
                    putString("taskName", taskName)
                    putString("label", label)
                    // The keys are shifted: referer is stored as "refer", and refer as "itemId".
                    // Through create, referFrom becomes "refer" and dayCount becomes "itemId".
                    putString("refer", referer)
                    putString("itemId", refer)
                }
            }
        }
    }
}
