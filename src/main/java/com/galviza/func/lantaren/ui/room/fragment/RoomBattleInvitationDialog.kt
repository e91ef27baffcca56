/*
 * Shows a bottom sheet listing rooms that this room can invite to a battle, and sends the
 * invitation the user picks. A view model loads the list in pages; its live data drive the list,
 * the load-state screens, a loading dialog, the refresh and load-more footer, and the final send
 * result. Tapping a row asks for audio permission, then either seats the battle directly or
 * changes the room first. Outside one-to-eight rooms, an alert can be shown before that change. A
 * successful send closes this sheet and opens the sent-invitation dialog on the activity.
 */
package com.galviza.func.lantaren.ui.room.fragment

import com.galviza.audiolive.common.report.ReportBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.galviza.audiolive.common.utils.ToastUtils2
import common.FastClickChecker
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.LoadingDialog
import com.galviza.audiolive.common.loadsir.EmptyWhiteTextCallback
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.func.lantaren.api.model.rp.BattleInvitationRp
import com.galviza.func.lantaren.api.model.rp.BattleInvitationSendRp
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding
import com.galviza.func.lantaren.databinding.FragmentRoomBattleInvitationBinding
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.room.adapter.BattleInviteListAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleInvitationViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import event.DismissEvent
import app.util2.RxBus
import app.util2.SpKv

