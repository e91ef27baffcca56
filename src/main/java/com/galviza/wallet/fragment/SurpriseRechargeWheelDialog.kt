/*
 * A full-screen dialog fragment that plays an SVGA entry animation carrying the user's avatar and
 * nickname, then shows a prize wheel built from the lottery info passed in its arguments. Tapping
 * the draw button asks the wallet API for a result, whose prize decides where the wheel stops.
 * When the wheel reports that it has finished, the reward panel fades in and, two seconds later,
 * the dialog closes and opens the low recharge pack screen. The paused flag, set by onWheelStarted
 * and cleared by onWheelFinished, keeps draw taps from stacking requests while the wheel turns.
 * The companion object fetches the same lottery info that callers pass in as the "data" argument.
 */
package com.galviza.wallet.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.GradientColorTextView
import com.galviza.audiolive.common.widget.lottery.wheel.LotteryWheelStatus
import com.galviza.framework.base.FwApp
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.data.RechargeLotteryInfo
import com.galviza.wallet.data.RechargeLotteryItem
import com.galviza.wallet.databinding.DialogSurpriseRechargeWheelBinding
import app.api2.ServiceFactory
import app.logging.AppLogger
import recharge.RechargePackShowStatus
import app.wallet.WalletApi
import app.util2.ImageLoader
import app.util2.SpKv
import app.util2.dpToPx
import app.util2.setTextOrHide
import app.clicks2.WheelListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

