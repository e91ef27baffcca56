/*
 * Shows a room-battle invitation that has been sent and waits for the other room's answer.
 * newInstance packs the arguments into a Bundle, and lazy properties read them back. onViewCreated
 * starts two countdowns: a main-looper Handler countdown on the cancel button and a
 * RoomBattleStatusTimer on the fragment view model. It then wires the click listeners and
 * observers. Status values in viewModel.statusEvent, also fed by RxBus BattleInvitationEvents that
 * match invitationId, switch the layout between inviting and failed. A true successEvent resets
 * the activity's battle status and closes the dialog.
 */
package com.galviza.func.lantaren.ui.room.fragment

import common.FastClickChecker
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.BaseDisposableDialogFragment
import com.galviza.func.lantaren.databinding.DialogFragmentRoomBattleSendInvitationBinding
import com.galviza.func.lantaren.enumerate.BattleStatusEnum
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleSendInviteFragmentViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleStatusTimer
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.data.RoomInfo
import app.lantaren.event.BattleInvitationEvent
import event.BattleStatusResetEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.RxBus
import com.galviza.audiolive.common.utils.loadImage

/**
 * Implements Handler.Callback so the handler field delivers its COUNT_TIME messages back to
 * handleMessage.
 */
class RoomBattleSendInvitationDialog: BaseDisposableDialogFragment(), Handler.Callback {
    companion object {
        /**
         * Returns null when arguments were never set or the key is missing; the lazy invitationId
         * field calls this once.
         */
        @JvmStatic
        fun invitationIdOf(owner: RoomBattleSendInvitationDialog) = with(owner) {
            arguments?.getString("invitationId")
        }

        @JvmStatic
        fun otherRoomCoverOf(owner: RoomBattleSendInvitationDialog) = with(owner) {
            arguments?.getString("roomCover")
        }

        /**
         * Only a true value acts. It stops the view model countdown and posts NONE to the
         * activity-wide statusEvent. It also sends a BattleStatusResetEvent on the RxBus, hides
         * any loading dialog and closes. False or null leave the dialog open.
         */
        @JvmStatic
        fun onBattleAcceptedChanged(target: RoomBattleSendInvitationDialog, accepted: Boolean?): Any? = with(target) {
            if (accepted == true) {
                viewModel.cancelCountdown()
                activityViewModel?.statusEvent?.postValue(BattleStatusEnum.NONE.value)
                RxBus.Holder.instance.post(BattleStatusResetEvent())
                dismissLoadingDialog()
                // dismissAllowingStateLoss does not throw after the host's state is saved, where
                // dismiss() would.
                dismissAllowingStateLoss()
            }
        }

        /** The invitation's state: 0 inviting, 1 accepted (the dialog closes), else failed. */
        @JvmStatic
        fun onStatusChanged(target: RoomBattleSendInvitationDialog, status: Int?) = with(target) {
            // A null status leaves the layout as it is.
            if (status != null) {
                when (status) {
                    // 邀请中
                    0 -> {
                        // Inviting: only cancelTime with its countdown is shown; invite-other and
                        // the left cancel button stay hidden.
                        binding.tvInviteStatus.setText(R.string.battle_inviting)
                        binding.inviteOther.isVisible = false
                        binding.cancelTime.isVisible = true
                        binding.cancelLeft.isVisible = false
                    }
                    1 -> {
                        dismissAllowingStateLoss()
                    }
                    // 邀请失败
                    else -> {
                        // Failure: pending countdown messages are dropped so handleMessage stops
                        // rescheduling itself. The layout then switches to invite-other plus the
                        // left cancel button.
                        handler.removeCallbacksAndMessages(null)
                        binding.tvInviteStatus.setText(R.string.battle_invitation_failure)
                        binding.inviteOther.isVisible = true
                        binding.cancelTime.isVisible = false
                        binding.cancelLeft.isVisible = true
                        viewModel.cancelCountdown()
                    }
                }
            }
        }

        /** The invitee's answer: events for other invitations are ignored; the accept result goes
         * through statusEvent, where 1 closes the dialog. */
        @JvmStatic
        fun onInviteResponse(target: RoomBattleSendInvitationDialog, event: BattleInvitationEvent?) = with(target) {
            // TextUtils.equals treats two nulls as equal, so if this dialog has no invitationId,
            // an event with a null id also passes.
            if (event != null && TextUtils.equals(event.invitationId, invitationId)) {
                viewModel.statusEvent.postValue(event.acceptResult)
            }
        }

        /** Our room's cover, from the room's info. */
        @JvmStatic
        fun onRoomInfoChanged(target: RoomBattleSendInvitationDialog, room: RoomInfo?): Any? = with(target) {
            // Runs on every roomInfoLive change; a null room keeps the current image.
            room?.run {
                binding.ciMyRoom.loadImage(this.roomCover, R.drawable.default_place_holder, R.drawable.default_place_holder)
            }
        }

        /** The remaining time (lazy value), for the shared value supplier. */
        @JvmStatic
        fun remainingTimeOf(target: RoomBattleSendInvitationDialog): Any? = target.remainingTime

        /** Retries a pending invitation; otherwise closes. */
        @JvmStatic
        fun onRetryClick(target: RoomBattleSendInvitationDialog, v: View?) = with(target) {
            if (FastClickChecker.isFastClick()) return@with
            // Status 0 means still inviting, so the tap resends. Null, 1 or any failure value
            // closes the dialog instead.
            if (viewModel.statusEvent.value == 0) {
                viewModel.sendInvite()
            } else {
                dismissAllowingStateLoss()
            }
        }

        /** The same tap as onRetryClick: a pending invitation is sent again, otherwise the dialog closes. */
        @JvmStatic
        fun onRetryOrDismissClick(target: RoomBattleSendInvitationDialog, v: View?) = onRetryClick(target, v)

        /** Invite another room. */
        @JvmStatic
        fun onInviteOtherClick(target: RoomBattleSendInvitationDialog, v: View?) = with(target) {
            // The dialog is dismissed first. The next dialog goes on the activity's fragment
            // manager, not on this closing dialog's. It gets our room's system id, or null before
            // room info loads, and the same durationType. With no activity, the dialog only
            // closes.
            if (FastClickChecker.isFastClick()) return@with
            dismissAllowingStateLoss()
            activity?.let {
                RoomBattleInvitationDialog.newInstance(lantaRenViewModel?.roomInfoLive?.value?.roomSystemId, durationType)
                    .show(it.supportFragmentManager, "roomBattleInvitation")
            }
        }

        /**
         * The `what` code for countdown messages; each message's obj holds the seconds still to
         * show.
         */
        const val COUNT_TIME = 1

        @JvmStatic
        fun getBattleId(dialog: RoomBattleSendInvitationDialog): String? = dialog.battleId

        @JvmStatic
        fun durationTypeOf(dialog: RoomBattleSendInvitationDialog): String? = dialog.durationType

        /**
         * Inflates a new binding on each call, separate from the lazy binding field.
         */
        @JvmStatic
        fun createBinding(dialog: RoomBattleSendInvitationDialog) =
            DialogFragmentRoomBattleSendInvitationBinding.inflate(dialog.layoutInflater)

        /**
         * Arguments must be on the fragment before it is added, so they are set here. Null strings
         * are stored as null, and null ints as 0.
         */
        @JvmStatic
        fun newInstance(
            invitationId: String?,
            remainingTime: Int?,
            durationType: String?,
            battleId: String?,
            intervalTime: Int?,
            roomCover: String?
        ): RoomBattleSendInvitationDialog {
            val dialog = RoomBattleSendInvitationDialog()
            val bundle = Bundle()
            bundle.putString("invitationId", invitationId)
            // 0 falls back to a 30-second button countdown and a 60-second status timer in
            // onViewCreated.
            bundle.putInt("remainingTime", remainingTime ?: 0)
            bundle.putString("durationType", durationType)
            bundle.putString("battleId", battleId)
            // 0 gives the minimum 5-second timer step in onViewCreated.
            bundle.putInt("intervalTime", intervalTime ?: 0)
            bundle.putString("roomCover", roomCover)
            dialog.arguments = bundle
            return dialog
        }
    }