class RoomBattleInvitationDialog : BaseBottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onListChanged(dialog: RoomBattleInvitationDialog, list: List<*>?) =
            dialog.onListChanged(list as List<BattleInvitationRp>?)

        /** Opens the room search. */
        @JvmStatic
        fun onSearchClick(target: RoomBattleInvitationDialog, v: View?) = with(target) {
            // Taps that come too close together are dropped, so only one search sheet opens. The
            // search sheet gets this dialog's room id and duration type.
            if (FastClickChecker.isFastClick()) {
                return@with
            }
            RoomBattleInvitationSearchFragment
                .newInstance(roomId, durationType)
                .show(childFragmentManager, "roomBattleInvitationSearch")
        }

        /** Not now (or close): a ticked box stops the alert from asking again; the dialog closes. */
        @JvmStatic
        fun onNotNowClick(binding: DialogRoomBattleMatchBinding, dialog: CustomViewDialog, view: View?) {
            if (binding.checkBox.isChecked) {
                SpKv.getInstance("sp_init").putBoolean2("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false)
            }
            // Only this dialog is closed here; the room change that the confirm button runs is not
            // made.
            dialog.dismiss()
        }

        @JvmStatic
        fun getDurationTypeArg(dialog: RoomBattleInvitationDialog): String? = dialog.arguments?.getString("durationType")

        @JvmStatic
        fun onStateChanged(target: RoomBattleInvitationDialog, state: Int?): Any? = target.onStateChanged(state)

        @JvmStatic
        fun onRefreshFinished(target: RoomBattleInvitationDialog, success: Boolean?) = target.onRefreshFinished(success)

        /** A tapped invitation, as the list's adapter hands it on. */
        @JvmStatic
        fun callback(target: RoomBattleInvitationDialog, invitation: BattleInvitationRp) = target.dataAdapter.onClick(invitation)

        /** The view model's factory, for the room in the arguments. */
        @JvmStatic
        fun createViewModelFactory(dialog: RoomBattleInvitationDialog) =
            RoomBattleInvitationViewModel.Factory().apply { roomId = dialog.roomId }

        @JvmStatic
        fun newInstance(roomId: Long?, durationType: String?): RoomBattleInvitationDialog {
            val dialog = RoomBattleInvitationDialog()
            val bundle = Bundle()
            // A null room id is stored as 0L, because the bundle cannot hold a null long.
            bundle.putLong("roomId", roomId ?: 0L)
            bundle.putString("durationType", durationType)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * This is null only when the fragment has no arguments; newInstance always stores a value.
     */
    private val roomId by lazy { arguments?.getLong("roomId") }
    private val durationType by lazy { getDurationTypeArg(this) }

    private val binding by lazy {
        FragmentRoomBattleInvitationBinding.inflate(
            layoutInflater
        )
    }

    private val lantaRenViewModel: LantaRenViewModel by activityViewModels()

    /**
     * The factory gets the room id from the arguments. This means the arguments must be set before
     * the view model is first read.
     */
    private val viewModel: RoomBattleInvitationViewModel by viewModels {
        createViewModelFactory(this)
    }

    private val activityViewModel: RoomBattleViewModel by activityViewModels()

    /**
     * Each accepted tap sends one report, then asks for the audio permissions. The invitation goes
     * on only if they are granted; a denial shows a toast and nothing is sent.
     */
    internal val dataAdapter by lazy {
        BattleInviteListAdapter { invitation: BattleInvitationRp ->
            if (FastClickChecker.isFastClick()) {
                return@BattleInviteListAdapter
            }
            ReportBuilder().eventName("social_roompk_signalling")
                .itemId("" + lantaRenViewModel.roomInfoLive.value?.roomSystemId)
                .label(invitation.roomSystemId)
                .extra(durationType)
                .extra1("2")
                .send(true)

            PermissionRequest.of(*PermissionRequest.AUDIO_PERMISSIONS)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        startInvite(invitation)
                    }

                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>
                    ) {
                        // No retry is made here; the user has to tap the row again.
                        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
                    }
                })
                .request()
        }
    }

    var loadingDialog : LoadingDialog? = null
    var selectRoomCover: String ?= null

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Uses the same first-page call as a pull-to-refresh.
        viewModel.loadPage("")
    }

    override fun onStart() {
        super.onStart()
        // The sheet view is looked up through nullable steps, so a missing dialog or view just
        // skips the change.
        val bottomSheet = (dialog as BottomSheetDialog?)?.delegate
            ?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // With hiding off, dragging the sheet down cannot hide it off screen.
            behavior.isHideable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ReportBuilder().eventName("social_roompk_invitelist_show")
            .itemId("" + lantaRenViewModel.roomInfoLive.value?.roomSystemId)
            .send(true)

        // This is set before the first loadPage below, so the view model sees the current room
        // from its first request.
        viewModel.roomInfo = lantaRenViewModel.roomInfoLive

        // close this dialog when a DismissEvent is posted on the bus
        addDisposable(
            RxBus.instance.toFlowable(DismissEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onDismissRequested(it) }
        )

        // The load service is registered before the load-state observer below can call
        // showCallBack.
        registerLoadService(binding.refreshLayout)

        binding.refreshLayout.setRefreshHeader(
            MaterialHeader(
                requireContext(), null
            ).apply { setColorSchemeColors(Color.BLACK) }
        )
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext(), null))

        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        // Load-more runs only when the user pulls up, not when the list reaches its end.
        binding.refreshLayout.setEnableAutoLoadMore(false)

        binding.inviteList.layoutManager = LinearLayoutManager(context)
        binding.inviteList.adapter = dataAdapter

        binding.searchLayout.setOnClickListener { onSearchClick(this@RoomBattleInvitationDialog, it) }

        // These observers are tied to the view lifecycle, so they stop when the view is destroyed.
        // The first page is requested only after all of them are in place.
        viewModel.listData.observe(viewLifecycleOwner) { onListChanged(this, it) }
        viewModel.loadState.observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { onLoadingStateChanged(it) }
        viewModel.sendResult.observe(viewLifecycleOwner) { onInvitationSent(it) }
        viewModel.finished.observe(viewLifecycleOwner) { onRefreshFinished(it) }
        viewModel.loadPage("")
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Passes the key that the view model keeps for the next page, rather than the first-page
        // key.
        viewModel.loadPage(viewModel.nextPageKey)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadPage("")
    }

    private fun onListChanged(list: List<BattleInvitationRp>?) {
        // A null list is ignored, which leaves the current rows on screen.
        list?.let {
            dataAdapter.submitList(it)
        }
    }

    private fun onStateChanged(state: Int?) {
        // 0 shows loading, 1 shows empty and 3 shows error. Any other value, including 2 and null,
        // shows the list.
        when (state) {
            0 -> showCallBack(LoadingCallback::class.java)
            1 -> showCallBack(EmptyWhiteTextCallback::class.java)
            3 -> showCallBack(ErrorWhiteTextCallback::class.java)
            else -> showCallBack(SuccessCallback::class.java)
        }
    }

    fun onLoadingStateChanged(loadingEnable: Int?) {
        // Only 0 shows the dialog; any other non-null value hides it, and null changes nothing.
        if (loadingEnable != null) {
            when (loadingEnable) {
                0 -> showLoadingDialog(activity)
                else -> dismissLoadingDialog()
            }
        }
    }

    fun onDismissRequested(it: DismissEvent) {
        dismissAllowingStateLoss()
    }

    internal fun onInvitationSent(battleDetailRp: BattleInvitationSendRp?) {
        // A null result is ignored and the sheet stays open. Any non-null result closes it.
        battleDetailRp?.let { rp ->
            dismissAllowingStateLoss()
            // The next dialog goes on the activity's fragment manager, because this sheet's own
            // child manager goes away when the sheet is dismissed.
            activity?.apply {
                RoomBattleSendInvitationDialog
                    .newInstance(
                        rp.invitationId,
                        rp.remainingTime,
                        durationType,
                        "",
                        rp.interval,
                        selectRoomCover
                    )
                    .show(supportFragmentManager, "roomBattleSendInvitation")
            }
        }
    }


    private fun onRefreshFinished(success: Boolean?) {
        // One success flag ends both the refresh and the load-more, because a single signal
        // reports either kind of load.
        success?.let {
            binding.refreshLayout.finishRefresh(it)
            binding.refreshLayout.finishLoadMore(it)
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * The dialog is made once and then reused. If there is no activity, nothing is made and a
     * later call tries again. The isShowing check keeps a second show from stacking on one that is
     * already up.
     */
    private fun showLoadingDialog(context: Activity?) {
        if (loadingDialog == null) {
            loadingDialog = if (context != null) LoadingDialog(context) else null
        }
        loadingDialog?.let {
            if (!it.isShowing) {
                loadingDialog?.show()
            }
        }
    }

    private fun showConfirmDialog(targetId: String?) {
        // The alert's click handlers are set after it is shown, and they use its checkbox for the
        // "don't ask again" choice.
        val dialogBinding = DialogRoomBattleMatchBinding.inflate(LayoutInflater.from(this.activity))
        dialogBinding.apply {
            val dialog = CustomViewDialog.Builder()
                .setContext(activity)
                .setContentView(root)
                .create()
            try {
                dialog?.show()
            } catch (e: Exception) {
            }
            // Confirming saves the "don't ask again" choice in the same way as the other buttons.
            // It then closes the alert and asks the view model to change this room for the chosen
            // target.
            okText.setOnClickListener {
                if (checkBox.isChecked) {
                    SpKv.getInstance("sp_init").putBoolean2("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false)
                }
                dialog?.dismiss()
                viewModel.modifyRoomInfo(lantaRenViewModel.roomInfoLive.value?.roomSystemId, targetId, durationType)
            }
            cancelText.setOnClickListener { dialog?.let { d -> onNotNowClick(this, d, it) } }
            closeIcon.setOnClickListener { dialog?.let { d -> onNotNowClick(this, d, it) } }
        }
    }

    private fun startInvite(invitation: BattleInvitationRp) {
        // The cover is saved before any branch, so onInvitationSent can pass it to the next dialog
        // whichever path sends the invitation.
        selectRoomCover = invitation.roomCover
        // Outside one-to-eight rooms the 8-1 mic mode alert is shown first unless it was turned off
        if (lantaRenViewModel.roomInfoLive.value?.type != RoomTypeEnum.ONE_TO_EIGHT.index) {
            // The flag defaults to true, so the alert shows until a ticked box has stored false.
            val enable = SpKv.getInstance("sp_init").preferences.getBoolean("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", true)
            if (enable) {
                showConfirmDialog(invitation.roomSystemId)
            } else {
                viewModel.modifyRoomInfo(lantaRenViewModel.roomInfoLive.value?.roomSystemId, invitation.roomSystemId, durationType)
            }
        } else {
            // One-to-eight rooms skip the alert and the room change, and go straight to setSeat
            // with the same ids and duration type.
            viewModel.setSeat(lantaRenViewModel.roomInfoLive.value?.roomSystemId, invitation.roomSystemId, durationType)
        }
    }
}