@Route(path = "/wallet/SurpriseRechargeWheelDialog")
class SurpriseRechargeWheelDialog :
    BaseFullScreenAppCompatDialogFragment(),
    WheelListener {

    /**
     * Assigned in onCreateView, so onViewCreated, the request callbacks and onDestroy all assume
     * that the view has already been created.
     */
    lateinit var binding: DialogSurpriseRechargeWheelBinding

    /**
     * Holds the current countdown coroutine so that starting a new one first cancels the old one.
     */
    private var countDownJob: Job? = null
    /**
     * The shared SVGA parser; onViewCreated must call init on it with a context before
     * decodeFromAssets.
     */
    private val svgaPlayer = SVGAParser.shareParser()
    /**
     * Receives each countdown tick, posted from the IO dispatcher.
     */
    private val countDownLiveData = MutableLiveData(0L)
    /**
     * The "refer" argument, attached to every report event that this dialog sends.
     */
    val referSource: String? by lazy {
        arguments?.getString("refer")
    }
    /**
     * The lottery info from the "data" argument; when it is absent, the dialog dismisses itself
     * both in onCreate and in onViewCreated.
     */
    private val lotteryInfo by lazy {
        arguments?.getParcelable<RechargeLotteryInfo>("data")
    }

    /**
     * The prize pool sorted by prizeId; this order sets the wheel's sectors and the index used to
     * find the won prize.
     */
    private var lotteryItemList: List<RechargeLotteryItem>? = null

    /**
     * Set by onWheelStarted and cleared by onWheelFinished; the draw button ignores taps while it
     * is true.
     */
    private var paused = false

    /** True while the wheel spins (taps are dropped). */
    val isPaused: Boolean get() = paused

    /**
     * With no lottery info the dialog dismisses at once. Otherwise it stores the current time
     * under "last_time_show_recharge_lottery", so the time of the last showing is kept in user
     * preferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (lotteryInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        SpKv.getInstance("user_info_sp")
            .putLong2(
                System.currentTimeMillis(),
                "last_time_show_recharge_lottery",
                false
            )
    }

    /**
     * Inflates the layout and keeps the binding that all later view work uses.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_surprise_recharge_wheel, container, false)
        binding = DialogSurpriseRechargeWheelBinding.bind(root)
        return binding.root
    }

    /**
     * Detaches this fragment from the wheel so that the wheel holds no listener reference after
     * destruction.
     */
    override fun onDestroy() {
        binding.lotteryWheel.setWheelListener(null)
        super.onDestroy()
    }

    /**
     * Starts with the rewards, draw group and close button hidden, and fades the SVGA view in
     * after a 100 ms delay over 100 ms. The draw group and close button stay hidden until
     * showEnterView runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svgaPlayer.init(view.context)
        binding.groupRewards.visibility = View.GONE
        binding.groupSurpriseDraw.visibility = View.GONE
        binding.buttonClose.visibility = View.GONE
        binding.svgaEnter.alpha = 0f
        binding.svgaEnter.visibility = View.VISIBLE
        binding.svgaEnter.animate().alpha(1f)
            .setDuration(SrcAnimationDur).setListener(null)
            .setStartDelay(SrcAnimationStartDelay)
        // The SVGA plays once, and this callback receives its playback events.
        binding.svgaEnter.setCallback(SurpriseWheelAnimationCallback(this))
        binding.svgaEnter.setLoops(1)
        // Loads the avatar on the IO dispatcher as a circle-cropped 124 by 124 bitmap, using the
        // default icon as the error image. If the blocking get throws, it tries the default
        // drawable alone. The SVGA decode starts only after this bitmap is ready.
        lifecycleScope.launch {
            //预先加载头像
            val avatar = withContext(Dispatchers.IO) {
                try {
                    Glide.with(FwApp.instance)
                        .asBitmap()
                        .load(UserInfoService.getUserInfo()?.headAvatar)
                        .transform(CircleCrop())
                        .error(R.drawable.ic_default)
                        .submit(
                            request124DP, request124DP
                        ).get()
                } catch (e: Exception) {
                    Glide.with(FwApp.instance)
                        .asBitmap()
                        .load(R.drawable.ic_default)
                        .transform(CircleCrop())
                        .submit(
                            request124DP, request124DP
                        ).get()
                }
            }
            svgaPlayer.decodeFromAssets(
                "recharge_pack_dialog_enter.svga",
                object : SVGAParser.ParseCompletion {
                    // Fills the SVGA's dynamic slots: the avatar under the key "avatar", the
                    // nickname at 16 dp regular under "subheading", and the congratulations string
                    // at 22 dp bold under "mainheading". A missing nickname becomes an empty
                    // string.
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val dynamicEntity = SVGADynamicEntity()
                        dynamicEntity.setDynamicImage(avatar!!, "avatar")
                        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = Color.WHITE
                            textSize = 16.dpToPx().toFloat()
                            textAlign = Paint.Align.CENTER
                            typeface =
                                Typeface.create(
                                    ResourcesCompat.getFont(
                                        requireContext(),
                                        R.font.gilroy_regular
                                    ),
                                    Typeface.NORMAL
                                )
                        }
                        val text = UserInfoService.getUserInfo()?.nickName ?: ""
                        dynamicEntity.setDynamicText(text, paint, "subheading")
                        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = Color.WHITE
                            textSize = 22.dpToPx().toFloat()
                            textAlign = Paint.Align.CENTER
                            typeface =
                                Typeface.create(
                                    ResourcesCompat.getFont(
                                        requireContext(),
                                        R.font.gilroy_bold
                                    ),
                                    Typeface.BOLD
                                )
                        }
                        val play = getString(R.string.congratulations)
                        dynamicEntity.setDynamicText(play, textPaint, "mainheading")
                        val cb = SVGADrawable(videoItem, dynamicEntity)
                        binding.svgaEnter.setImageDrawable(cb)
                        binding.svgaEnter.startAnimation()
                    }

                    // If the asset fails to decode, the animation is skipped and the draw view is
                    // shown straight away.
                    override fun onError() {
                        showEnterView()
                    }
                }
            )
        }

        // Taps that arrive while the wheel is spinning are dropped, so only one draw request runs
        // per spin.
        binding.drawButton.setOnClickListener {
            if (paused) return@setOnClickListener
            requestLotteryResult()
        }
        binding.buttonClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.lotteryWheel.setWheelListener(this)
        // Three full turns over two seconds for the wheel's linear spinning phase.
        binding.lotteryWheel.wheelLinearAngle = 360f * 3
        binding.lotteryWheel.wheelLinearDurationMills = 2000L

        // Runs again here because onCreate's dismissal returns early from onCreate only, so the
        // view can still be created; this path also shows a network error toast.
        if (lotteryInfo == null) {
            Log.d(logTag, "lotteryInfo is null")
            ToastUtils2.showNetworkError()
            dismissAllowingStateLoss()
        }
        lotteryInfo?.let { bonusInfo ->
            ImageLoader.loadWithPlaceholder(
                binding.ivTitle,
                bonusInfo.titleUrl,
                R.drawable.ic_recharge_pack_lottery_wheel_title,
                R.drawable.ic_recharge_pack_lottery_wheel_title,
            )
            ImageLoader.load(
                binding.ivNewTip,
                bonusInfo.subTitle,
            )
            // Sorting by prizeId gives the wheel and requestLotteryResult the same index for each
            // prize. A missing name or icon is passed to the wheel as an empty string.
            lotteryItemList = bonusInfo.prizePoolConfigList?.sortedBy { it.prizeId }
            Log.d(logTag, "lotteryItemList size = ${lotteryItemList?.size}")
            lotteryItemList?.let { items ->
                binding.lotteryWheel.setData(items.map { (it.prizeIcon ?: "") to (it.prizeName ?: "") })
            }
            val seconds = bonusInfo.countdown
            countDownJob?.cancel()
            // Each step waits one second and then emits, so a countdown of 3 emits 3, 2, 1, 0 at
            // one, two, three and four seconds. A negative countdown emits nothing.
            countDownJob = lifecycleScope.launch(Dispatchers.IO) {
                flow {
                    for (i in seconds downTo 0L) {
                        delay(1000L)
                        emit(i)
                    }
                }.onStart {
                    Log.d(logTag, "TimeCountDown onStart seconds=$seconds")
                }.onCompletion {
                    Log.d(logTag, "TimeCountDown onCompletion seconds=$seconds")
                    countDownJob?.cancel()
                }.collect {
                    countDownLiveData.postValue(it)
                }
            }
            // Each of the three winner views shows the broadcast entry at the same index. A
            // missing or blank entry hides that view.
            val tv = arrayListOf(binding.winner1, binding.winner2, binding.winner3)
            val flashAnim = { text: String?, t: GradientColorTextView ->
                if (text.isNullOrBlank()) {
                    t.visibility = View.GONE
                } else {
                    t.visibility = View.VISIBLE
                    t.text = text
                    // Slides the text from one parent width to the right to one parent width to
                    // the left, every 2.5 seconds, speeding up as it goes and repeating forever.
                    val flashing = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 1f,
                        Animation.RELATIVE_TO_PARENT, -1f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f
                    )
                    flashing.duration = 2500L
                    flashing.fillBefore = true
                    flashing.repeatCount = Animation.INFINITE
                    flashing.interpolator = AccelerateInterpolator()
                    flashing.repeatMode = Animation.RESTART
                    // Staggers the loops so that the three lines do not scroll together: the
                    // second starts first at 100 ms, then the first at 300 ms, then the third at
                    // 600 ms.
                    flashing.startOffset = when (t) {
                        tv[0] -> 300L
                        tv[1] -> 100L
                        else -> 600L
                    }
                    t.startAnimation(flashing)
                }
            }
            bonusInfo.winningBroadcastList.let {
                tv.forEachIndexed { index, textView ->
                    flashAnim(it?.getOrNull(index), textView)
                }
            }
            binding.tvDrawTip.setTextOrHide(bonusInfo.drawTimesTips)
        }
        countDownLiveData.observe(viewLifecycleOwner) {
        }
        // Reports the popup as shown under the "surprise_carousel" label.
        ReportBuilder().eventName("social_popup_show")
            .label("surprise_carousel")
            .refer(referSource).send(true)
    }

    override fun windowDimAmount(): Float {
        return 0.5F
    }

    /**
     * Asks the wallet API for a draw result. A failed response shows its message, and an exception
     * shows a network error; both give null. The outcome is applied on the main dispatcher.
     */
    fun requestLotteryResult() {
        lifecycleScope.launch {
            val data = try {
                val wallet = ServiceFactory.createApi(WalletApi::class.java)
                val request = wallet.drawLottery()
                if (request?.isSuccess() == true) {
                    request.body
                } else {
                    Log.d(logTag, "requestLotteryResult error code=${request?.code} message=${request?.message}")
                    ToastUtils2.showToastOrDefault(request?.message)
                    null
                }
            } catch (e: Exception) {
                AppLogger.error(logTag, "requestLotteryResult error:${e.message}", e)
                ToastUtils2.showNetworkError()
                null
            }
            withContext(Dispatchers.Main) {
                if (data != null) {
                    // Sets a shared flag in another module after any successful draw.
                    RechargePackShowStatus.enabled = true
                    binding.titleRewards.text = data.titleDesc ?: getString(R.string.best_rewards)
                    binding.subTitleRewards.text = data.subTitleDesc
                    binding.ivRewards.setOnLoadedPlay(true)
                    // A blank reward URL falls back to the bundled reward image.
                    if (data.url.isNullOrBlank()) {
                        binding.ivRewards.setImageResource(R.drawable.ic_recharge_pack_lottery_reward)
                    } else {
                        binding.ivRewards.loadUrl(data.url, null)
                    }

                    // A null item list gives index 0; a prize id that is not in the list gives -1,
                    // which the range check below routes to the plain stop.
                    val resultIndex = lotteryItemList?.indexOfFirst {
                        it.prizeId == data.prizeId
                    } ?: 0
                    val wheelView = binding.lotteryWheel
                    Log.d(
                        "LotteryWheelView",
                        "stopRotation wheelStatus=${wheelView.status.name} index=$resultIndex duration=4000 minTurn=3"
                    )
                    val status = wheelView.status
                    // The stop values are set only while the wheel is neither Ready nor Finish.
                    // Otherwise only the reward views change.
                    if (status != LotteryWheelStatus.Ready && status != LotteryWheelStatus.Finish) {
                        if (resultIndex >= 0 && resultIndex < wheelView.itemCount) {
                            val itemAngle = wheelView.sectorAngle
                            // Example: with a 45 degree sector and index 2, endAngle is 90, the
                            // random part falls in [45, 90), and stopAngle falls in [1125, 1170).
                            // Index 0 gives a range of [-45, 0).
                            val endAngle = resultIndex * itemAngle
                            // land at a random angle inside the sector of the won prize
                            wheelView.stopAngle =
                                3 * 360f + Random.nextInt((endAngle - itemAngle).toInt(), endAngle.toInt())
                            wheelView.stopDurationMills = 4000L
                        } else {
                            // An index outside the wheel stops it after exactly three whole turns.
                            wheelView.stopAngle = 3 * 360f
                            wheelView.stopDurationMills = 4000L
                        }
                        // Moving to Stopping hands the stop angle and duration to the wheel, which
                        // later calls onWheelFinished.
                        wheelView.status = LotteryWheelStatus.Stopping
                        Log.d(
                            "LotteryWheelView",
                            "stopRotation after wheelStatus=${wheelView.status.name} index=$resultIndex duration=4000 minTurn=3"
                        )
                    }
                    Log.d(logTag, "requestLotteryResult resultIndex=$resultIndex prizeId=${data.prizeId} url=${data.url}")
                } else {
                    Log.d(logTag, "requestLotteryResult error: body is null")
                    val wheelView = binding.lotteryWheel
                    // When no result arrives, a wheel that is still turning is given three turns
                    // over four seconds and then put into RESET instead of Stopping.
                    if (wheelView.status != LotteryWheelStatus.Ready
                        && wheelView.status != LotteryWheelStatus.Finish
                    ) {
                        wheelView.stopAngle = 3 * 360f
                        wheelView.stopDurationMills = 4000L
                        wheelView.status = LotteryWheelStatus.RESET
                    }
                }
            }
        }
    }

    /**
     * Reports the draw result, fades the rewards in and fades the draw group out, hiding it when
     * that fade ends.
     */
    override fun onWheelFinished() {
        ReportBuilder()
            .eventName("social_popup_show")
            .label("draw_result")
            .refer(referSource)
            .send(true)
        binding.groupRewards.alpha = 0f
        binding.groupRewards.visibility = View.VISIBLE
        binding.groupRewards.animate().alpha(1f)
            .setDuration(SrcAnimationDur).setListener(null)
            .setStartDelay(SrcAnimationStartDelay)

        binding.groupSurpriseDraw.animate().alpha(0f).setDuration(SrcAnimationDur).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.groupSurpriseDraw.visibility = View.GONE
                }
            }
        )
        // After two seconds, this step does nothing if the dialog is gone or hidden. Otherwise it
        // dismisses the dialog and opens the low recharge pack screen with the same label.
        lifecycleScope.launch {
            delay(2000L)
            withContext(Dispatchers.Main) {
                val dia = dialog
                if (dia == null || dia.isShowing.not()) {
                    return@withContext
                }
                dismissAllowingStateLoss()
                LowRechargePackDialogActivity.start(context, "surprise_carousel")
            }
        }
        // Cleared at once, before the two-second delay has passed.
        paused = false
    }

    /**
     * Called by the wheel when it starts turning. It blocks further draw taps until the wheel
     * finishes.
     */
    override fun onWheelStarted() {
        paused = true
    }

    /**
     * Switches from the entry animation to the draw view: the SVGA fades out and is then removed,
     * the draw group fades in, and the close button appears.
     */
    fun showEnterView() = binding.run {
        groupRewards.visibility = View.GONE
        svgaEnter.animate().alpha(0f).setDuration(SrcAnimationDur).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    svgaEnter.visibility = View.GONE
                }
            }
        )
        groupSurpriseDraw.alpha = 0f
        groupSurpriseDraw.visibility = View.VISIBLE
        groupSurpriseDraw.animate().alpha(1f)
            .setDuration(SrcAnimationDur).setListener(null)
            .setStartDelay(SrcAnimationStartDelay)
        buttonClose.visibility = View.VISIBLE
    }

    companion object {

        private const val logTag = "SurpriseRechargeWheelDialog"

        /**
         * The duration, in milliseconds, shared by all the fade animations in this dialog.
         */
        private const val SrcAnimationDur = 100L

        /**
         * The start delay, in milliseconds, used by the fade-in animations.
         */
        private const val SrcAnimationStartDelay = 100L

        /**
         * The width and height, in pixels, of the avatar bitmap requested from Glide.
         */
        private const val request124DP = 124

        /**
         * Fetches the turntable info. It shows the server message, or a network error toast, and
         * returns null when the response is unsuccessful or the call throws.
         */
        suspend fun getSurpriseRechargeWheelData(): RechargeLotteryInfo? {
            return try {
                val wallet = ServiceFactory.createApi(WalletApi::class.java)
                val request = wallet.getSurpriseTurntableInfo()
                if (request?.isSuccess() == true) {
                    request.body
                } else {
                    Log.d(
                        logTag,
                        "requestData code=${request?.code} message=${request?.message}"
                    )
                    ToastUtils2.showToastOrDefault(request?.message)
                    null
                }
            } catch (e: Exception) {
                AppLogger.error(logTag, "requestData error: ${e.message}", e)
                ToastUtils2.showNetworkError()
                null
            }
        }

        /** The wheel's lottery info for the Home bubble and the dialog queue; null when unavailable. */
        @JvmStatic
        suspend fun fetchLotteryInfo(): RechargeLotteryInfo? = getSurpriseRechargeWheelData()
    }
}
