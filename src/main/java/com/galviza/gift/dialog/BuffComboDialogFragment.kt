/*
 * Shows the outcome of a lucky-gift send as a full-screen dialog that steps through a list of slot
 * results, read from the fragment arguments, one at a time. `applyPhase` drives the display
 * through the stages held in `phase`: 0 plays the current slot's video, 1 shows the buff trigger,
 * 2 runs the buffing countdown with looping audio, and 3 plays the end animation before returning
 * to 0 for the next slot. Video end and load-failure callbacks advance `slotIndex` or switch to
 * stage 1. When the list runs out, the dialog may ask for a combo restore and then dismisses
 * itself. Preview mode (`displayMode` 1) dismisses on a click or when a video ends.
 */
package com.galviza.gift.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.galviza.gift.data.LuckyGiftConfig
import com.soldaren.melnorix.R
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.AudioPlayer
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.gift.data.BuffComboData
import com.galviza.gift.data.LuckyGiftSlotResultList
import com.galviza.gift.data.RestoreComboEvent
import com.galviza.gift.databinding.DialogFragmentBuffComboBinding
import com.galviza.gift.widght.BuffComboViewAnimatorListener
import app.util2.RxBus
import gift.combo.BuffComboQueue
import monitor.PlayerMonitor
import monitor.VideoActionListener
import com.galviza.gift.dialog.BuffComboWinSvgaCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Timer

/**
 * buffCombo dialog
 */
class BuffComboDialogFragment : DialogFragment(), VideoActionListener, PlayerMonitor {
    /**
     * Read from the arguments in onCreate and not used elsewhere in this class.
     */
    var giftId: String? = null
    /**
     * Passed into both GiftDialogViewModel factories, so it must be set from the arguments before
     * either view model is first accessed.
     */
    var role: String? = null
    var buffComboId: String? = null
    var comboId: String? = null
    /**
     * The slots played in order; an empty or absent list with displayMode 0 dismisses the dialog
     * in onCreate.
     */
    private var slotResultList: ArrayList<LuckyGiftSlotResultList>? = null
    /**
     * Index into slotResultList. It grows by one after each non-buff slot and after stage 3's
     * wait, and it is never reset.
     */
    var slotIndex = 0
    /**
     * Re-read in stage 0 from slotResultList at slotIndex. It is null once the index passes the
     * end, which ends the dialog.
     */
    var currentSlot: LuckyGiftSlotResultList? = null
    var singleMode: Boolean = false
    var showCpSelect: Boolean = false
    /**
     * Cleared to 0 when a buff is triggered in stage 1, and set from real-time combo data by
     * handleRealTimeData.
     */
    var buffStartTime = 0L
    private var audioPlayer: AudioPlayer? = null

    /**
     * Built in onCreate and used to show each slot's toastMessage when the slot's video ends,
     * fails to load or has no URL.
     */
    var toast: ToastUtils? = null
    //底部显示阶段 0：礼物动画阶段，1：buff触发，2：buffing，3：buff结束
    var phase: Int = 0

    //显示模式 0：正常 1：预览
    var displayMode = 0

    /**
     * Cancelled and stripped of listeners in onDestroyView.
     */
    internal var scaleAnimator: ValueAnimator? = null

    /** The combo's stage: [phase] (2 buffing, 3 the buff has ended). */
    var state: Int
        get() = phase
        set(value) { phase = value }

    // region layout
    val binding: DialogFragmentBuffComboBinding by lazy {
        // Lazy, so one binding is inflated on first access and kept for the fragment's whole life,
        // not rebuilt for each view.
        DialogFragmentBuffComboBinding.inflate(layoutInflater)
    }
    // endregion

    // region model
    val comboViewModel by viewModels<BuffComboViewModel>()
    /**
     * Activity-scoped, so it is shared with the host screen. The GiftDialogViewModel factories
     * read its current room id when they create their view model.
     */
    val roomViewModel: LantaRenCommonViewModel by activityViewModels()
    val userListViewModel: UserListViewModel by activityViewModels()
    /**
     * Starts at 2 and is replaced in onCreate. Bundle.getInt gives 0 if the key is missing, but
     * show always puts it.
     */
    var giftType = 2

