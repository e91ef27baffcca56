/*
 * Shows a bottom dialog that hosts an invite user list and, for users who are not owner or admin,
 * a button to join or leave the mic queue next to a count of queued members. Queue state comes
 * from RxBus events (MicQueueEvent, InviteEvent) and from the results of joining or leaving. Each
 * change writes totalMem or isJoinQueue and then redraws the counter or the button. Joining goes
 * through the activity-scoped LantaRenViewModel's permission check, while leaving goes through
 * this screen's own viewModel. Every subscription is registered with addDisposable, and a
 * DismissEvent or CloseInviteEvent closes the dialog.
 */
package com.galviza.func.lantaren.ui.invite

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.BaseDisposableDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentInviteOnMicQueueDialogBinding
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import app.lantaren.event.CloseInviteEvent
import event.DismissEvent
import event.InviteEvent
import app.lantaren.event.MicQueueEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.RxBus
import app.util2.dpToPx

class InviteOnMicQueueDialogFragment : BaseDisposableDialogFragment() {

    /**
     * Null when there are no arguments or no parcel was stored; callers use safe calls, so missing
     * room info gives null ids rather than a crash.
     */
    private val roomInfo by lazy {
        arguments?.getParcelable<RoomInfo>(ARG_PARAM_ROOM_INFO)
    }
    /**
     * Falls back to -1 both when arguments are missing and when the key is absent, matching what
     * newInstance stores for a null position.
     */
    private val micPosition by lazy {
        arguments?.getInt(ARG_PARAM_POSITION, -1) ?: -1
    }

    /**
     * Scoped to the activity, so the room info and seat list are the ones the room screen holds.
     */
    private val lantaRenViewModel by activityViewModels<LantaRenViewModel>()

    private val viewModel: InviteOnMicQueueViewModel by viewModels {
        InviteOnMicQueueViewModel.Factory()
    }

    /**
     * Inflated on first access, which is normally onCreateView; later accesses reuse the same
     * views.
     */
    private val binding by lazy {
        FragmentInviteOnMicQueueDialogBinding.inflate(layoutInflater)
    }

    /**
     * True while the user waits in the queue; updateQueueUpStyle reads it to choose the button
     * text and background.
     */
    private var isJoinQueue = false
    /**
     * Queued member count, nullable because events may carry null; updateTotalMem shows null as
     * "0".
     */
    private var totalMem: Int? = 0

