/*
 * Shows a non-hideable bottom sheet for an incoming room battle invitation, filled from the
 * arguments that newInstance stores, with a per-second countdown on the agree button that reports
 * a timeout and closes the sheet at zero. Refuse posts a loading state and sends
 * refuseBattleInvitation with its result going to RoomBattleReceiveObserver. Agree first needs
 * record-audio permission, then either takes a seat in one-to-eight rooms or, after an optional
 * mic-mode confirm dialog, modifies the room info. The fragment view model's requestState drives a
 * loading dialog, and an acceptedEvent of true refreshes the activity-shared room info and closes
 * the sheet.
 */
package com.galviza.func.lantaren.ui.room.fragment

import com.galviza.audiolive.common.report.ReportBuilder
import common.FastClickChecker
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.LoadingDialog
import com.galviza.audiolive.common.utils.PermissionChecker
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.func.lantaren.databinding.DialogFragmentRoomBattleReceiveInvitationBinding
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleReceiveInviteFragmentViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleReceiveObserver
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import app.util2.ImageLoader
import app.util2.SpKv
import app.api2.ServiceFactory
import app.api3.RoomService2
import schedulers.AppSchedulers
import schedulers.MainThreadScheduler

/**
 * 接收房间pk邀请
 */
class RoomBattleReceiveInvitationDialog : BaseBottomSheetDialogFragment(), Handler.Callback {
    /**
     * Holds the mic-mode confirm dialog while it is open; its dismiss listener sets it back to
     * null, and onDestroy and onNoMoreAlertClick dismiss it.
     */
    var show: CustomViewDialog? = null
    /**
     * These argument readers yield null when the fragment has no arguments or the key is missing.
     */
    private val contentText by lazy { arguments?.getString("text") }
    private val roomShowId by lazy { arguments?.getString("roomShowId") }
    private val roomName by lazy { arguments?.getString("roomName") }
    private val invitationId by lazy { arguments?.getString("invitationId") }
    private val roomCover by lazy { arguments?.getString("roomCover") }

    private val opponentRoomId by lazy { readOpponentRoomId(this) }
    private val durationType by lazy {
        arguments?.getString("durationType")
    }
    /**
     * getInt falls back to 30 only when the key is absent, so this is null only when there are no
     * arguments at all; onViewCreated also maps negative values to 30.
     */
    internal val remainTime by lazy {
        arguments?.getInt("remainingTime", 30)
    }

    /**
     * Inflated on first access, which is onCreateView returning its root, using the fragment's own
     * layoutInflater.
     */
    private val binding: DialogFragmentRoomBattleReceiveInvitationBinding by lazy { inflateBinding(this) }
    private val viewModel by viewModels<RoomBattleReceiveInviteFragmentViewModel>()
    /**
     * Shared with the host activity; its roomInfoLive supplies the current room's system id and
     * type for every request and report here.
     */
    private val lantaRenViewModel by activityViewModels<LantaRenViewModel>()

    /**
     * Main-looper handler whose messages go to handleMessage; onDestroy clears its queue so no
     * tick runs after the fragment is gone.
     */
    private val handler = Handler(Looper.getMainLooper(), this)
    var loadingDialog: LoadingDialog? = null

