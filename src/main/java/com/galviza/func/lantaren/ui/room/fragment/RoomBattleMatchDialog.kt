/*
 * Shows a full-screen, non-cancellable dialog while a room battle match runs, and closes it when
 * the match ends, fails or is abandoned. It reads match progress from the activity-scoped battle
 * helper's statusLiveData and redraws the status text, failure image and animation to match.
 * Tapping cancel posts completeEvent 0, which shows the loading dialog, then asks RoomService2 to
 * cancel the match, with RoomBattleMatchObserver receiving the result. A true successEvent tears
 * the battle down and resets it, and room info changes load the room cover.
 */
package com.galviza.func.lantaren.ui.room.fragment

import match.MatchState
import common.FastClickChecker
import android.app.Dialog
import com.galviza.func.lantaren.data.RoomInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.BaseDisposableDialogFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.databinding.DialogFragmentRoomBattleMatchBinding
import com.galviza.func.lantaren.enumerate.BattleStatusEnum
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleMatchFragmentViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleMatchObserver
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import event.BattleResetEvent
import event.MatchCancelEvent
import app.api2.ServiceFactory
import schedulers.MainThreadScheduler
import schedulers.AppSchedulers
import app.util2.ImageLoader
import app.util2.RxBus

class RoomBattleMatchDialog : BaseDisposableDialogFragment() {

    /**
     * Lazy, so inflation happens on first access in onCreateView, using the fragment's own
     * layoutInflater.
     */
    private val binding: DialogFragmentRoomBattleMatchBinding by lazy { createBinding(this) }
    /**
     * Both activity-scoped models are shared with the host activity, so state written here, such
     * as statusEvent or helper destruction, is seen outside the dialog.
     */
    private val lantaRenViewModel by activityViewModels<LantaRenViewModel>()
    private val activityViewModel by activityViewModels<RoomBattleViewModel>()
    private val viewModel by viewModels<RoomBattleMatchFragmentViewModel>()
    override fun getTheme(): Int = R.style.base_dialog_anim_style


    companion object {
        @JvmStatic
        fun onMatchSuccess(dialog: RoomBattleMatchDialog, success: Boolean?) = with(dialog) {
            // Only a true value acts; null and false leave the dialog as it is.
            if (success == true) {
                activityViewModel.battleRoomHelper?.destroy()
                // Resets the shared battle status to NONE before BattleResetEvent is posted, so
                // listeners see the cleared status.
                activityViewModel.statusEvent.postValue(BattleStatusEnum.NONE.value)
                RxBus.Holder.INSTANCE.post(BattleResetEvent())
                dismissAllowingStateLoss()
            }
        }

        /** Quits the match: a running match is cancelled on the server first. */
        @JvmStatic
        fun onQuitClick(target: RoomBattleMatchDialog, v: View?) = with(target) {
            if (FastClickChecker.isFastClick()) return@with
            // If battleRoomHelper is null the status is null, so the else branch just dismisses
            // without a server call.
            if (activityViewModel.battleRoomHelper?.statusLiveData?.value?.status == 0) {//正在匹配中
                // A null matchingId is sent as an empty string, and missing room info sends roomId
                // "0".
                val matchingId = activityViewModel.battleRoomHelper?.matchingId ?: ""
                val roomId = lantaRenViewModel.roomInfoLive.value?.roomSystemId ?: 0L
                val params = HashMap<String, String>()
                params["matchingId"] = matchingId
                params["roomId"] = "" + roomId
                // Posting 0 makes the completeEvent observer show the loading dialog before the
                // request starts.
                viewModel.completeEvent.postValue(0)
                // The request runs on the io scheduler and its result is delivered on the main
                // thread.
                ServiceFactory.create(RoomService2::class.java).cancelBattleMatching(params)
                    .subscribeOn(AppSchedulers.io)
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(RoomBattleMatchObserver(viewModel))
            } else {
                dismissAllowingStateLoss()
            }
        }

        /** Leaving the match is quitting it. */
        @JvmStatic
        fun onLeaveClick(target: RoomBattleMatchDialog, v: View?) = onQuitClick(target, v)

        /**
         * Returns the Unit result of the instance method, typed as Any.
         */
        @JvmStatic
        fun onMatchStateChanged(dialog: RoomBattleMatchDialog, state: MatchState?): Any = dialog.onMatchStateChanged(state)

        @JvmStatic
        fun newInstance() = RoomBattleMatchDialog()

        @JvmStatic
        fun onRoomInfoChanged(dialog: RoomBattleMatchDialog, info: RoomInfo?): Any? = dialog.onRoomInfoChanged(info)

        @JvmStatic
        fun createBinding(dialog: RoomBattleMatchDialog) = DialogFragmentRoomBattleMatchBinding.inflate(dialog.layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // Together with the key listener, this leaves the buttons as the only way to close the
            // dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Returning true for KEYCODE_BACK consumes both its down and up events, so Back never
            // reaches the dialog; other keys pass through.
            setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = binding.root
        (dialog?.window)?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView?.setPadding(0, 0, 0, 0)
            val params = attributes
            params.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            attributes = params
        }
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading dialog still showing from a quit request so it does not outlive this
        // fragment.
        dismissLoadingDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { onQuitClick(this@RoomBattleMatchDialog, it) }
        // Minimising posts MatchCancelEvent only while status is 0, then always dismisses.
        binding.ivMatchMin.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            val status = activityViewModel.battleRoomHelper?.statusLiveData?.value?.status
            if (status == 0) {//正在匹配中
                RxBus.Holder.INSTANCE.post(MatchCancelEvent())
            }
            dismissAllowingStateLoss()
        }