    /**
     * Scoped to this fragment. The factory lambda runs on first access, so giftType and role must
     * already hold their argument values by then.
     */
    val giftDialogViewModel: GiftDialogViewModel by viewModels {
        GiftDialogViewModel.Factory(roomViewModel.currentRoomInfo.value?.roomUniqueId, giftType, role)
    }

    /**
     * Same factory, but scoped to the activity, so it shares one instance with other users in that
     * activity.
     */
    val giftVm: GiftDialogViewModel by activityViewModels {
        GiftDialogViewModel.Factory(roomViewModel.currentRoomInfo.value?.roomUniqueId, giftType, role)
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Copies the arguments into fields. Keys that show left out come back as null, false or 0.
        super.onCreate(savedInstanceState)
        val params = arguments
        if (null != params) {
            giftId = params.getString(KEY_ID)
            giftType = params.getInt(KEY_GIFT_TYPE)
            role = params.getString(KEY_ROLE)
            buffComboId = params.getString(KEY_BUFF_COMBO_ID, null)
            slotResultList = params.getParcelableArrayList(KEY_LIST)
            singleMode = params.getBoolean(KEY_SINGLE_MODE, false)
            showCpSelect = params.getBoolean(KEY_SHOW_CP_SELECT, false)
            // The value is read and discarded.
            params.getInt(KEY_BUSINESS_SOURCE, 0)
            displayMode = params.getInt(KEY_MODE, 0)
            comboId = params.getString(KEY_COMBO_ID, null)
        }

        // With nothing to play in normal mode, this asks for a combo restore if needed and
        // dismisses at once. runCatching swallows any exception from doing this during creation.
        if ((slotResultList?.size ?: 0) == 0 && displayMode == 0) {
            kotlin.runCatching {
                restoreComboIfMissing()
                dismissAllowingStateLoss()
            }
        }

        // One toast instance with white text on a rounded background, centred vertically, reused
        // for every slot message.
        toast = ToastUtils.make().setBgResource(R.drawable.bg_33_70_6).setTextColor(Color.WHITE).setGravity(Gravity.CENTER_VERTICAL, 0, 0)
    }

    /**
     * Makes the dialog window transparent, padding-free and full-screen. Reassigning attributes is
     * what makes the window apply the changed width and height.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)

            decorView?.apply {
                setPadding(0, 0, 0, 0)
            }

            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                attributes = this
            }
        }
        // 设置全屏拦截点击事件
        isCancelable = false
        // The lazily created binding, so the same root view is returned if the view is created
        // again.
        return binding.root
    }

    /**
     * Supplies the dialog's window style, including its enter and exit animation style.
     */
    override fun getTheme(): Int = R.style.base_buff_dialog_anim_style