    // invitationId
    private val invitationId by lazy { invitationIdOf(this) }

    // remainingTime
    private val remainingTime: Int? by lazy {
        // getInt yields 0 for a missing key; the value is null only when arguments are null.
        arguments?.getInt("remainingTime", 0)
    }

    // intervalTime
    private val interval: Int? by lazy {
        arguments?.getInt("intervalTime", 0)
    }
    // battleId
    private val battleId: String? by lazy {
        arguments?.getString("battleId")
    }

    // roomCover
    private val otherRoomCover: String? by lazy { otherRoomCoverOf(this) }

    // durationType
    private val durationType: String? by lazy {
        arguments?.getString("durationType")
    }

    /**
     * Inflated on first access. onCreateView returns its root, and handleMessage and the observers
     * write to that same instance.
     */
    private val binding: DialogFragmentRoomBattleSendInvitationBinding by lazy {
        DialogFragmentRoomBattleSendInvitationBinding.inflate(layoutInflater)
    }

    /**
     * The main looper keeps handleMessage, and so all view updates, on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    /**
     * Set in onCreate: true when a non-blank battleId was passed.
     */
    private var isBattleAgain = false

    /**
     * Activity-scoped, so this dialog shares the instance with other fragments of the same
     * activity.
     */
    private val lantaRenViewModel: LantaRenViewModel by activityViewModels()
    private val activityViewModel: RoomBattleViewModel by activityViewModels()
    /**
     * Fragment-scoped: the status events, timer and sendInvite state belong to this dialog only.
     */
    private val viewModel: RoomBattleSendInviteFragmentViewModel by viewModels()

