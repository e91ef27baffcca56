/*
 * Bottom-anchored dialog from which a room starts a battle, either by inviting a room or by random
 * matching, using the duration picked on its radio group. Click handlers sit in the companion and
 * run with the dialog as receiver, and each drops rapid repeat clicks first. The dialog-scoped
 * view model loads the duration config, flips the invitation switch and reports request state and
 * match results through LiveData observed in onViewCreated. The activity-scoped battle view model
 * holds the battle status that clickMatch branches on. Matching runs clickMatch, then startMatch,
 * then modifyRoomInfo or setSeat; a match result then reaches onMatchSent, which sets MATCHING and
 * opens the match dialog.
 */
package com.galviza.func.lantaren.ui.room.fragment

import com.galviza.audiolive.common.report.ReportBuilder
import common.FastClickChecker
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.BaseDisposableDialogFragment
import com.galviza.audiolive.common.dialog.CommonWebViewBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.api.model.rp.BattleConfigRp
import com.galviza.func.lantaren.api.model.rp.BattleMatchSendRp
import com.galviza.func.lantaren.databinding.DialogFragmentRoomBattleBinding
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding
import com.galviza.func.lantaren.enumerate.BattleStatusEnum
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleFragmentViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel

import app.util2.SpKv
import app.room.url.RoomBattleUrls

class RoomBattleDialog : BaseDisposableDialogFragment() {

    /**
     * Lazily inflated, so onCreateView's root and every later view access, including the companion
     * helpers, use this one instance.
     */
    private val binding: DialogFragmentRoomBattleBinding by lazy {
        DialogFragmentRoomBattleBinding.inflate(layoutInflater)
    }

    /**
     * Shared with the host activity; its roomInfoLive supplies the roomSystemId used in every
     * request, report and URL here.
     */
    private val lantaRenViewModel by activityViewModels<LantaRenViewModel>()
    /**
     * Activity-scoped, so its statusEvent and matching state outlive this dialog, which dismisses
     * itself before opening the follow-up dialogs.
     */
    private val activityViewModel by activityViewModels<RoomBattleViewModel>()
    /**
     * Scoped to this dialog; its config, switch, loading and match LiveData are all observed in
     * onViewCreated.
     */
    private val viewModel by viewModels<RoomBattleFragmentViewModel>()

    /**
     * Duration codes sent with invites, reports and match requests. These defaults hold until
     * onDurationConfigLoaded gets at least two codes and two descriptions; for example, a config
     * durationType of ["15","45"] replaces both.
     */
    private var firstDuration: String = "10"
    private var secondDuration: String = "60"