    /**
     * Runs on every destruction, including the early dismiss from onCreate, so BuffComboQueue is
     * reset and dispatched however the dialog ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        BuffComboQueue.resetAndDispatch()
    }

    /**
     * Stops everything that could still touch views or resources after the view is gone: the
     * countdown timer, both animators, the alpha video player and the media player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        comboViewModel.run {
            // Cancelling and nulling the timer lets a later stage 2 schedule a new one, because
            // stage 2 only creates a timer when none exists.
            timer?.cancel()
            timer = null
        }
        scaleAnimator?.cancel()
        scaleAnimator?.removeAllUpdateListeners()
        binding.buffComboView.run {
            fadeAnimator?.cancel()
            fadeAnimator?.removeAllUpdateListeners()
        }
        binding.videoGiftView.run {
            // Detaches the alpha video view added in onViewCreated, then sends DESTROY to the
            // controller.
            playerController?.let {
                it.alphaVideoView.removeParentView(this)
                it.sendMessage(PlayerController.getMessage(PlayerController.DESTROY, null))
            }
        }
        // Releases the MediaPlayer and clears its flags, so the AudioPlayer is left unprepared.
        audioPlayer?.run {
            val mp = mediaPlayer
            if (mp != null) {
                playing = false
                mp.release()
                mediaPlayer = null
                prepared = false
            }
        }
    }

    /**
     * Wires observers, click handlers, banner alignment, the video player and text styling, then
     * starts stage 0 with applyPhase.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each combo status value is pushed into buffComboView while the view exists.
        comboViewModel.comboLiveData.observe(viewLifecycleOwner) {
            binding.buffComboView.updateComboStatus(it)
        }

        // Only totalWinCoin is passed to the banner; the first count argument is null.
        giftDialogViewModel.winCoinInfo.observe(viewLifecycleOwner) {
            binding.bannerView.updateCounts(null, it.totalWinCoin)
        }

        // Null values are skipped. Non-null data goes to a CallbackDispatcher built with this
        // fragment and 0.
        giftDialogViewModel.buffComboData.observe(viewLifecycleOwner) {
            it?.let { data -> CallbackDispatcher(this, 0).invoke(data) }
        }

        // In normal mode, a combo click hides the banner progress and the reward area; in preview
        // mode it does nothing.
        binding.buffComboView.comboClick = {
            if (displayMode == 0) {
                binding.bannerView.setVisibilityProgress(false)
                binding.rewardContainer.visibility = View.GONE
            }
        }

        // In normal mode the dialog closes when buffComboView hides itself.
        binding.buffComboView.onHide = {
            if (displayMode == 0) {
                dismissAllowingStateLoss()
            }
        }

        // In preview mode, taps on the count and the tip text close the dialog; in normal mode
        // these taps are ignored.
        binding.comboCountText.setOnClickListener {
            if (displayMode == 1) {
                dismissAllowingStateLoss()
            }
        }

        binding.comboTipText.setOnClickListener {
            if (displayMode == 1) {
                dismissAllowingStateLoss()
            }
        }

        // Runs after layout so screen positions are real. It shifts the banner vertically so its
        // bottom lines up with mp4Fl's bottom. For example, if mp4Fl ends at y 600 and the banner
        // spans 520 to 580, delY is 20 and the banner moves down 20 px.
        binding.bannerView.post {
            val location = IntArray(2)
            binding.mp4Fl.getLocationOnScreen(location)
            val touchBottom = location[1] + binding.mp4Fl.height
            val location2 = IntArray(2)
            binding.bannerView.getLocationOnScreen(location2)
            val delY = touchBottom - location2[1] - binding.bannerView.height
            if (delY != 0) {
                binding.bannerView.animate().translationYBy(delY.toFloat())
            }
        }

        // Sets the gradient colours for the countdown number, with a fully transparent stroke
        // colour.
        binding.addNumText.setColor1("#FFA049")
        binding.addNumText.setColor2("#FFFFFF")
        binding.addNumText.setColor3Stroke("#00000000")
        binding.addNumText.setGradientOrientation(1)
        binding.bannerView.setMode(1)
        // 消费点击，避免穿透到下层
        binding.buffComboView.setOnClickListener { }
        // Passes the buff combo id, which may be null if the arguments lacked one.
        binding.bannerView.setComboId(buffComboId)

        // Without a context the player is not set up, and videoGiftView gets no player controller.
        context?.let {
            binding.videoGiftView.run {
                // This fragment is passed three times, as the listener and monitor arguments the
                // player setup takes.
                setupPlayer(it, this@BuffComboDialogFragment, this@BuffComboDialogFragment, this@BuffComboDialogFragment)
                playerController?.alphaVideoView?.addParentView(this)
            }
        }
        // Starts stage 0 for slot 0. The load-failure handler below is assigned after this call.
        applyPhase()
        binding.videoGiftView.run {
            // Does the same advance as endAction, without the preview-mode dismiss: a buff slot
            // moves to stage 1, any other slot moves on to the next index.
            onGlideLoadFailed = {
                toast?.let { it.setDurationIsLong(false).show(currentSlot?.toastMessage) }
                if (currentSlot?.isBuff == 1) {
                    phase = 1
                    applyPhase()
                } else {
                    slotIndex += 1
                    applyPhase()
                }
            }
        }

        // In right-to-left layouts the buff animation is mirrored horizontally.
        if (ScreenUtils.isRtlLayout()) {
            binding.svgaBuff.scaleX = -1f
        }
        binding.bannerView.setVisibilityProgress(false)

        // In preview mode a tap anywhere on the root closes the dialog.
        if (displayMode == 1) {
            binding.root.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

//region Utils

    //处理实时返回数据
    private fun handleRealTimeData(data: BuffComboData) {
        // Keeps only the buff start time from the live combo data.
        buffStartTime = data.buffStartTime
    }

    /** Ends the combo: runs the stage it was moved to (3, the buff's end). */
    fun finishCombo() = applyPhase()