    /**
     * Each COUNT_TIME tick writes "Cancel(Ns)" and schedules N-1 one second later. At 0 it writes
     * plain Cancel and stops. Example: 3 shows (3s), (2s), (1s), then Cancel. Every message is
     * reported as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            COUNT_TIME -> {
                val countTime: Int = msg.obj as Int
                if (countTime <= 0) {
                    binding.cancelTime.setText(R.string.cancel)
                } else {
                    // With no context the label prefix is empty, e.g. "(12s)".
                    binding.cancelTime.setText("${context?.resources?.getString(R.string.cancel)?:""}(${countTime}s)")
                    val message = handler.obtainMessage(COUNT_TIME, countTime - 1)
                    handler.sendMessageDelayed(message, 1000)
                }
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isBattleAgain = !battleId.isNullOrBlank()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Together with the key listener below, neither a tap outside nor the back key can close
        // the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for KEYCODE_BACK consumes it; other keys return false and pass on.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (dialog?.window)?.apply {
            // A transparent, padding-free, full-screen window lets the layout's own root define
            // the visible area.
            setBackgroundDrawableResource(R.color.transparent)
            decorView?.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-rescheduling countdown from posting after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A remaining time above 1 is used as is; 0, 1 or null give 30. Example: 15 counts from
        // 15, 1 counts from 30.
        val time = if ((remainingTime ?: 0) > 1) remainingTime ?: 30 else 30
        val msg = handler.obtainMessage(COUNT_TIME, time)
        // The first tick is posted after 100 ms and shows the full count.
        handler.sendMessageDelayed(msg, 100)
        viewModel.run {
            invitationId = this@RoomBattleSendInvitationDialog.invitationId
            // 0 when room info has not loaded yet.
            roomId = lantaRenViewModel?.roomInfoLive?.value?.roomSystemId ?: 0
            val remainTime = remainingTime ?: 0
            val interval = interval ?: 0
            // Examples: remainTime 45 is below 60, so the limit is 60 s (60000 ms); remainTime 90
            // gives 180 s (180000 ms).
            val successMillis = (if (remainTime < 60) 60 else remainTime * 2).toLong() // 总的限制时长
            // The step is at least 5 s: interval 3 gives 5000 ms, and 8 gives 8000 ms.
            val step = if (interval > 5) interval else 5
            // A timer is built only when the view model has none, so a recreated view reuses the
            // surviving one; start() is still called each time.
            if (countDownTimer == null) {
                countDownTimer = RoomBattleStatusTimer(
                    this,
                    successMillis * 1000,
                    step * 1000L
                )
            }
            countDownTimer?.start()
        }
        // A null cover requests no image load.
        otherRoomCover?.let {
            binding.ivOther.loadImage(it, R.drawable.default_place_holder, R.drawable.default_place_holder)
        }
        // cancelTime is visible only while status is 0 (inviting).
        binding.cancelTime.setOnClickListener {
            // Clicks are ignored while FastClickChecker.isFastClick() returns true.
            if (!FastClickChecker.isFastClick()) {
                viewModel.sendInvite()
            }
        }
        binding.inviteOther.setOnClickListener { onInviteOtherClick(this@RoomBattleSendInvitationDialog, it) }
        // A tap anywhere on clRoomBattle goes through the same retry-or-close rule as
        // onRetryClick.
        binding.clRoomBattle.setOnClickListener { onRetryClick(this@RoomBattleSendInvitationDialog, it) }
        // cancelLeft is shown only after a failure, and it just closes the dialog.
        binding.cancelLeft.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            dismissAllowingStateLoss()
        }
        viewModel.statusEvent?.observe(viewLifecycleOwner) { onStatusChanged(this, it) }
        lantaRenViewModel?.roomInfoLive?.observe(viewLifecycleOwner) { onRoomInfoChanged(this, it) }
        // 0 shows the loading dialog, any other non-null value hides it, and null is ignored.
        viewModel.completeEvent.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    if (it == 0) {
                        showLoadingDialog(activity)
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }
        )
        viewModel.successEvent.observe(viewLifecycleOwner) { onBattleAcceptedChanged(this, it) }
        // Events are delivered on the main thread, and the subscription is handed to the base
        // class through addDisposable.
        addDisposable(
            RxBus.Holder.instance.toFlowable(BattleInvitationEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onInviteResponse(this, it) }
        )
    }

}