    companion object {
        private const val ARG_PARAM_ROOM_INFO = "room_info"

        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun createViewModelFactory() = InviteOnMicQueueViewModel.Factory()
        @JvmStatic fun readMicPosition(f: InviteOnMicQueueDialogFragment) = f.micPosition
        @JvmStatic fun onMicButtonClick(f: InviteOnMicQueueDialogFragment, v: View?) = f.onMicButtonClick()
        /** Leaves the mic queue; the button and count follow once the server answers. */
        @JvmStatic fun cancelQueueAndUpdate(f: InviteOnMicQueueDialogFragment): Any {
            f.cancelApplicationMic()
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onSeatListChanged(f: InviteOnMicQueueDialogFragment, seats: List<*>) {
            // The cast is unchecked: elements are not verified here, so a list of another type
            // only fails when its items are later read as seats.
            f.viewModel.seatList = seats as List<LantaRenSeatEntity>
        }
        private const val ARG_PARAM_POSITION = "mic_position"

        @JvmStatic
        fun newInstance(
            roomInfo: RoomInfo?,
            position: Int?
        ): InviteOnMicQueueDialogFragment {
            return InviteOnMicQueueDialogFragment().apply {
                val args = Bundle()
                args.putParcelable(ARG_PARAM_ROOM_INFO, roomInfo)
                args.putInt(ARG_PARAM_POSITION, position ?: -1)
                arguments = args
            }
        }

        /** A queue update: its size and whether the user waits in it. */
        @JvmStatic
        fun handleQueueStatus(fragment: InviteOnMicQueueDialogFragment, event: MicQueueEvent) {
            fragment.totalMem = event.total
            fragment.updateTotalMem()
            // A null joined flag counts as not joined.
            fragment.isJoinQueue = event.joined == true
            fragment.updateQueueUpStyle()
        }

        /** An invite changed the queue: a known (non-negative) size replaces the shown one. */
        @JvmStatic
        fun onQueueSizeUpdated(fragment: InviteOnMicQueueDialogFragment, event: InviteEvent) {
            // A negative total means the size is unknown, so the previous value stays but is still
            // redrawn.
            if (event.total > -1) {
                fragment.totalMem = event.total
            }
            fragment.updateTotalMem()
        }

        /** Closing the invite sheets closes this one too. */
        @JvmStatic
        fun onCloseInviteEvent(fragment: InviteOnMicQueueDialogFragment, event: CloseInviteEvent?) {
            fragment.dismissAllowingStateLoss()
        }

        /** The answer to the request to join the queue (180015: queued). */
        @JvmStatic
        fun onQueueUpResult(fragment: InviteOnMicQueueDialogFragment, code: Int) {
            fragment.onQueueUpResult(code)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions come first so queue events that arrive while the list fragment loads
        // already update the views.
        initRxBus()
        initView()

    }

    @SuppressLint("SetTextI18n")
    private fun initRxBus() {
        // Delivered on the main thread because every handler writes to binding views.
        RxBus.instance.toFlowable(MicQueueEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event != null) {
                    handleQueueStatus(this, event)
                }
            }.also { addDisposable(it) }
        // Same rule as onQueueSizeUpdated: only totals of 0 or more replace totalMem.
        RxBus.instance.toFlowable(InviteEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.total > -1) {
                    totalMem = it.total
                }
                updateTotalMem()
            }.also { addDisposable(it) }
        RxBus.instance.toFlowable(DismissEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDismissEvent(it) }.also { addDisposable(it) }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; the local copy
        // feeds the on-mic check in onMicButtonClick.
        lantaRenViewModel.seatListLive.observe(viewLifecycleOwner) {
            viewModel.seatList = it
        }
    }

    private fun initView() {
        // replace keeps a single list fragment in fl_content even if initView runs again.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_content,
                InviteUserListFragment.newInstance(roomInfo, micPosition, 1, 0)
            )
            .commit()
        // 监听关闭邀上麦弹窗
        RxBus.instance.toFlowable(CloseInviteEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismissAllowingStateLoss()
            }.also { addDisposable(it) }

