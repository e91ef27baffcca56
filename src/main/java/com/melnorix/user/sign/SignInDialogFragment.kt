/*
 * Shows the daily sign-in dialog for one SignTaskV3Model passed in the arguments, lays out up to
 * seven reward entries in two rows, and submits the sign-in when the claim button is tapped. The
 * companion holds static entry points that build the fragment, check whether the dialog was
 * already shown today, and forward clicks or events to private members. On dismissal, the
 * isDismissByUser flag decides whether DialogQueue is told to move on. Every path that hands over
 * to a lucky-draw or result dialog, or reacts to a lucky-draw dismiss event, clears that flag
 * first. The view model comes from the shared static HomepageMeViewModel.instance, which
 * onViewCreated fills on first use.
 */
package com.melnorix.user.sign

import com.melnorix.user.helper.forwardToCallback
import router.RouteNavigator
import util.formatTime
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentSignInDialogBinding
import com.melnorix.user.databinding.FragmentSignInDialogItemBigBinding
import com.melnorix.user.databinding.FragmentSignInDialogItemBinding
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.service.AppRouteService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.runThrottledDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import app.logging.AppLogger
import app.router.ServiceRouter
import app.util2.RxBus
import app.util2.SpKv
import java.util.Date
import kotlin.math.min

class SignInDialogFragment : BaseDialogFragment() {

    /**
     * Inflated on first access; onCreateView and supplyValue both return this same instance.
     */
    private val binding: FragmentSignInDialogBinding by lazy { FragmentSignInDialogBinding.inflate(layoutInflater) }
    /**
     * Stays true for closes by the user, such as taps on the root outside the content, so
     * onDismiss advances DialogQueue; it is set false before any dismissal that hands control to
     * another dialog.
     */
    private var isDismissByUser = true

    /**
     * Assigned in onViewCreated; submitDailySign reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomepageMeViewModel

    companion object {
        /** A lucky-draw stream error closes this dialog without advancing DialogQueue. */
        @JvmStatic
        fun onLuckyDrawError(target: SignInDialogFragment, e: Throwable): Any? {
            target.isDismissByUser = false
            target.dismissAllowingStateLoss()
            return Unit
        }

