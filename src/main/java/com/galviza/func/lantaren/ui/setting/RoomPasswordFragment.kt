/*
 * Lets the user set a room's six-digit entry password and shows how long the room lock stays
 * available, with a button that opens the lock purchase dialog. The SmsInputView reports its input
 * size to enable the next button, and tapping next sends the password through EditRoomViewModel
 * with a listener that finishes the host activity on success. The view model's lock time in
 * seconds becomes an absolute deadline, and updateTime reposts itself every second through a
 * runnable on the root view until onDestroyView removes it. A RoomPasswordEvent for the same room
 * with lockAllowed set reloads that time.
 */
package com.galviza.func.lantaren.ui.setting

import com.galviza.func.gonghui.ui.anchor.LambdaDispatcher
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentRoomPasswordBinding
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import com.galviza.ui_component.widget.SmsInputView
import app.lantaren.event.RoomPasswordEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.logging.AppLogger
import titlebar.TitleBarHelper
import app.util2.KeyboardUtils
import app.util2.RxBus
import util.dpToPx

@Route(path = "/LantaRen/RoomPasswordFragment")
class RoomPasswordFragment : BaseFragment(), SmsInputView.InputListener {

    companion object {
        /** A value handed on to the screen's function (the subscriber's lambda). */
        @JvmStatic
        fun `dispatchToFunction$lambda$222`(function: LambdaDispatcher, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun onLoadingChanged(fragment: RoomPasswordFragment, loading: Boolean): Any? = fragment.onLoadingChanged(loading)

        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun handleConfirmClick(self: RoomPasswordFragment, arg: View) = self.handleConfirmClick(arg)
        @JvmStatic
        fun onCountdownSeconds(self: RoomPasswordFragment, arg: Long?) = self.onCountdownSeconds(arg!!)
        @JvmStatic fun onRxBusEvent(f: RoomPasswordFragment, event: RoomPasswordEvent) = f.onRoomEvent(event)
        /** The countdown's tick (the posted runnable). */
        @JvmStatic fun runPostedAction(f: RoomPasswordFragment) = f.updateTime()
        /**
         * Throttled through runThrottledDefault, the same way the confirm button's own click
         * listener is.
         */
        @JvmStatic fun onPurchaseLockClick(f: RoomPasswordFragment, v: View?) = runThrottledDefault({ f.showPurchaseLockDialog() }, f)
        @JvmStatic fun purchaseLockDialogCallback(f: RoomPasswordFragment) = f.showPurchaseLockDialog()
        /**
         * Returns the whole view binding, not a single view.
         */
        @JvmStatic fun findEtPassword(f: RoomPasswordFragment) = f.binding

        /**
         * Key under which newInstance stores the RoomInfo parcelable and onCreate reads it back.
         */
        const val ARG_ROOM_INFO = "ARG_ROOM_INFO"

        @JvmStatic
        fun newInstance(roomInfo: RoomInfo) = RoomPasswordFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ROOM_INFO, roomInfo)
            }
        }
    }

    private val viewModel: EditRoomViewModel by viewModels()
    private var roomInfo: RoomInfo? = null
    /**
     * Absolute deadline in epoch milliseconds; it stays 0 until the first lock time arrives.
     */
    private var finalTime: Long = 0
    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root each time.
     */
    private val binding: FragmentRoomPasswordBinding by lazy { FragmentRoomPasswordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments roomInfo stays null, so the purchase dialog never opens and the
        // password is sent with a null room.
        arguments?.let {
            roomInfo = it.getParcelable(ARG_ROOM_INFO)
        }
        TitleBarHelper.initTitleBar(this, context?.getString(R.string.change_the_password))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        // Prefills only a stored password of exactly six characters; any other length leaves the
        // input empty.
        roomInfo?.enterPassword?.let {
            if (it.length == 6) binding.sms.setCurrentNumber(it)
        }
        // Sets the initial state to match the prefill; onInputSizeChanged keeps it in step
        // afterwards.
        binding.btnNext.isEnabled = binding.sms.currentNumber.length == 6
        binding.sms.setInputListener(this)
        binding.btnNext.setOnClickListener {
            handleConfirmClick(it)
        }
        // Gradient border from purple to blue over a transparent fill, 1dp wide with a 32dp corner
        // radius.
        binding.confirmBtn.background = GradientBorderDrawable(
            colors = intArrayOf(
                Color.parseColor("#8236FE"),
                Color.parseColor("#57B6FF"),
            ),
            positions = floatArrayOf(
                0.0f, 1.0f
            ),
            bgColors = intArrayOf(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ),
            bgPositions = floatArrayOf(
                0.0f, 0.0f, 1.0f, 1.0f
            ),
            borderWidth = dpToPx(1),
            radius = dpToPx(32)
        )
        binding.confirmBtn.setOnClickListener {
            runThrottledDefault({ showPurchaseLockDialog() }, this)
        }
        viewModel.lockAvailableTime.observe(viewLifecycleOwner) {
            onCountdownSeconds(it)
        }
        // The result arrives through the lockAvailableTime observer above, which starts the
        // countdown.
        viewModel.getLockRoomAvailableTime(roomInfo?.roomSystemId)
        // The subscription is handed to addDisposable, and observeOn makes onRoomEvent run on the
        // main thread where it can touch views.
        addDisposable(
            RxBus.Holder.instance.toFlowable(RoomPasswordEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onRoomEvent(it) }
        )
    }

    private fun showPurchaseLockDialog() {
        // Does nothing without a roomSystemId; otherwise hides the soft keyboard before showing
        // the dialog.
        roomInfo?.roomSystemId?.let {
            KeyboardUtils.hideKeyboard(binding.confirmBtn)
            PurchaseRoomLockDialogFragment.show(childFragmentManager, it, false)
        }
    }

    private fun handleConfirmClick(view: View) {
        val password = binding.sms.currentNumber
        // Shorter input is ignored, matching the rule that enables btnNext only at size 6.
        if (password.length == 6) {
            // The listener finishes the host activity on success; on failure nothing happens here.
            viewModel.modifyRoomInfoWithToast(
                roomInfo,
                "enterPassword",
                password.toString(),
                FinishOnSuccessListener(this)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending tick so updateTime stops reposting after the view is gone.
        binding.root.removeCallbacks(runnable)
    }

    override fun onInputSizeChanged(size: Int) {
        binding.btnNext.isEnabled = size == 6
    }

    /**
     * Left empty: the password is submitted only through btnNext, never by the keyboard or by
     * completing the code.
     */
    override fun onActionDone() {

    }

    override fun onInputComplete(code: CharSequence) {

    }

    private val runnable = Runnable { runPostedAction(this) }

    private fun onRoomEvent(event: RoomPasswordEvent) {
        // Events for other rooms, or with lockAllowed false, are ignored.
        if (event.roomSystemId == roomInfo?.roomSystemId && event.lockAllowed) {
            viewModel.getLockRoomAvailableTime(roomInfo?.roomSystemId)
        }
    }

    private fun onCountdownSeconds(seconds: Long) {
        // For example, seconds = 90 gives a deadline 90,000 ms from now; updateTime is called at
        // once to start the ticks.
        finalTime = System.currentTimeMillis() + seconds * 1000
        updateTime()
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding.btnNext.setLoading(loading)
    }

    private fun updateTime() {
        try {
            val ms: Long = finalTime - System.currentTimeMillis()
            val step1Step2SplitLine: Long = 24 * 60 * 60 * 1000
            // Strictly more than 24 hours shows whole days only, e.g. 49 hours gives d = 2 and the
            // plural string; exactly 24 hours falls to the next branch and shows h = 24.
            if (ms > step1Step2SplitLine) {// 一天以上，拆成天数显示
                binding.ll1.visibility = View.GONE
                binding.ll2.visibility = View.VISIBLE
                val d = ms / (24 * 60 * 60 * 1000)
                binding.tvDays.text =
                    if (d > 1) FwApp.instance.getString(R.string.room_lock_s_days, d.toString()) else FwApp.instance.getString(
                        R.string.room_lock_s_day,
                        d.toString()
                    )
            } else if (ms >= 0) {// 一天以内，拆成小时、分钟、秒钟显示
                binding.ll1.visibility = View.VISIBLE
                binding.ll2.visibility = View.GONE
                // For example, ms = 3,725,000 gives h = 1, m = 2 and s = 5.
                val h = ms / (60 * 60 * 1000)
                val m = ms % (60 * 60 * 1000) / (60 * 1000)
                val s = ms % (60 * 1000) / (1000)
                binding.tvHour.text = h.toString()
                binding.tvMinute.text = m.toString()
                binding.tvSecond.text = s.toString()
            } else {
                // Once the deadline has passed, both layouts are hidden.
                binding.ll1.visibility = View.GONE
                binding.ll2.visibility = View.GONE
            }
            // Reposted in every branch, including after expiry, so the tick keeps running until
            // onDestroyView.
            binding.root.postDelayed(runnable, 1000)
        } catch (e: Exception) {
            // An exception skips the repost above, so the countdown stops after logging.
            AppLogger.errorWithTrace("RoomPasswordFragment", e)
        }
    }

    class FinishOnSuccessListener(private val fragment: RoomPasswordFragment) :
        EditRoomViewModel.RoomUpdateListener {
        override fun onSuccess(roomInfo: RoomInfo) {
            // Does nothing if the fragment is no longer attached to an activity.
            fragment.activity?.finish()
        }

        override fun onFailed() {

        }
    }
}