    /**
     * Sets which views are visible for the current phase and starts that stage's work. Stage 0 and
     * the load and end callbacks call it again after changing phase or slotIndex, so one call can
     * move through several slots.
     */
    fun applyPhase() {
        //普通场景
        if (phase == 0) {
            // Stage 0 shows only the video area.
            binding.mp4Fl.visibility = View.VISIBLE
            binding.comboGroup.visibility = View.GONE
            binding.bannerView.visibility = View.GONE
            binding.addNumText.visibility = View.GONE
            binding.comboContainer.visibility = View.GONE
            binding.rewardContainer.visibility = View.GONE
            binding.comboCountText.visibility = View.GONE
            binding.svgaEffect.visibility = View.GONE
            binding.buffComboView.visibility = View.GONE
            binding.svgaBuff.visibility = View.GONE
            // getOrNull returns null past the end of the list, or when the list is null, and that
            // ends the dialog instead of throwing.
            currentSlot = slotResultList?.getOrNull(slotIndex)
            if (currentSlot == null) {
                // runCatching keeps a failing restore or dismiss from crashing playback. The
                // return stops any further stage handling.
                kotlin.runCatching {
                    restoreComboIfMissing()
                    dismissAllowingStateLoss()
                }
                return
            }
            currentSlot?.run {
                // A slot without an effect URL is skipped at once. For example, with slots [A with
                // no URL and isBuff 0, B with a URL], A's toast shows, slotIndex becomes 1 and B's
                // video loads in the recursive call.
                if (!TextUtils.isEmpty(effectUrl)) {
                    binding.videoGiftView.loadVideo(currentSlot?.effectUrl)
                } else {
                    Log.i(TAG, "startSlot point: $phase  mode: $displayMode  effectUrl is empty")
                    toast?.let { it.setDurationIsLong(false).show(toastMessage) }
                    if (isBuff == 1) {
                        phase = 1
                        applyPhase()
                    } else {
                        slotIndex += 1
                        applyPhase()
                    }
                }
            }
        }
        //triggerBuffCombo
        else if (phase == 1) {
            // Stage 1 hides the video and banner, and shows the reward area, the count text, the
            // buff effect and buffComboView with the buff label and tip.
            binding.run {
                mp4Fl.visibility = View.GONE
                comboGroup.visibility = View.GONE
                bannerView.visibility = View.GONE
                addNumText.visibility = View.GONE
                comboContainer.visibility = View.GONE
                rewardContainer.visibility = View.VISIBLE
                comboCountText.visibility = View.VISIBLE
                svgaEffect.visibility = View.VISIBLE

                buffComboView.setTopBtnText(getString(R.string.buff_combo))
                buffComboView.updateTipVisibility(true)
                buffComboView.visibility = View.VISIBLE
                svgaBuff.visibility = View.VISIBLE
            }
            buffStartTime = 0L
            // The banner animation gets its own callback holding this fragment.
            binding.svgaBanner.callback = BuffComboBannerCallback(this)
            // Plays the buff start animation into svgaBanner, with a callback holding this
            // fragment.
            com.opensource.svgaplayer.c.a_2.a(
                "lucky_gift_buff_start.svga",
                BuffComboComingSvgaCallback(this),
                binding.svgaBanner
            )
        }
        //buffing
        else if (phase == 2) {
            // Stage 2 shows the banner, the countdown number and the combo group, and hides the
            // video, reward area and buff effect.
            binding.run {
                mp4Fl.visibility = View.GONE
                rewardContainer.visibility = View.GONE
                comboCountText.visibility = View.GONE
                svgaEffect.visibility = View.GONE

                bannerView.visibility = View.VISIBLE
                comboContainer.visibility = View.GONE
                addNumText.visibility = View.VISIBLE

                comboGroup.visibility = View.VISIBLE
                svgaBuff.visibility = View.GONE
            }
            // The countdown and the number shown both start from LuckyGiftConfig.comboValidity. The timer task first
            // fires 1000 ms later and then every 1000 ms.
            comboViewModel.countdown.set(LuckyGiftConfig.comboValidity)
            binding.addNumText.text = LuckyGiftConfig.comboValidity.toString()
            // 每秒倒计时一次
            comboViewModel.run {
                // The null check keeps a stage 2 entered again from scheduling a second timer on
                // top of a running one.
                if (timer == null) {
                    timer = Timer().also {
                        it.schedule(BuffComboCountdownTask(this), 1000L, 1000L)
                    }
                }
            }

            // Turns buffComboView into a combo button: it sets the combo label, hides the tip,
            // shows buffComboId as the text and clears the number.
            binding.buffComboView.run {
                visibility = View.VISIBLE
                setTopBtnText(getString(R.string.gift_combo))
                updateTipVisibility(false)
                text = buffComboId
                comboIndex = -1
                this.binding.num.text = null
                this.binding.num.visibility = View.GONE
                visibility = View.VISIBLE
                startShow()
                stopHide()
                fadeAnimator?.cancel()
                // A single 250 ms pulse, scaling from 1.0 to 1.15 and back to 1.0. It is stored in
                // fadeAnimator so that the next stage 2 or onDestroyView can cancel it.
                val animator = ValueAnimator.ofFloat(1.0f, 1.15f, 1.0f)
                animator.repeatCount = 0
                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener {
                    val scale = it.animatedValue as Float
                    scaleX = scale
                    scaleY = scale
                }
                animator.duration = 250L
                animator.start()
                // The listener is added after start(); it is still called for the animation's
                // later events.
                animator.addListener(BuffComboViewAnimatorListener(this))
                fadeAnimator = animator
                // 到时自动隐藏
                postDelayed(this, duration)
            }
            // The looping buffing sound is created and prepared only once per fragment. Later
            // stage 2 entries reuse it and start it again.
            if (context != null) {
                if (audioPlayer == null) {
                    val player = AudioPlayer()
                    audioPlayer = player
                    player.looping = true
                    player.rawResId = R.raw.buffing
                    player.prepare(context)
                }
                audioPlayer?.start(true)
            }
        }
        //buff恭喜
        else if (phase == 3) {
            // Stage 3 clears startWhenPrepared and stops the looping sound if it is playing. The
            // player is kept, so a later stage 2 can reuse it until onDestroyView releases it.
            audioPlayer?.run {
                startWhenPrepared = false
                val mp = mediaPlayer
                if (mp != null && playing) {
                    playing = false
                    mp.stop()
                }
            }
            binding.run {
                // Stage 3 shows the combo group, the effect and the combo container, and hides the
                // banner, the countdown and buffComboView.
                mp4Fl.visibility = View.GONE
                rewardContainer.visibility = View.GONE
                comboCountText.visibility = View.GONE
                bannerView.visibility = View.GONE
                addNumText.visibility = View.GONE
                svgaBuff.visibility = View.GONE
                comboGroup.visibility = View.VISIBLE
                svgaEffect.visibility = View.VISIBLE
                comboContainer.visibility = View.VISIBLE
                buffComboView.visibility = View.GONE
            }
            com.opensource.svgaplayer.c.a_2.a(
                "lucky_gift_buff_end.svga",
                BuffComboEndSvgaCallback(this),
                binding.svgaCombo
            )
            // Reports the end of the buff for this buff combo id.
            comboViewModel.luckyBuffEnd(buffComboId)
            // This coroutine is tied to the fragment's lifecycle, not the view's, and is cancelled
            // when the fragment is destroyed.
            lifecycleScope.launch {
                // The wait is LuckyGiftConfig.comboEndCountDown seconds, converted to milliseconds.
                delay(LuckyGiftConfig.comboEndCountDown * 1000L)
                // The phase check skips the advance if the stage changed during the wait;
                // otherwise the next slot starts in stage 0.
                if (phase == 3) {
                    slotIndex += 1
                    phase = 0
                    applyPhase()
                }
            }
        }
    }