        @JvmStatic
        fun dispatchObserved(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun invokeLuckyDrawHandler(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun supplyValue(target: SignInDialogFragment): Any? = target.binding

        @JvmStatic
        fun newInstance(model: SignTaskV3Model): SignInDialogFragment {
            // The model is stored under "data", the key onViewCreated reads back; nothing else
            // goes into the arguments.
            val fragment = SignInDialogFragment()
            val args = Bundle().apply {
                putParcelable("data", model)
            }
            fragment.arguments = args
            return fragment
        }

        /** Builds the daily sign-in dialog for [model] (DialogQueue and app route service). */
        @JvmStatic
        fun buildFragment(model: SignTaskV3Model): SignInDialogFragment = newInstance(model)

        @JvmStatic
        fun obtain(model: SignTaskV3Model): SignInDialogFragment = newInstance(model)

        /** The daily dialog shows at most once a day (see [checkShowDialogTimeLimit]). */
        @JvmStatic
        fun shouldShowToday(): Boolean = checkShowDialogTimeLimit()

        /** The close button: dismisses and reports the close. */
        @JvmStatic
        fun getTaskData(target: SignInDialogFragment, model: SignTaskV3Model?, v: View) =
            target.onCloseClick(model, v)

        /**
         * Opens the VIP page through the private onVipClick.
         */
        @JvmStatic
        fun onVipClick(target: SignInDialogFragment, v: View) = target.onVipClick(v)

        /** Clicks on the content area are consumed so they do not reach the root. */
        @JvmStatic
        fun ignoreClick(v: View?) {
        }

        @JvmStatic
        fun onSignClick(target: SignInDialogFragment, model: SignTaskV3Model, v: View) = target.onSignClick(model, v)

        /** A lucky-draw dismissal closes this dialog without advancing DialogQueue. */
        @JvmStatic
        fun onLuckyDrawDone(target: SignInDialogFragment, event: LuckyDrawDialogFragment.DismissEvent) {
            target.isDismissByUser = false
            target.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun submitDailySign(model: SignTaskV3Model, target: SignInDialogFragment) = target.submitDailySign(model)

        @JvmStatic
        fun checkShowDialogTimeLimit(): Boolean {
            val spKv = SpKv.getInstance("user_info_sp")
            return spKv.getString("sign_task_dialog_show_time") != formatTime(
                "yyyy-MM-dd",
                Date()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
        val rxBus = RxBus.getDefault()
        // Close any dialog already listening before this one starts listening too.
        rxBus.post(LuckyDrawDialogFragment.DismissEvent())
        // The subscription is registered only after the post above has been sent. Both a later
        // event and a stream error close this dialog with isDismissByUser false, so neither
        // advances DialogQueue.
        addDisposable(
            rxBus.toObservable(LuckyDrawDialogFragment.DismissEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isDismissByUser = false
                    dismissAllowingStateLoss()
                }) {
                    isDismissByUser = false
                    dismissAllowingStateLoss()
                }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated binding root; the layout is filled in onViewCreated.
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only user closes report to DialogQueue; hand-offs to the lucky-draw or result dialog and
        // bus-driven closes leave the queue alone.
        if (isDismissByUser) {
            DialogQueue.onTaskDismissed(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first dialog creates the shared view model, scoped to its activity when attached and
        // to this fragment otherwise; later dialogs reuse that same object.
        if (HomepageMeViewModel.instance == null) {
            val activity: ViewModelStoreOwner = try {
                requireActivity()
            } catch (e: Exception) {
                this
            }
            HomepageMeViewModel.instance = ViewModelProvider(activity).get(HomepageMeViewModel::class.java)
        }
        viewModel = HomepageMeViewModel.instance!!

        // A missing or null "data" argument skips building the view, but the show event below is
        // still reported.
        val signTask = arguments?.getParcelable<SignTaskV3Model>("data")
        if (signTask != null) {
            initView(signTask)
        }
        // With no current-day reward, itemId becomes the string "null" and refer becomes "normal".
        val rewardFeed = signTask?.rewards?.firstOrNull { it.currentDay == true }
        EventTracker.reportClickEvent(
            "sign_dailypopup_show",
            itemId = (rewardFeed?.day).toString(),
            refer = if (rewardFeed?.isLucky == true) "lucky" else "normal",
            immediate = true
        )
    }

    /**
     * Fills the tip, the title and the reward rows from signTask, and wires the three click
     * listeners.
     */
    private fun initView(signTask: SignTaskV3Model) {
        signTask.run {
            // VIP users get plain tip text with no click handler; everyone else gets the tip
            // followed by an arrow icon, and tapping the tip opens the VIP page.
            if (isVip == true) {
                binding.tvTip.text = vipTips
            } else {
                // The two trailing spaces give a gap and a slot for the icon. For tips "Join" the
                // content is "Join  " (6 chars), and the span set below covers index 5, the last
                // space. With null tips the content is "  " and the span covers index 1.
                val content = (vipTips ?: "") + "  "
                val spannableString = SpannableString(content)
                // If getDrawable returns null, the cast yields null and the tip is shown as plain
                // text.
                val drawable =
                    ContextCompat.getDrawable(binding.tvTip.context, R.drawable.ic_arrow_more) as BitmapDrawable?
                drawable?.setBounds(
                    0,
                    0,
                    ScreenUtils.dipToPx(binding.tvTip.context, 17),
                    ScreenUtils.dipToPx(binding.tvTip.context, 17)
                )
                if (drawable != null) {
                    // Arabic layouts get a horizontally mirrored copy of the arrow. createBitmap
                    // moves the transformed image back to the origin, so the pivot does not shift
                    // it.
                    val imageSpan = if (AppHelper.isArabic()) {
                        var n = drawable
                        val context = binding.tvTip.context
                        val bitmap = n.bitmap
                        val matrix = Matrix().apply {
                            preScale(
                                -1f,
                                1f,
                                bitmap.width.toFloat(),
                                bitmap.height.toFloat().div(2)
                            )
                        }
                        // The mirrored drawable needs its own 17 dp bounds because ImageSpan sizes
                        // itself from the drawable bounds.
                        n = BitmapDrawable(
                            context.resources,
                            Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true
                            )
                        ).apply {
                            setBounds(
                                0,
                                0,
                                ScreenUtils.dipToPx(context, 17),
                                ScreenUtils.dipToPx(context, 17)
                            )
                        }
                        ImageSpan(
                            n,
                            ImageSpan.ALIGN_BOTTOM
                        )
                    } else {
                        ImageSpan(
                            drawable,
                            ImageSpan.ALIGN_BOTTOM
                        )
                    }
                    spannableString.setSpan(
                        imageSpan,
                        (vipTips?.length ?: 0) + 1,
                        (vipTips?.length ?: 0) + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTip.text = spannableString
                } else {
                    binding.tvTip.text = vipTips
                }
                binding.tvTip.setOnClickListener { onVipClick(it) }
            }
            binding.tvTitle.text = title
            // Two horizontal rows are added to flContent. The first holds entries 0 to 3; the
            // second holds entries 4 and 5 plus a double-width entry 6. Only the first seven
            // rewards are shown, and with fewer the rows are left short. A null rewards list or a
            // null context adds nothing.
            SignDayItemBinder.let { dayItemBinder ->
                rewards?.run {
                    context?.let {
                        val px4 = ScreenUtils.dipToPx(it, 4)
                        val margin16 = ScreenUtils.dipToPx(it, 25)
                        val px7 = ScreenUtils.dipToPx(it, 10)
                        // padding is the horizontal space not used by the four cells: 25 dp twice,
                        // margin16, three px4 gaps and 23 dp. Example: on a 1080 px screen where 1
                        // dp is 3 px, padding = 150 + 75 + 36 + 69 = 330. Then itemW = 750 / 4 =
                        // 187, h = 18700 / 66 = 283 with integer division, and contentW = 187 - 30
                        // = 157.
                        val padding = ScreenUtils.dipToPx(it, 25) * 2 + margin16 + px4 * 3 +
                            ScreenUtils.dipToPx(it, 23)
                        val itemW: Int = (it.resources.displayMetrics.widthPixels - padding) / 4
                        val h = itemW * 100 / 66
                        val contentW = itemW - px7
                        val llLeft = LinearLayout(it).apply {
                            orientation = LinearLayout.HORIZONTAL
                        }

                        val llRight = LinearLayout(it).apply {
                            orientation = LinearLayout.HORIZONTAL
                        }
                        // Both rows share these params: full width, one cell tall, and a 2 dp top
                        // margin.
                        val p = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            h
                        )
                        p.topMargin = ScreenUtils.dipToPx(it, 2)
                        binding.run {
                            flContent.addView(llLeft, p)
                            flContent.addView(llRight, p)
                        }
                        val range = min(size, 7)
                        for (i in 0 until range) {
                            val m = get(i)
                            if (i < 4) {
                                val itemBindingInflate = FragmentSignInDialogItemBinding.bind(
                                    layoutInflater.inflate(
                                        R.layout.fragment_sign_in_dialog_item,
                                        null,
                                        false
                                    )
                                )
                                dayItemBinder.bindDayItem(m, itemBindingInflate, contentW, 4)
                                val root = itemBindingInflate.root
                                val layoutParams = LinearLayout.LayoutParams(itemW, h)
                                // The first cell of a row gets margin16 as its start margin; the
                                // others get px4 gaps.
                                layoutParams.marginStart = if (i == 0) margin16 else px4
                                llLeft.addView(root, layoutParams)
                            } else {
                                // Entry 6 is inflated from the big layout but bound through the
                                // regular item binding. It spans two cells plus one gap, 187 * 2 +
                                // 12 = 386 px in the example above, so the second row matches the
                                // width of the first.
                                if (i == 6) {
                                    val itemBindingInflate = FragmentSignInDialogItemBinding.bind(
                                        FragmentSignInDialogItemBigBinding.inflate(layoutInflater).root
                                    )
                                    // It gets 0 as the content width and 8 instead of 4 as the
                                    // last argument.
                                    dayItemBinder.bindDayItem(m, itemBindingInflate, 0, 8)
                                    val root = itemBindingInflate.root
                                    val layoutParams =
                                        LinearLayout.LayoutParams(itemW * 2 + px4, h)
                                    layoutParams.marginStart = px4
                                    llRight.addView(root, layoutParams)
                                } else {
                                    val itemBindingInflate = FragmentSignInDialogItemBinding.bind(
                                        layoutInflater.inflate(
                                            R.layout.fragment_sign_in_dialog_item,
                                            null,
                                            false
                                        )
                                    )
                                    dayItemBinder.bindDayItem(m, itemBindingInflate, contentW, 4)
                                    val root = itemBindingInflate.root
                                    val layoutParams = LinearLayout.LayoutParams(itemW, h)
                                    layoutParams.marginStart = if (i == 4) margin16 else px4
                                    llRight.addView(root, layoutParams)
                                }
                            }
                        }
                    }
                }
            }

            // Claiming goes through onSignClick; taps on clickArea are swallowed, and taps
            // anywhere else on the root close the dialog.
            binding.tvGet.setOnClickListener { onSignClick(signTask, it) }
            binding.clickArea.setOnClickListener { onViewClicked(it) }
            binding.root.setOnClickListener { onCloseClick(signTask, it) }
        }
    }


    private fun onCloseClick(signTask: SignTaskV3Model?, view: View) {
        // Dismisses first, leaving isDismissByUser true so DialogQueue advances, then reports the
        // close with the current day and the lucky flag.
        dismissAllowingStateLoss()
        val rewardFeed = signTask?.rewards?.firstOrNull { it.currentDay == true }
        EventTracker.reportClickEvent(
            "sign_dailypopup_close",
            itemId = "close",
            refer = (rewardFeed?.day).toString(),
            actionParam = if (rewardFeed?.isLucky == true) "lucky" else "normal",
            immediate = true
        )
    }

    private fun onSignClick(signTask: SignTaskV3Model, view: View) {
        // The submit runs inside runThrottledDefault, with this fragment as the second argument.
        runThrottledDefault({ submitDailySign(signTask) }, this)
    }

    /**
     * Reports the claim, shows a loading dialog and asks the view model to sign in for the chosen
     * day. It then replaces this dialog with the lucky-draw dialog when lucky pots come back, or
     * with the result dialog otherwise.
     */
    private fun submitDailySign(model: SignTaskV3Model) {
        try {
            val rewardFeed = model.rewards?.firstOrNull { it.currentDay == true }
            // Reuses the close event name, with itemId "sign_in" to tell the claim apart from the
            // close button.
            EventTracker.reportClickEvent(
                "sign_dailypopup_close",
                itemId = "sign_in",
                refer = (rewardFeed?.day).toString(),
                actionParam = if (rewardFeed?.isLucky == true) "lucky" else "normal",
                immediate = true
            )
            val loadDialog = LoadingUtils.showLoadingDialog(requireActivity())
            // Defaults to the next day of the streak, but every current-day reward overrides it
            // and the last match wins. With continuousDays 2 and no current-day entry, sendDay is
            // 3; a current-day reward with day 5 makes it 5, and one with a null day makes it 0.
            var sendDay: Int = (model.continuousDays ?: 0) + 1
            model.rewards?.forEach {
                if (it.currentDay == true) sendDay = it.day ?: 0
            }
            viewModel.signIn(sendDay) { success, signInModel ->
                if (success && signInModel != null) {
                    // On success the loading dialog goes away before the follow-up dialog is
                    // built.
                    loadDialog?.dismiss()
                    val luckyPots = signInModel.luckyPots
                    if (!luckyPots.isNullOrEmpty()) {
                        try {
                            // If the activity is finishing or destroyed, the callback returns with
                            // this dialog still open and no follow-up dialog.
                            if (requireActivity().isFinishing || requireActivity().isDestroyed) {
                                return@signIn
                            }
                            // The streak count passed is continuousDays plus one unless
                            // signInToday is true, so continuousDays 2, not yet signed in, gives
                            // 3. The pots are copied into an ArrayList for the call.
                            val dialogFragment = LuckyDrawDialogFragment.create(
                                ArrayList(luckyPots),
                                sendDay,
                                (model.continuousDays ?: 0) + if (model.signInToday == true) 0 else 1,
                                "dailypopup",
                                signInModel
                            )
                            dialogFragment.show(
                                requireActivity().supportFragmentManager,
                                "lucky_draw"
                            )
                            // The new dialog is shown before this one closes, and the flag is
                            // cleared first so onDismiss does not advance DialogQueue.
                            isDismissByUser = false
                            dismiss()
                        } catch (e: Exception) {
                            AppLogger.errorWithTrace("SignInDialogFragment", e)
                        }
                    } else {
                        try {
                            if (requireActivity().isFinishing || requireActivity().isDestroyed) {
                                return@signIn
                            }
                            // reportRefer is null when no AppRouteService is found, and is passed
                            // on as is.
                            val reportRefer =
                                ServiceRouter.findService(AppRouteService::class.java)?.getReportRefer()
                            val resultDialog = ResultDialogFragment.create(
                                signInModel,
                                null,
                                null,
                                "dailypopup",
                                reportRefer,
                                sendDay.toString()
                            )
                            resultDialog.show(
                                requireActivity().supportFragmentManager,
                                "sign_result"
                            )
                            isDismissByUser = false
                            dismiss()
                        } catch (e: Exception) {
                            AppLogger.errorWithTrace("SignInDialogFragment", e)
                        }
                    }
                } else {
                    // On failure only the loading dialog goes away, and this dialog stays open for
                    // another try.
                    loadDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while reporting, showing the loading dialog or starting
            // signIn. For example, requireActivity throws IllegalStateException when the fragment
            // is not attached.
            AppLogger.errorWithTrace("SignInDialogFragment", e)
        }
    }


    private fun onVipClick(v: View?) {
        // Opens the VIP page through the router, passing its route as "routerStr" and the string
        // "false" as "statusBar"; this dialog stays open.
        RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/wallet/VipFragment").withString("statusBar", "false").navigation(context)
    }

    private fun onViewClicked(v: View?) {
        // Consumes clicks on the content area so they don't reach the root, which closes the dialog.
    }

}