    companion object {
        @JvmStatic
        fun inflateBinding(owner: RoomBattleReceiveInvitationDialog) = with(owner) {
            DialogFragmentRoomBattleReceiveInvitationBinding.inflate(
                layoutInflater
            )
        }

        /** Accepted: room info is reloaded and the sheet closes. */
        @JvmStatic
        fun onCloseSignal(target: RoomBattleReceiveInvitationDialog, accepted: Boolean?) = with(target) {
            // False or null leaves the sheet open.
            if (accepted == true) {
                lantaRenViewModel.refreshOnlyRoomInfo(
                    "RoomBattleReceiveInvitationDialog.close",
                    lantaRenViewModel.roomInfoLive.value?.roomSystemId,
                    null
                )
                dismissAllowingStateLoss()
            }
        }

        /** Agrees to the battle invitation. */
        @JvmStatic
        fun onAgreeClick(target: RoomBattleReceiveInvitationDialog, v: View?) = with(target) {
            // A fast click returns before reporting, so a double tap neither reports nor requests
            // twice.
            if (FastClickChecker.isFastClick()) {
                return@with
            }
            extracted("agree")
            // Without the permission this only starts the request; agreeInvite is not called from
            // here, so agreeing needs another tap once permission is granted.
            if (!PermissionChecker.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                PermissionRequest.Builder.of(*PermissionRequest.RECORD_AUDIO_PERMISSIONS)
                    .request()
            } else {
                agreeInvite()
            }
        }

        /** Refuses the battle invitation. */
        @JvmStatic
        fun onRefuseClick(target: RoomBattleReceiveInvitationDialog, v: View?) = with(target) {
            if (!FastClickChecker.isFastClick()) {
                extracted("refuse")
                val roomSystemId = lantaRenViewModel.roomInfoLive.value?.roomSystemId
                val currentInvitationId = invitationId
                // Posting 0 makes the requestState observer show the loading dialog; the observer
                // object gets the view model so the response can update it.
                viewModel.requestState.postValue(0)
                val map = HashMap<String, String>()
                map["roomId"] = "$roomSystemId"
                // A missing invitation id is sent as an empty string.
                map["invitationId"] = currentInvitationId.orEmpty()
                ServiceFactory.create(RoomService2::class.java).refuseBattleInvitation(map)
                    .subscribeOn(AppSchedulers.io)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(RoomBattleReceiveObserver(viewModel))
            }
        }

        /**
         * The message "what" for countdown ticks; onViewCreated posts the first tick with the
         * literal 1, which matches.
         */
        const val COUNT_TIME = 1

        /** Cancel or close of the mode-change alert: a ticked box stops the alert for good; the alert closes. */
        @JvmStatic
        fun onNoMoreAlertClick(binding: DialogRoomBattleMatchBinding, dialog: RoomBattleReceiveInvitationDialog, view: View?) {
            // Storing false makes agreeInvite, which reads this key with a default of true, skip
            // the confirm dialog from then on.
            if (binding.checkBox.isChecked) {
                SpKv.getInstance("sp_init").putBoolean2(
                    "SP_KEY_ROOM_BATTLE_RECEIVE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false
                )
            }
            // Dismissing fires the listener set in showConfirmDialog, which clears show.
            dialog.show?.dismiss()
        }

        /** The mic-mode alert's OK: remembers "don't ask again" if ticked, then agrees to the battle. */
        @JvmStatic
        fun onConfirmAgreeClick(confirmDialogBinding: DialogRoomBattleMatchBinding, dialog: RoomBattleReceiveInvitationDialog, v: View?) = with(dialog) {
            // Closes the alert first, then makes the same modifyRoomInfo call, with an empty last
            // argument, that agreeInvite makes when the alert is turned off.
            onNoMoreAlertClick(confirmDialogBinding, dialog, v)
            viewModel.modifyRoomInfo(lantaRenViewModel.roomInfoLive.value?.roomSystemId,invitationId,"")
        }

        @JvmStatic
        fun onLoadingStateChanged(dialog: RoomBattleReceiveInvitationDialog, state: Int?): Any? = dialog.onLoadingStateChanged(state)

        @JvmStatic
        fun readRoomName(dialog: RoomBattleReceiveInvitationDialog): String? = dialog.roomName

        /**
         * Read straight from the arguments rather than from a lazy field, because the
         * opponentRoomId lazy field is itself built from this.
         */
        @JvmStatic
        fun readOpponentRoomId(dialog: RoomBattleReceiveInvitationDialog): String? = dialog.arguments?.getString("opponentRoomId")

        @JvmStatic
        fun readRoomShowId(dialog: RoomBattleReceiveInvitationDialog): String? = dialog.roomShowId

        /**
         * Each value goes under the key its lazy field reads; remainingTime seeds the countdown in
         * seconds.
         */
        @JvmStatic
        fun newInstance(
            opponentRoomId: String?,
            invitationId: String?,
            roomCover: String?,
            roomName: String?,
            roomShowId: String?,
            text: String?,
            durationType: String?,
            remainingTime: Int
        ): RoomBattleReceiveInvitationDialog {
            val instance = RoomBattleReceiveInvitationDialog().apply {
                this.arguments = Bundle().apply {
                    this.putString("opponentRoomId", opponentRoomId)
                    this.putString("invitationId", invitationId)
                    this.putString("roomCover", roomCover)
                    this.putString("roomName", roomName)
                    this.putString("roomShowId", roomShowId)
                    this.putString("text", text)
                    this.putString("durationType", durationType)
                    this.putInt("remainingTime", remainingTime)
                }
            }
            return instance
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown ticks so they cannot touch the binding or dismiss after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        dismissLoadingDialog()
        show?.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog?)?.delegate?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                // Stops the sheet being dragged away, so it closes only through the countdown or
                // an accepted invitation.
                behavior.isHideable = false
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //上报
        ReportBuilder().eventName("social_roompk_invited_show")
            .itemId("${lantaRenViewModel.roomInfoLive.value?.roomSystemId}")
            .label(opponentRoomId)
            .extra(durationType)
            .actionParam(invitationId)
            .send(true)

        // Example: remainingTime -5 gives 30, while 0 gives a first tick that times out right
        // away.
        val delay = remainTime?.takeIf {
            it >= 0
        } ?: 30
        // First tick 100 ms after the view is created, with the seconds left as the message
        // object.
        handler.sendMessageDelayed(handler.obtainMessage(1, delay), 100)

        binding.apply {
            tvRoomMinType.text = contentText
            roomCover?.also {
                ImageLoader.loadImage(
                    ciMyRoom,
                    it,
                    R.drawable.default_place_holder,
                    R.drawable.default_place_holder
                )
            }
            tvRoomId.text = roomShowId
            tvRoomName.text = roomName
            refuse.setOnClickListener { onRefuseClick(this@RoomBattleReceiveInvitationDialog, it) }

            agree.setOnClickListener { onAgreeClick(this@RoomBattleReceiveInvitationDialog, it) }
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.requestState.observe(viewLifecycleOwner) { onLoadingStateChanged(it) }
        viewModel.acceptedEvent.observe(viewLifecycleOwner) { onCloseSignal(this, it) }
    }

    /**
     * Null is ignored; 0 shows the loading dialog and any other value hides it.
     */
    private fun onLoadingStateChanged(state: Int?) {
        if (state != null) {
            if (state == 0) {
                showLoadingDialog(activity)
            } else {
                dismissLoadingDialog()
            }
        }
    }

    private fun agreeInvite() {
        // One-to-eight rooms take a seat right away; other room types go through the mic-mode
        // check.
        if (lantaRenViewModel.roomInfoLive.value?.type == RoomTypeEnum.ONE_TO_EIGHT.index) {
          viewModel.setSeat(lantaRenViewModel.roomInfoLive.value?.roomSystemId,invitationId,"")
         } else {
          // Defaults to true, so the confirm dialog shows until the user ticks its box once.
          val transform81MicEnable = SpKv.getInstance("sp_init").preferences.getBoolean(
              "SP_KEY_ROOM_BATTLE_RECEIVE_TRANSFORM_8_1_MIC_MODE_ALERT", true
          )
              if (transform81MicEnable) {
                  showConfirmDialog()
              } else {
                  viewModel.modifyRoomInfo(lantaRenViewModel.roomInfoLive.value?.roomSystemId,invitationId,"")
              }
        }
    }

    /**
     * Sends the click report, with type "agree", "refuse" or "timeout" in extra1 and the same ids
     * as the show event.
     */
    private fun extracted(type: String) {
        ReportBuilder().eventName("social_roompk_invited_click")
            .itemId("${lantaRenViewModel.roomInfoLive.value?.roomSystemId}")
            .label(opponentRoomId)
            .extra(durationType)
            .extra1(type)
            .actionParam(invitationId)
            .send(true)
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Creates the loading dialog once, only when an activity is present, and shows it only if it
     * is not already showing.
     */
    private fun showLoadingDialog(activity: Activity?) {
        if (loadingDialog == null) {
            if (activity != null) {
                loadingDialog = LoadingDialog(activity)
            }
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Every message is reported as handled; only countdown ticks do anything.
        if (msg.what == COUNT_TIME) {
            val seconds = msg.obj as Int
            // Example: remainingTime 3 shows 3s, 2s and 1s a second apart, then the 0 tick sends
            // the timeout report and closes the sheet about 3.1 s after the view was created.
            if (seconds <= 0) {
                extracted("timeout")
                dismissAllowingStateLoss()              //倒计时结束
                return true
            }

            // The label is the agree string followed by "(Ns)"; with no context the base text is
            // empty.
            binding.agree.text = StringBuilder(
                context?.resources?.getString(R.string.agree)?:""
            )
                .append("(").append(seconds).append("s)")
            // 继续倒计时
            handler.sendMessageDelayed(handler.obtainMessage(COUNT_TIME, seconds - 1), 1000)
        }
        return true
    }


    /**
     * Builds the confirm dialog by hand from builder fields, using the builder's theme only when
     * one is set, and makes it cancelable both by back press and by touching outside.
     */
    private fun showConfirmDialog() {
        val confirmDialogBinding =
            DialogRoomBattleMatchBinding.inflate(LayoutInflater.from(activity))
        val builder = CustomViewDialog.Builder()
        builder.cancelable = true
        builder.width = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.context = activity
        builder.contentView = confirmDialogBinding.root
        val context = builder.context
        var dialog: CustomViewDialog? = null
        if (context != null) {
            dialog = if (builder.theme != null) {
                CustomViewDialog(context, builder.theme!!)
            } else {
                CustomViewDialog(context)
            }
            dialog.tag = null
            dialog.setBuilder(builder)
            dialog.setCancelable(builder.cancelable)
            dialog.setCanceledOnTouchOutside(builder.cancelable)
            dialog.setOnCancelListener(null)
            dialog.setOnDismissListener(builder.onDismissListener)
        }
        try {
            dialog?.show()
        } catch (e: Exception) {
        }
        // Keeps the dialog so that onDestroy and the alert buttons can dismiss it.
        show = dialog
        show?.setOnDismissListener {
            show = null
        }
        // OK agrees to the battle; cancel and the close icon only save the box choice and close
        // the alert.
        confirmDialogBinding.okText.setOnClickListener { onConfirmAgreeClick(confirmDialogBinding, this, it) }
        confirmDialogBinding.cancelText.setOnClickListener { onNoMoreAlertClick(confirmDialogBinding, this, it) }
        confirmDialogBinding.closeIcon.setOnClickListener { onNoMoreAlertClick(confirmDialogBinding, this, it) }
    }
}