    /**
     * Looks for a queued combo with the same non-null comboId. If none is found, it posts
     * RestoreComboEvent. A null comboId never matches, so in that case the event is always posted.
     */
    private fun restoreComboIfMissing() {
        val contains = BuffComboQueue.comboQueue.any {
            it.comboId != null && it.comboId == comboId
        }
        if (!contains) {
            RxBus.Holder.instance.post(RestoreComboEvent())
        }
    }

    // endregion

    // region play monitors
    override fun onVideoSizeChanged(i: Int, i1: Int, scaleType: ScaleType) {

    }

    /**
     * Only errors are logged, with the error text, phase and display mode; non-error reports are
     * ignored.
     */
    override fun monitor(error: Boolean, playType: String, playerType: Int, retry: Int, errorInfo: String) {
        if (error) {
            Log.i(TAG, "mp4 monitor errorInfo: $errorInfo point: $phase  mode: $displayMode")
        }
    }

    /**
     * Called when a slot video ends. Preview mode closes after its one video. Otherwise the slot's
     * toast shows and playback moves to stage 1 for a buff slot or to the next slot.
     */
    override fun endAction() {
        Log.i(TAG, "mp4 endAction point: $phase  mode: $displayMode url: ${currentSlot?.effectUrl}")
        if (displayMode == 1) {
            kotlin.runCatching {
                dismissAllowingStateLoss()
            }
            return
        }
        toast?.let { it.setDurationIsLong(false).show(currentSlot?.toastMessage) }
        if (currentSlot?.isBuff == 1) {
            phase = 1
            applyPhase()
        } else {
            slotIndex += 1
            applyPhase()
        }
    }