        // 显示等待排麦
        if (roomInfo?.isOwnerOrAdmin() == true) {
            // 房主/管理员隐藏 等待排麦
            binding.queueUp.visibility = View.GONE
        } else {
            // 显示 等待排麦
            binding.queueUp.visibility = View.VISIBLE
            // Only non-admins get a listener, so owners and admins never reach onMicButtonClick
            // from this button.
            binding.queueUp.setOnClickListener { onMicButtonClick() }
           }

    }

    internal fun onDismissEvent(event: DismissEvent) {
        dismissAllowingStateLoss()
    }

    private fun onMicButtonClick() {
        // Taps on the button are throttled with a 1000 ms window, which keeps repeated taps from
        // firing repeated join or cancel requests.
        runThrottled(
            binding.queueUp, 1000L
        ) {
            // Blocks only when the mode is known and explicitly off; a null room info or null
            // result skips this check and goes on.
            if (lantaRenViewModel.roomInfoLive.value?.isMicInvitationPattern()?.not() == true) {
                ToastUtils2.showToastText(getString(R.string.room_invite_mode_close))
                RxBus.instance.post(DismissEvent())
                return@runThrottled Unit
            }
            // The current queue state decides the action: waiting means cancel, otherwise try to
            // join.
            if (isJoinQueue) {
                // 点击微操作类埋点
                ReportBuilder("chatroom_queue_panel_click")
                    .itemId(roomInfo?.roomSystemId.toString())
                    .label("cancel")
                    .extra(roomInfo?.getRoleReal())
                    .sendOnlyShuShu()
                cancelApplicationMic()
            } else {
                // The user counts as on mic if any used seat holds their id; a null seat list
                // counts as not on mic.
                var hasJoinMic = false
                val userId = UserInfoService.getUserId()
                viewModel.seatList?.forEach {
                    if (it.isUsed && it.userId == userId) {
                        hasJoinMic = true
                    }
                }
                if (hasJoinMic) {
                    ToastUtils2.showToastText(getString(R.string.room_user_is_on_mic))
                    return@runThrottled Unit
                }
                // 点击微操作类埋点
                ReportBuilder("chatroom_queue_panel_click")
                    .itemId(roomInfo?.roomSystemId.toString())
                    .label("queue_up")
                    .extra(roomInfo?.getRoleReal())
                    .sendOnlyShuShu()
                queueUp()
            }
        }
    }

    /**
     * 排麦
     */
    private fun queueUp() {
        // The request asks to occupy micPosition; the outcome is handled through
        // InviteQueueFunction, not here.
        lantaRenViewModel.checkMicPermission(
            MicPermissionCheck(
                roomInfo?.roomSystemId,
                "OCCUPY",
                micPosition,
            ),
            InviteQueueFunction(this, 1)
        )
    }

    private fun onQueueUpResult(it: Int) {
        // Only code 180015 changes state; any other code leaves the button and count as they were.
        if (it == 180015) {
            isJoinQueue = true
            UserInfoService.getUserInfo()?.userId?.run {
                // Posts the user as added with total plus one, counting a null totalMem as 0, so 5
                // becomes 6; totalMem itself is not changed here.
                RxBus.instance.post(InviteEvent(arrayListOf(this), null, (totalMem ?: 0) + 1))
            }
            updateQueueUpStyle()
            RoomMessageUtils.recordQueueApply(roomInfo?.roomSystemId, micPosition)
        }
    }

    /**
     * 取消排麦
     */
    private fun cancelApplicationMic() {
        // State changes only inside the callback, so the button keeps showing "cancel" until the
        // request answers.
        viewModel.cancelApplicationMic(roomInfo?.roomSystemId?.toString()) {
            isJoinQueue = false
            UserInfoService.getUserInfo()?.userId?.run {
                // With totalMem at 0 the posted total is -1, which the InviteEvent handlers here
                // treat as unknown and ignore.
                RxBus.instance.post(InviteEvent(null, arrayListOf(this), (totalMem ?: 0) - 1))
            }
            updateQueueUpStyle()
        }
    }

    private fun updateQueueUpStyle() {
        if (isJoinQueue) {
            binding.queueUp.setBackgroundResource(R.drawable.bg_mic_unqueue)
            binding.queueUp.text = getString(R.string.queue_cancel)
        } else {
            binding.queueUp.setBackgroundResource(R.drawable.bg_mic_queue_up)
            binding.queueUp.text = getString(R.string.queue_up)
        }
    }

    /**
     * 更新总人数
     */
    private fun updateTotalMem() {
        totalMem?.run {
            // The counter is capped for display: 100 shows "99+", while 99 shows "99".
            if (this > 99) {
                binding.totalTv.text = "99+"
            } else {
                binding.totalTv.text = totalMem.toString()
            }
        } ?: run { binding.totalTv.text = "" + 0 }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The window is set up before the view is returned, because requestFeature must run before
        // the dialog's content is set.
        dialog?.window?.apply {
            //去掉去边框
            requestFeature(Window.FEATURE_NO_TITLE)
            //设置背景
            setBackgroundDrawable(ColorDrawable(0x00000000))
            //去掉内部上下左右边距
            decorView?.setPadding(0, 0, 0, 0)
            val attributes = attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // The dialog spans the full width at a fixed height of 500 dp converted to pixels.
            attributes.height = 500.dpToPx()
            this.attributes = attributes
        }
        // Gravity BOTTOM anchors the dialog to the bottom edge of the screen.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.rocket_dialog_style
    }

}