    companion object {
        @JvmStatic
        fun onLoadingChanged(target: RoomBattleDialog, state: Int?) = target.onLoadingChanged(state)

        /** Invite: asks for the microphone, then opens the invitation list. */
        @JvmStatic
        fun onMatchPermissionClick(target: RoomBattleDialog, v: View?) = with(target) {
            // Ignore rapid repeated clicks
            if (FastClickChecker.isFastClick()) {
                return@with
            }
            // The permission request runs on every accepted click; on denial only a toast appears
            // and the dialog stays open.
            PermissionRequest.Builder
                .of(*PermissionRequest.permissions)
                .setCallback(object : PermissionUtils.FullCallback {
                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>,
                    ) {
                        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
                    }

                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        // Dismissed before the invitation dialog is shown, and that dialog goes on
                        // the activity's fragment manager so its removal does not affect it.
                        dismissAllowingStateLoss()
                        activity?.let {
                            // roomId and durationType are read when permission is granted, so they
                            // reflect the radio selection at that moment.
                            RoomBattleInvitationDialog
                                .newInstance(
                                    roomId = lantaRenViewModel?.roomInfoLive?.value?.roomSystemId,
                                    durationType = durationType,
                                ).show(
                                    it.supportFragmentManager, "roomBattleInvitation"
                                )
                        }
                    }
                })
                .start()
        }

        /** Match: reports the signalling event, then asks for the microphone before matching. */
        @JvmStatic
        fun onSignallingClick(target: RoomBattleDialog, v: View?) = with(target) {
            if (FastClickChecker.isFastClick()) {
                return@with
            }
            // The report goes out before the permission check, so it is sent even if the
            // microphone is then refused; extra carries the chosen duration code and extra1 is
            // always "1".
            val signallingBuilder =
                ReportBuilder().eventName("social_roompk_signalling")
            signallingBuilder
                .itemId("${lantaRenViewModel?.roomInfoLive?.value?.roomSystemId}")
                .extra(durationType)
                .extra1("1")
                .send(true)
            PermissionRequest.Builder
                .of(*PermissionRequest.permissions)
                .setCallback(object : PermissionUtils.FullCallback {
                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>,
                    ) {
                        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
                    }

                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        clickMatch()
                    }
                })
                .start()
        }

        /** The room's battle records. */
        @JvmStatic
        fun onRecordClick(target: RoomBattleDialog, v: View?) = with(target) {
            if (FastClickChecker.isFastClick()) {
                return@with
            }
            // The room id is appended to the base records URL; the sheet belongs to the child
            // fragment manager and so goes away with this dialog.
            val url = RoomBattleUrls.recordsUrl + lantaRenViewModel?.roomInfoLive?.value?.roomSystemId
            CommonWebViewBottomSheetDialogFragment.showSheet(childFragmentManager, url)
        }

        /** The rules page. */
        @JvmStatic
        fun onRuleClick(target: RoomBattleDialog, v: View?) = with(target) {
            if (FastClickChecker.isFastClick()) {
                return@with
            }
            CommonWebViewBottomSheetDialogFragment.showSheet(childFragmentManager, RoomBattleUrls.rulesUrl)
        }

        /** The room's battle-invitation switch state: only 1 marks the switch selected. */
        @JvmStatic
        fun blockModelItemClicked(dialog: RoomBattleDialog, state: Int?) {
            // A null state leaves the switch unchanged, while 0 or any other value besides 1
            // clears it.
            if (state != null) {
                dialog.binding.switchView.isSelected = state == 1
            }
        }

        @JvmStatic
        fun inflateBinding(dialog: RoomBattleDialog) = DialogFragmentRoomBattleBinding.inflate(dialog.layoutInflater)

        @JvmStatic
        fun onDurationConfigLoaded(dialog: RoomBattleDialog, rp: BattleConfigRp?): Any {
            dialog.onDurationConfigLoaded(rp)
            return Unit
        }

        @JvmStatic
        fun newInstance(): RoomBattleDialog {
            return RoomBattleDialog()
        }
    }

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared room LiveData is handed to the dialog view model before any request below is
        // made.
        viewModel.roomInfo = lantaRenViewModel?.roomInfoLive
        binding.rg.setOnCheckedChangeListener { _, _ ->
        }

        // 邀请房间
        binding.tvInvite.setOnClickListener { onMatchPermissionClick(this@RoomBattleDialog, it) }

        binding.tvMatch.setOnClickListener { onSignallingClick(this@RoomBattleDialog, it) }

        binding.ivBattleRecord.setOnClickListener { onRecordClick(this@RoomBattleDialog, it) }

        binding.ivBattleRule.setOnClickListener { onRuleClick(this@RoomBattleDialog, it) }

        binding.switchView.setOnClickListener {
            if (!FastClickChecker.isFastClick()) {
                // Sends the opposite of the current selection: selected sends "0", unselected
                // sends "1". The switch itself only changes when invitationSwitchState reports
                // back.
                viewModel?.switchAllowBattleInvitations(
                    lantaRenViewModel?.roomInfoLive?.value?.roomSystemId,
                    if (binding.switchView.isSelected) "0" else "1"
                )
            }
        }

        viewModel?.invitationSwitchState?.observe(viewLifecycleOwner) { blockModelItemClicked(this, it) }

        viewModel?.battleConfigData?.observe(viewLifecycleOwner) {
            onDurationConfigLoaded(it)
        }

        // Emissions go to onLoadingChanged: 0 shows the loading dialog, any other value hides it
        // and null is ignored.
        viewModel.requestState.observe(viewLifecycleOwner, ::onLoadingChanged)

        viewModel?.battleMatchResult?.observe(viewLifecycleOwner) {
            onMatchSent(it)
        }

        // The config is requested after all observers are attached, so its result reaches
        // onDurationConfigLoaded.
        viewModel?.loadBattleConfig(lantaRenViewModel?.roomInfoLive?.value?.roomSystemId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = binding.root
        // Transparent background and zero decor padding let the layout span the full width, and
        // the window wraps its content and sits at the bottom of the screen.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            window.decorView?.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        }
        return view
    }

    /**
     * rb_ten_m maps to firstDuration; any other checked button, or none at all, yields
     * secondDuration.
     */
    val durationType: String
        get() = if (binding.rg.checkedRadioButtonId == R.id.rb_ten_m) {
            firstDuration
        } else {
            secondDuration
        }

    fun clickMatch() {
        val activityViewModel = activityViewModel
        // A missing status counts as NONE and falls through to else, which starts a new match.
        when (activityViewModel?.statusEvent?.value ?: BattleStatusEnum.NONE.value) {
            BattleStatusEnum.BATTLING.value -> {
                // 房间已进行PK,请稍后再试
                ToastUtils2.showToastRes(R.string.in_room_battle)
            }
            // 正在匹配中
            BattleStatusEnum.MATCHING.value -> {
                // 关闭弹框
                dismissAllowingStateLoss()
                activity?.let {
                    // MATCHING status without a matching id leaves no live match to show, so a new
                    // match is started instead; the dialog is already dismissed at that point.
                    val matchingId = activityViewModel?.battleRoomHelper?.matchingId
                    if (TextUtils.isEmpty(matchingId)) {
                        startMatch()
                        return
                    }
                    // 匹配弹框
                    RoomBattleMatchDialog().show(it.supportFragmentManager, "roomBattleMatch")
                }
            }
            // 邀请等待中-邀请方,房间活动已启动-被邀请方
            BattleStatusEnum.INVITED.value, BattleStatusEnum.TO_BE_CONFIRMED.value -> {
                // 房间内已有邀请，请稍后再试
                ToastUtils2.showToastRes(R.string.in_room_inviting)
            }
            else -> {
                startMatch()
            }
        }
    }

    private fun onDurationConfigLoaded(rp: BattleConfigRp?) {
        rp ?: return
        // Both lists need at least two entries, or nothing changes and the earlier codes and
        // labels stay. For example, a durationType of ["30"] returns here.
        rp.durationDesc?.takeIf { it.isNotEmpty() && it.size >= 2 }
            ?: return
        rp.durationType?.takeIf { it.isNotEmpty() && it.size >= 2 }
            ?: return
        // Index 0 backs rb_ten_m and index 1 the other button, matching the durationType getter.
        firstDuration = rp.durationType?.get(0) ?: "10"
        secondDuration = rp.durationType?.get(1) ?: "60"

        binding.rbTenM.text = rp.durationDesc?.get(0)
        binding.rbSixtyM.text = rp.durationDesc?.get(1)
    }

    private fun onLoadingChanged(integer: Int?) {
        when (integer ?: return) {
            0 -> showLoadingDialog(activity)
            else -> dismissLoadingDialog()
        }
    }

    internal fun onMatchSent(rp: BattleMatchSendRp?) {
        // A null result leaves the dialog open and the status untouched.
        rp ?: return
        dismissAllowingStateLoss()
        // The status is set to MATCHING before matching starts, so a later clickMatch takes the
        // MATCHING branch and reopens the match dialog.
        activityViewModel?.statusEvent?.value = BattleStatusEnum.MATCHING.value
        activity?.let {
            // remainingTime falls back to 600 and interval to 5 when the response leaves them out;
            // the room id is passed as a string.
            activityViewModel.startMatching(
                rp.remainingTime ?: 600,
                rp.interval ?: 5,
                UserInfoService.getUserId(),
                rp.matchingId,
                lantaRenViewModel?.roomInfoLive?.value?.roomSystemId?.toString()
            )
            RoomBattleMatchDialog().show(it.supportFragmentManager, "roomBattleMatch")
        }
    }

    private fun startMatch() {
        // Rooms of type ONE_TO_EIGHT go straight to setSeat. Other rooms go to modifyRoomInfo,
        // with the confirm dialog in front while the stored flag is true, which it is by default.
        // Both calls pass an empty second argument and the current durationType.
        if (lantaRenViewModel.roomInfoLive.value?.type != RoomTypeEnum.ONE_TO_EIGHT.index) {
            val showBanner =
                SpKv.getInstance("sp_init").preferences.getBoolean("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", true)
            if (showBanner) {
                showConfirmDialog()
                return
            }
            viewModel.modifyRoomInfo(
                lantaRenViewModel.roomInfoLive?.value?.roomSystemId,
                "",
                durationType
            )
            return
        }
        viewModel.setSeat(
            lantaRenViewModel.roomInfoLive?.value?.roomSystemId,
            "",
            durationType
        )
    }

    private fun showConfirmDialog() {
        // Inflated with the activity as context; this is a separate CustomViewDialog, not a child
        // of this fragment.
        val binding = DialogRoomBattleMatchBinding.inflate(LayoutInflater.from(activity))
        var dialog: CustomViewDialog? = null
        dialog = CustomViewDialog.Builder().apply {
            cancelable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            context = activity
            contentView = binding.root
        }.create()
        // The button listeners are attached after show is attempted, whatever the outcome of show.
        try {
            dialog?.show()
        } catch (e: Exception) {
        }
        // Only OK goes on to modifyRoomInfo, while cancel and close just dismiss. With the
        // checkbox ticked, any of the three buttons stores false, so later startMatch calls skip
        // this dialog.
        binding.okText.setOnClickListener {
            if (binding.checkBox.isChecked) {
                SpKv.getInstance("sp_init")
                    .putBoolean2("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false)
            }
            dialog?.dismiss()
            viewModel.modifyRoomInfo(
                lantaRenViewModel.roomInfoLive?.value?.roomSystemId,
                "",
                durationType
            )
        }
        binding.cancelText.setOnClickListener {
            if (binding.checkBox.isChecked) {
                SpKv.getInstance("sp_init")
                    .putBoolean2("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false)
            }
            dialog?.dismiss()
        }
        binding.closeIcon.setOnClickListener {
            if (binding.checkBox.isChecked) {
                SpKv.getInstance("sp_init")
                    .putBoolean2("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false)
            }
            dialog?.dismiss()
        }
    }
}