    override fun startAction() {
        Log.i(TAG, "mp4 startAction point: $phase  mode: $displayMode  url: ${currentSlot?.effectUrl}")
    }

    //endregion
    companion object {
        /**
         * The class's simple name, used as the log tag.
         */
        @JvmField
        val TAG = BuffComboDialogFragment::class.simpleName

        private const val KEY_ID = "id"
        private const val KEY_GIFT_TYPE = "giftType"
        private const val KEY_ROLE = "role"
        private const val KEY_BUFF_COMBO_ID = "buffComboId"
        private const val KEY_LIST = "list"
        private const val KEY_SINGLE_MODE = "singleMode"
        private const val KEY_SHOW_CP_SELECT = "showCpSelect"
        private const val KEY_BUSINESS_SOURCE = "businessSource"
        private const val KEY_MODE = "mode"
        private const val KEY_COMBO_ID = "comboId"

        /**
         * Puts only the non-null optional values into the arguments, so onCreate's defaults apply
         * to the rest. isPreviewMode is stored as mode 1 or 0. runCatching swallows a failing
         * show, such as one made after the manager's state is saved, in which case no dialog
         * appears.
         */
        fun show(
            fragmentManager: FragmentManager,
            id: String?,
            giftType: Int,
            role: String?,
            buffComboId: String?,
            list: ArrayList<LuckyGiftSlotResultList>?,
            singleMode: Boolean?,
            showCpSelect: Boolean?,
            businessSource: Int?,
            isPreviewMode: Boolean = false,
            comboId: String? = null
        ) {
            val fragment = BuffComboDialogFragment()
            fragment.arguments = Bundle().apply {
                id?.let { putString(KEY_ID, it) }
                putInt(KEY_GIFT_TYPE, giftType)
                role?.let { putString(KEY_ROLE, it) }
                buffComboId?.let { putString(KEY_BUFF_COMBO_ID, it) }
                list?.let { putParcelableArrayList(KEY_LIST, it) }
                singleMode?.let { putBoolean(KEY_SINGLE_MODE, it) }
                showCpSelect?.let { putBoolean(KEY_SHOW_CP_SELECT, it) }
                businessSource?.let { putInt(KEY_BUSINESS_SOURCE, it) }
                putInt(KEY_MODE, if (isPreviewMode) 1 else 0)
                comboId?.let { putString(KEY_COMBO_ID, it) }
            }
            kotlin.runCatching {
                fragment.show(fragmentManager, null)
            }
        }
    }
}