        // Tapping the room area does the same as minimising.
        binding.clRoomBattle.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            val status = activityViewModel.battleRoomHelper?.statusLiveData?.value?.status
            if (status == 0) {//正在匹配中
                RxBus.Holder.INSTANCE.post(MatchCancelEvent())
            }
            dismissAllowingStateLoss()
        }

        // Observed only if the helper exists when the view is created, so a helper set later never
        // drives this UI.
        activityViewModel.battleRoomHelper?.statusLiveData?.observe(viewLifecycleOwner) { onMatchStateChanged(it) }
        viewModel.successEvent.observe(viewLifecycleOwner, Observer { onMatchSuccess(this, it) })
        lantaRenViewModel.roomInfoLive.observe(viewLifecycleOwner, Observer { onRoomInfoChanged(it) })
        // A value of 0 shows the loading dialog, any other non-null value hides it, and null is
        // ignored.
        viewModel.completeEvent.observe(this, Observer {
            it?.let { state ->
                if (state == 0)
                    showLoadingDialog(activity)
                else
                    dismissLoadingDialog()
            }
        })
    }

    /** The battle match's state: matching, matched (closes), or failed. */
    private fun onMatchStateChanged(it: MatchState?) {
        it?.let {
            when (it.status) {
                0 -> {//正在匹配中
                    binding.tvMatchStatus.setText(R.string.room_battle_matching)
                    binding.ivFail.visibility = View.GONE
                    binding.matchSvga.visibility = View.VISIBLE
                    binding.ivMatchMin.visibility = View.VISIBLE
                }
                // Status 1 hides the minimise button and closes the dialog.
                1 -> {
                    binding.ivMatchMin.visibility = View.GONE
                    dismissAllowingStateLoss()
                }
                -3, -2 -> {
                    // For -2 and -3 the helper is destroyed and the failure view is set just
                    // before the dialog is dismissed.
                    activityViewModel.battleRoomHelper?.destroy()
                    binding.tvMatchStatus.setText(R.string.room_battle_matching_failure)
                    binding.ivFail.visibility = View.VISIBLE
                    binding.matchSvga.visibility = View.GONE
                    binding.ivMatchMin.visibility = View.GONE
                    dismissAllowingStateLoss()
                }
                else -> {
                    activityViewModel.battleRoomHelper?.destroy()
                    binding.tvMatchStatus.setText(R.string.room_battle_matching_failure)
                    binding.ivFail.visibility = View.VISIBLE
                    binding.matchSvga.visibility = View.GONE
                    binding.ivMatchMin.visibility = View.GONE
                    // For other statuses the dialog stays open with the failure image when the
                    // state's userId equals the current user. For example, if both ids are the
                    // same, the dialog is not dismissed; if they differ, it closes.
                    if (!TextUtils.equals(it.userId, UserInfoService.getUserId())) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    private fun onRoomInfoChanged(info: RoomInfo?) {
        // Null room info is ignored; otherwise the cover loads into ciMyRoom, with
        // default_place_holder passed for both drawable slots.
        info?.let { room ->
            ImageLoader.loadImage(
                binding.ciMyRoom,
                room.roomCover,
                R.drawable.default_place_holder,
                R.drawable.default_place_holder
            )
        }
    }
}
