/*
 * Shows a full-screen dialog that runs a one-time lucky draw over the prize cells passed in its
 * arguments, then hands the outcome to a result dialog. Factory methods pack the prizes, day,
 * continuous count, origin and optional sign-in result into a Bundle, and lazy properties read
 * them back on first use. Tapping draw calls the luckyDraw API, spins the view onto the returned
 * prize and marks that day's lucky reward as status 2 in SignTaskHolder. After three seconds it
 * opens ResultDialogFragment and dismisses itself, while a DismissEvent posted on RxBus closes any
 * other instance that is listening.
 */
package com.melnorix.user.sign

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentSignLuckyDialogBinding
import com.melnorix.user.model.SignInV3Model
import com.melnorix.user.helper.forwardToCallback
import com.melnorix.user.model.SignLuckyPotModel
import com.melnorix.user.model.SignRewardModel
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.service.AppRouteService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api2.ServiceFactory
import app.api4.UserApi
import app.logging.AppLogger
import app.router.ServiceRouter
import app.util2.RxBus
import kotlinx.coroutines.launch

/**
 * Both the draw result and the close path finish with dismissAllowingStateLoss, so a dismissal
 * after the state is saved does not throw.
 */
class LuckyDrawDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun onCloseClick(target: LuckyDrawDialogFragment, v: View) = target.onCloseClick(v)

        @JvmStatic
        fun onDrawError(target: LuckyDrawDialogFragment, e: Throwable) = target.onDrawError(e)

        @JvmStatic
        fun onDismissEvent(target: LuckyDrawDialogFragment?, e: DismissEvent?) {
            // Null targets or events are ignored instead of being forwarded.
            if (target != null && e != null) target.onDismissEvent(e)
        }

        /** Lucky draw after a sign-in; [luckyPot] are the prizes, [dayNum] the signed day. */
        @JvmStatic
        fun create(
            luckyPot: ArrayList<SignLuckyPotModel>,
            dayNum: Int,
            giftAmount: Int,
            reportRefer: String?,
            signContext: SignInV3Model? = null,
        ): LuckyDrawDialogFragment = newInstance(luckyPot, dayNum, giftAmount, reportRefer, signContext)

        /** Lucky draw opened from a web task (app route service): a supplementary draw. */
        @JvmStatic
        fun obtain(
            luckyPot: ArrayList<SignLuckyPotModel>,
            dayNum: Int,
            continuous: Int,
            reportRefer: String?,
        ): LuckyDrawDialogFragment = newInstance(luckyPot, dayNum, continuous, reportRefer, null, true)

        /**
         * Passes the callback and value straight to forwardToCallback and returns its result
         * unchanged.
         */
        @JvmStatic
        fun dispatchObserved(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /**
         * Both binding accessors return the same lazily built binding, so calling either one first
         * inflates the layout.
         */
        @JvmStatic
        fun inflateBinding(target: LuckyDrawDialogFragment): FragmentSignLuckyDialogBinding = target.binding

        @JvmStatic
        fun lazyInit(target: LuckyDrawDialogFragment): FragmentSignLuckyDialogBinding = target.binding

        /**
         * Both accessors return the lazily read prize list, which is null when the fragment has no
         * arguments.
         */
        @JvmStatic
        fun provideValue(target: LuckyDrawDialogFragment): Any? = target.data

        @JvmStatic
        fun readData(target: LuckyDrawDialogFragment): Any? = target.data

        const val KEY_SIGN_LIST = "KEY_SIGN_LIST"
        const val KEY_SIGN_DAY = "KEY_SIGN_DAY"
        /**
         * The result and continuous keys are private, so only newInstance writes them, while the
         * other keys are public for callers outside this class.
         */
        private const val KEY_SIGN_RESULT = "KEY_SIGN_RESULT"
        private const val KEY_SIGN_CONTINUOUS = "KEY_SIGN_CONTINUOUS"
        const val KEY_SIGN_FROM = "KEY_SIGN_FROM"

        @JvmStatic
        fun newInstance(
            data: ArrayList<SignLuckyPotModel>,
            day: Int,
            continuous: Int,
            from: String?,
            signModel: SignInV3Model? = null,
            isSupplement: Boolean = false
        ): LuckyDrawDialogFragment {
            // newInstance is the only place the arguments are set, and every lazy property below
            // depends on the keys used here, including the literal "isSupplement" that
            // onViewCreated reads again.
            val dialog = LuckyDrawDialogFragment()
            val args = Bundle().apply {
                putParcelableArrayList(KEY_SIGN_LIST, data)
                putInt(KEY_SIGN_DAY, day)
                putInt(KEY_SIGN_CONTINUOUS, continuous)
                putString(KEY_SIGN_FROM, from)
                // A null sign-in model is stored as a null Parcelable, so the signModel property
                // stays null in that case.
                putParcelable(KEY_SIGN_RESULT, signModel)
                putBoolean("isSupplement", isSupplement)
            }
            dialog.arguments = args
            return dialog
        }
    }

    val data: ArrayList<SignLuckyPotModel>? by lazy {
        arguments?.getParcelableArrayList(KEY_SIGN_LIST)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so day is null only when arguments is null, and
     * only then does the draw call fall back to day 1.
     */
    val day: Int? by lazy {
        arguments?.getInt(KEY_SIGN_DAY)
    }

    private val signModel: SignInV3Model? by lazy {
        arguments?.getParcelable(KEY_SIGN_RESULT)
    }

    private val continuous: Int? by lazy {
        arguments?.getInt(KEY_SIGN_CONTINUOUS)
    }

    val from: String? by lazy {
        arguments?.getString(KEY_SIGN_FROM)
    }

    /** 事件定义：请求关闭弹窗 */
    class DismissEvent : RxBus.BusEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * The event is posted before this instance subscribes, so it targets dialogs that are
         * already listening and each one closes through onDismissEvent.
         */
        RxBus.instance.post(DismissEvent())

        addDisposable(
            RxBus.instance.toFlowable(DismissEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onDismissEvent(it) },
                    { onDrawError(it) }
                )
        )

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    /**
     * Inflates with a null parent instead of using onCreateView's inflater, and it needs
     * layoutInflater, so the fragment must be attached before the first access.
     */
    val binding: FragmentSignLuckyDialogBinding by lazy {
        FragmentSignLuckyDialogBinding.bind(layoutInflater.inflate(R.layout.fragment_sign_lucky_dialog, null, false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 弹窗曝光
        EventTracker.reportEventWithDefaults(
            "sign_luckypopup_show",
            itemId = from,
            refer = day?.toString(),
            immediate = true,
        )
        binding.ldv.onDrawClick = object : LuckyDrawView.OnDrawClickListener {
            override fun onDrawStart() {
                lifecycleScope.launch {
                    // A thrown exception becomes null, so a network failure ends in the else
                    // branch, where a null response shows no toast.
                    val resp = try {
                        ServiceFactory.createApi(UserApi::class.java)
                            .luckyDraw(day ?: 1)
                    } catch (e: Exception) {
                        null
                    }
                    if (resp?.isSuccess() == true) {
                        // 转动到中奖位置
                        data?.indexOfFirst { it.id == resp.body?.luckyReward?.id }
                            ?.takeIf { it >= 0 }
                            ?.let { position ->
                                val luckyDrawView = binding.ldv
                                // Guards against starting a second spin; spinIndex is set to 1
                                // once started, and onDrawEnd clears canStart, so each dialog
                                // spins at most once.
                                if (luckyDrawView.canStart && luckyDrawView.spinIndex == 0) {
                                    // The value runs past the target by two laps of 8 cells, then
                                    // wraps back onto it: for position 3 it counts from 0 to 19
                                    // over 2000 ms, and 19 % 8 = 3 lands on the prize.
                                    val animator = ValueAnimator.ofInt(0, position + 16)
                                    animator.duration = 2000L
                                    animator.interpolator = AccelerateDecelerateInterpolator()
                                    // The animated value keeps counting; it is wrapped onto the 8 prize cells.
                                    animator.addUpdateListener { luckyDrawView.setCurrentPosition((it.animatedValue as Int) % 8) }
                                    // The listener is given the target position so it can settle
                                    // the view when the spin stops.
                                    animator.addListener(LuckyDrawAnimatorListener(luckyDrawView, position))
                                    luckyDrawView.animator = animator
                                    animator.start()
                                    // spinIndex is set right after start, so a second response
                                    // arriving later fails the guard above and cannot restart the
                                    // spin.
                                    luckyDrawView.spinIndex = 1
                                }
                            }

                        // 本地更新当天幸运奖励的状态
                        val newRewards =
                            SignTaskHolder.signTask.value?.rewards?.let { allRewards ->
                                val newItems = mutableListOf<SignRewardModel>()
                                // Copies every reward but replaces the lucky entries for this day
                                // that are not yet status 2 with a status-2 copy, so other days
                                // stay as they are. If the task or its rewards are missing the
                                // list becomes empty, and copying a null task posts null.
                                for (item in allRewards) {
                                    if (item.isLucky == true && item.day == day && (item.status == null || item.status != 2)) {
                                        newItems.add(item.copy(status = 2))
                                    } else {
                                        newItems.add(item)
                                    }
                                }
                                newItems
                            } ?: emptyList()
                        // postValue delivers the change to observers later on the main thread, not
                        // synchronously.
                        SignTaskHolder.signTask.postValue(
                            SignTaskHolder.signTask.value?.copy(
                                rewards = newRewards
                            )
                        )

                        // 禁止点击，3秒后提示抽中的坑位
                        binding.root.setOnClickListener { }
                        // The root's close tap was replaced with a no-op just before this, so the
                        // dialog stays open during the 2000 ms spin and is only replaced by the
                        // result after 3000 ms.
                        ThreadHelper.postMainDelayed(3000) {
                            // requireActivity throws once the fragment is detached, and the catch
                            // below logs that case instead of crashing.
                            try {
                                val activity = requireActivity()
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    // The origin is "luckypopup" for supplementary draws created
                                    // through obtain and "signpopup" otherwise, while referFrom is
                                    // "H5" for web origins and otherwise comes from the route
                                    // service, which may be null.
                                    val dialog = ResultDialogFragment.create(
                                        resp.body.signInReward,
                                        resp.body.luckyReward,
                                        from = if (arguments?.getBoolean("isSupplement") == true) {
                                            "luckypopup"
                                        } else {
                                            "signpopup"
                                        },
                                        referFrom = if (from == "web") "H5" else ServiceRouter.findService(AppRouteService::class.java)?.getReportRefer(),
                                        dayCount = day.toString()
                                    )

                                    dialog.show(activity.supportFragmentManager, "sign_lucky_result")

                                    // 关闭弹窗
                                    EventTracker.reportEventWithDefaults(
                                        "sign_luckypopup_close",
                                        itemId = from,
                                        refer = "sign_in",
                                        actionParam = day?.toString(),
                                        immediate = true
                                    )
                                    // The close event is reported with refer "sign_in" before
                                    // dismissing, which tells it apart from the manual close path.
                                    dismiss()
                                }
                            } catch (e: Exception) {
                                AppLogger.errorWithTrace("LuckyDrawDialogFragment", e)
                            }
                        }
                    } else {
                        // The toast appears only when the failed response carries a message.
                        resp?.message?.let { ToastUtils2.showToastText(it) }
                    }
                }
            }

            override fun onDrawEnd() {
                // Clearing canStart makes the guard in onDrawStart fail, which keeps the dialog at
                // one spin.
                binding.ldv.canStart = false
            }
        }
        binding.ldv.setData(data)
        binding.ldv.setSignPos(-1)

        // The content area consumes its own taps, so only taps outside it reach the root's close
        // handler.
        binding.clickArea.setOnClickListener { }
        binding.root.setOnClickListener { onCloseClick(it) }

        // Adds 2 dp of extra line spacing to the title only when the language is English.
        if (AppHelper.getLanguage2() == "en") {
            binding.tvTitle.setLineSpacing(
                ScreenUtils.dipToPx(
                    binding.tvTitle.context,
                    2
                ).toFloat()
                , 1f
            )
        }
        // The title joins the day-count string, formatted with continuous, and the lucky-pot
        // string with a newline.
        binding.tvTitle.text = FwApp.getApp().resources.getString(
            R.string.task_signin_days,
            this@LuckyDrawDialogFragment.continuous?.toString(),
        ) + "\n" + (FwApp.getApp().resources.getString(R.string.task_signin_lucky_pot) ?: "")
    }

    /**
     * Only this manual close tells DialogQueue that the task was dismissed, while the draw path
     * dismisses without notifying the queue.
     */
    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()

        EventTracker.reportEventWithDefaults(
            "sign_luckypopup_close",
            itemId = from,
            refer = "close",
            actionParam = day?.toString(),
            immediate = true
        )

        DialogQueue.onTaskDismissed(null)
    }

    /** 收到事件：执行关闭弹窗 */
    private fun onDismissEvent(e: DismissEvent) {
        // The event carries no data, and every received event closes this dialog.
        dismissAllowingStateLoss()
    }

    private fun onDrawError(e: Throwable) {
        dismissAllowingStateLoss()
    }

}
