/*
 * Shows a full-screen, bottom-anchored dialog where the user searches rooms by keyword and sends a
 * battle invitation to one of them. A search stores the trimmed keyword on the fragment-scoped
 * view model and reloads from page 1. That view model's LiveData then drives the list, the refresh
 * footer, the load-state overlay and the loading dialog. Tapping a room sends a report and
 * requests audio permission. Once permission is granted, the call goes to setSeat, or to
 * modifyRoomInfo after an optional confirmation. A non-null invitation result closes this dialog,
 * posts a bus event and opens the follow-up invitation dialog.
 */
package com.galviza.func.lantaren.ui.room.fragment

import util.sp
import com.galviza.audiolive.common.utils.ToastUtils2
import util.putString
import util.putLong
import util.putBoolean
import app.util2.SpKv
import com.galviza.audiolive.common.report.ReportBuilder
import common.FastClickChecker
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.galviza.audiolive.common.dialog.BaseDisposableDialogFragment
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.loadsir.EmptyWhiteTextCallback
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.func.lantaren.api.model.rp.BattleInvitationSendRp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding
import com.galviza.func.lantaren.databinding.FragmentRoomBattleInvitationSearchBinding
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.room.adapter.BattleInviteSearchListAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleInvitationSearchViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import event.BattleInvitationSentEvent
import app.util2.RxBus

/**
 * Arguments are expected from newInstance, which always writes both roomId and durationType into
 * the bundle.
 */
class RoomBattleInvitationSearchFragment: BaseDisposableDialogFragment() {
    /**
     * 初始化搜索结果列表适配器
     */
    internal val dataAdapter: BattleInviteSearchListAdapter by lazy {
        createDataAdapter()
    }

    private fun createDataAdapter(): BattleInviteSearchListAdapter {
        // Each tapped row is routed to onInviteSelected with that row's RoomInfo.
        return BattleInviteSearchListAdapter { battleRoomInfo ->
            onInviteSelected(battleRoomInfo)
        }
    }

    // Handle invite selection logic
    private fun onInviteSelected(battleRoomInfo: RoomInfo) {
        // Taps arriving too quickly are dropped, so a burst sends only one report and one
        // permission request.
        if (!FastClickChecker.isFastClick()) {
            // The report carries this room's system id as itemId, the chosen room's id as label
            // and the duration type as extra.
            ReportBuilder().eventName("social_roompk_signalling")
                .itemId("${this.lantaRenViewModel.roomInfoLive?.value?.roomSystemId}")
                .label("${battleRoomInfo.roomSystemId}")
                .extra(this.durationType)
                .extra1("2")
                .send(true)
            val request = PermissionRequest.create(*PermissionRequest.AUDIO_PERMISSIONS)
            // The callback keeps the fragment and the chosen room, so startInvite runs only after
            // the audio permissions are granted.
            request.callback = InvitePermissionCallback(this, battleRoomInfo)
            request.request()
        }
    }

    /**
     * This is null only when arguments are missing; newInstance stores 0 for a null id, so getLong
     * never yields null here.
     */
    private val roomId: Long? by lazy {
        arguments?.getLong("roomId")
    }
    /**
     * This may be null; every use downstream goes through orEmpty(), so a missing value is sent as
     * an empty string.
     */
    private val durationType: String? by lazy {
        arguments?.getString("durationType")
    }

    /**
     * The binding is inflated once and tied to the fragment rather than to its view, so
     * onCreateView returns this same root each time.
     */
    internal val binding: FragmentRoomBattleInvitationSearchBinding by lazy {
        FragmentRoomBattleInvitationSearchBinding.inflate(layoutInflater)
    }

    /**
     * This view model is scoped to the activity and shared with the host screen; the code here
     * never reads it.
     */
    private val activityViewModel: RoomBattleViewModel by activityViewModels()

    /**
     * This view model is shared with the activity and supplies the current room's info and type
     * for reports and invite calls.
     */
    private val lantaRenViewModel: LantaRenViewModel by activityViewModels()

    /**
     * The factory is given this fragment's roomId before the view model is created.
     */
    private val viewModel: RoomBattleInvitationSearchViewModel by viewModels { createViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.h_base_dialog_anim_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = binding.root
        // The window is made transparent, edge to edge and bottom-gravity, and the keyboard is
        // kept hidden until the search box is focused.
        dialog?.apply {
            window?.apply {
                setBackgroundDrawableResource(R.color.transparent)
                decorView?.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                dialog?.window?.attributes?.gravity = Gravity.BOTTOM
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's room-info LiveData is handed to the search view model before any listener
        // can trigger a load.
        viewModel.roomInfoLiveData = this.lantaRenViewModel.roomInfoLive
        // The refresh layout is registered as the load-service target, so showCallBack states
        // replace the list area.
        this.registerLoadService(binding.swipeRefresh)
        binding.root.setOnClickListener { dismissOnClick(it) }
        binding.swipeRefresh.apply {
            setRefreshHeader(
                MaterialHeader(requireContext())
                    .also { it.setColorSchemeColors(Color.BLACK) }
            )
            setRefreshFooter(ClassicsFooter(requireContext()))
        }

        // Pull-to-refresh restarts from page 1, while load-more asks the view model for its
        // nextPageKey page.
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        binding.swipeRefresh.setOnLoadMoreListener { viewModel.loadPage(viewModel.nextPageKey) }
        binding.rvInvite.layoutManager = LinearLayoutManager(context)
        binding.rvInvite.adapter = dataAdapter
        binding.ivBack.setOnClickListener { dismissOnClick(it) }
        binding.tvSearch.setOnClickListener { searchOnClick(it) }
        binding.ivClean.setOnClickListener { clearSearchText(it) }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The clear icon is shown only while the box holds text.
                binding.ivClean.visibility = if (TextUtils.isEmpty(editable)) View.GONE else View.VISIBLE
            }
        })
        with(viewModel) {
            this.listData.observe(viewLifecycleOwner) { submitInvitationList(it) }
            // Both observers of finished work in step. For example, with finished == true,
            // load-more is disabled and the footer shows no more data. With false or null,
            // load-more stays enabled and noMoreData is false.
            this.finished.observe(viewLifecycleOwner) { setRefreshEnabled(it != true) }
            this.finished.observe(viewLifecycleOwner) { handleRefreshState(it != true) }
            this.loadState.observe(viewLifecycleOwner) { showCallbackState(it) }
            this.loadingState.observe(viewLifecycleOwner) { showLoadingState(it) }
            this.invitationResult.observe(viewLifecycleOwner) { sendInvitationResult(it) }
        }
    }

    /**
     * Retrying from the empty or error overlay reruns the search with whatever text is currently
     * in the box.
     */
    override fun onReload(view: View?) {
        searchInvitations()
    }

    /**
     * A null argument is ignored. Otherwise both spinners are stopped as successful before
     * load-more is toggled.
     */
    private fun setRefreshEnabled(canLoadMore: Boolean?) {
        canLoadMore?.also {
            with(binding.swipeRefresh) {
                finishRefresh(true)
                finishLoadMore(true)
                setEnableLoadMore(it)
            }
        }
    }

    private fun submitInvitationList(listData: List<RoomInfo>?) {
        listData?.also {
            dataAdapter.submitList(it)
        }
    }

    /**
     * This fragment is dismissed first, so the follow-up dialog is shown through the activity's
     * fragment manager. It is skipped if no activity is attached. It receives the cover saved in
     * startInvite.
     */
    fun sendInvitationResult(embed: BattleInvitationSendRp?) {
        embed?.also {
            dismissAllowingStateLoss()
            RxBus.Holder.INSTANCE.post(BattleInvitationSentEvent())
            activity?.also { activity ->
                // 邀请发送完成后弹出邀请发起后的弹窗
                RoomBattleSendInvitationDialog.newInstance(
                    it.invitationId,
                    it.remainingTime,
                    durationType,
                    "",
                    it.interval,
                    selectRoomCover
                ).show(
                    activity.supportFragmentManager,
                    "roomBattleSendInvitation"
                )
            }
        }
    }

    /**
     * A null or false hasMore marks the list as having no more data.
     */
    private fun handleRefreshState(hasMore: Boolean?) {
        with(binding.swipeRefresh) {
            setNoMoreData(hasMore != true)
        }
    }

    /**
     * The value 0 shows the blocking loading dialog; any other non-null value dismisses it.
     */
    private fun showLoadingState(state: Int?) {
        state?.also {
            if (it == 0) showLoadingDialog(this.activity) else dismissLoadingDialog()
        }
    }

    /**
     * The mapping is 0 loading, 1 empty, 2 success and 3 error. Other values are ignored, and only
     * success makes the refresh layout visible.
     */
    fun showCallbackState(state: Int?) {
        state?.also {
            when (it) {
                0 -> showCallBack(LoadingCallback::class.java)
                1 -> showCallBack(EmptyWhiteTextCallback::class.java)
                3 -> showCallBack(ErrorWhiteTextCallback::class.java)
                2 -> {
                    showCallBack(SuccessCallback::class.java)
                    binding.swipeRefresh.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun searchOnClick(v: View?) {
        if (!FastClickChecker.isFastClick()) {
            searchInvitations()
        }
    }

    /**
     * Blank input does nothing. For example, "  abc " becomes the keyword "abc". The result
     * container is revealed on the first real search, and the keyword is set before refresh so
     * that the reload uses it.
     */
    private fun searchInvitations() {
        binding.searchEdit.text?.trim()?.also {
            if (TextUtils.isEmpty(it).not()) {
                if (binding.flContainer.visibility != View.VISIBLE) {
                    binding.flContainer.visibility = View.VISIBLE
                }
                this@RoomBattleInvitationSearchFragment.viewModel.keyword = it.toString()
                refresh()
            }
        }
    }

    private fun clearSearchText(v: View?) {
        if (!FastClickChecker.isFastClick()) {
            // Clearing the text only hides the clear icon through the TextWatcher; the list and
            // the stored keyword are left as they were.
            binding.searchEdit.setText("")
        }
    }

    internal fun dismissOnClick(v: View?) {
        if (!FastClickChecker.isFastClick()) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * pageIndex is reset to 1 and an empty key is passed, so the view model loads the first page
     * for its current keyword.
     */
    private fun refresh() {
        with(this.viewModel) {
            pageIndex = 1
            this.loadPage("")
        }
    }

    private fun startInvite(room: RoomInfo) {
        // The cover is saved before any request is made, so sendInvitationResult can pass it on
        // when the result arrives.
        selectRoomCover = room.roomCover
        // ONE_TO_EIGHT rooms skip the mic-mode prompt and go straight to setSeat.
        if (lantaRenViewModel.roomInfoLive.value?.type == RoomTypeEnum.ONE_TO_EIGHT.index) {
            viewModel.setSeat(lantaRenViewModel.roomInfoLive?.value?.roomSystemId, room.roomSystemId, durationType.orEmpty())
            return
        }

        // 提示是否自动换麦位，勾选后不再提示
        if (SpKv.getInstance("sp_init").preferences.getBoolean("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", true)) {
            showConfirmDialog(room.roomSystemId)
        } else {
            viewModel.modifyRoomInfo(lantaRenViewModel.roomInfoLive?.value?.roomSystemId, room.roomSystemId, durationType.orEmpty())
        }
    }

    /**
     * Only the OK button continues to modifyRoomInfo; cancel and close just dismiss the dialog.
     */
    private fun showConfirmDialog(roomId: Long?) {
        val binding = DialogRoomBattleMatchBinding.inflate(LayoutInflater.from(this.activity))
        val dialog = createCenterDialog(binding.root)
        binding.okText.setOnClickListener { confirmBattleMatch(binding, dialog, roomId) }
        binding.cancelText.setOnClickListener { dismissConfirmDialogOnClick(binding, dialog) }
        binding.closeIcon.setOnClickListener { dismissConfirmDialogWithoutAction(binding, dialog) }
    }

    /**
     * Returns null when the fragment has no activity. Any exception from show() is swallowed, and
     * the dialog is still returned.
     */
    private fun createCenterDialog(contentView: View): CustomViewDialog? {
        val builder = CustomViewDialog.Builder()
        builder.cancelable = true
        builder.width = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.context = activity
        builder.contentView = contentView
        val context = builder.context
        var dialog: CustomViewDialog? = null
        if (context != null) {
            val theme = builder.theme
            dialog = if (theme != null) CustomViewDialog(context, theme) else CustomViewDialog(context)
            dialog.tag = null
            dialog.setBuilder(builder)
            dialog.setCancelable(builder.cancelable)
            dialog.setCanceledOnTouchOutside(builder.cancelable)
            dialog.setOnCancelListener(null)
            dialog.setOnDismissListener(builder.onDismissListener)
        }
        return dialog?.also {
            try {
                it.show()
            } catch (e: Exception) {
            }
        }
    }

    fun confirmBattleMatch(
        binding: DialogRoomBattleMatchBinding,
        dialog: CustomViewDialog?,
        roomId: Long?
    ) {
        // A ticked checkbox turns the prompt off. All three dialog buttons do this before acting.
        if (binding.checkBox.isChecked) {
            SpKv.getInstance("sp_init").putBoolean2("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false)
        }
        dialog?.dismiss()
        // The request passes this room's id, the chosen room's id and the duration type, the same
        // order used by setSeat.
        viewModel.modifyRoomInfo(
            lantaRenViewModel.roomInfoLive?.value?.roomSystemId,
            roomId,
            durationType.orEmpty()
        )
    }

    /**
     * This behaves exactly like dismissConfirmDialogWithoutAction; both save the checkbox choice
     * and close with no invite.
     */
    private fun dismissConfirmDialogOnClick(
        binding: DialogRoomBattleMatchBinding,
        dialog: CustomViewDialog?
    ) {
        if (binding.checkBox.isChecked) {
            SpKv.getInstance("sp_init").putBoolean2("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false)
        }
        dialog?.dismiss()
    }

    private fun dismissConfirmDialogWithoutAction(
        binding: DialogRoomBattleMatchBinding,
        dialog: CustomViewDialog?
    ) {
        if (binding.checkBox.isChecked) {
            SpKv.getInstance("sp_init").putBoolean2("SP_KEY_ROOM_BATTLE_TRANSFORM_8_1_MIC_MODE_ALERT", false, false)
        }
        dialog?.dismiss()
    }

    //选中发送邀请的roomCover
    var selectRoomCover: String?=null
    /**
     * These static wrappers expose private members to outside callers. onInviteSelected does
     * nothing for a null room.
     */
    companion object {
        @JvmStatic
        fun onInviteSelected(target: RoomBattleInvitationSearchFragment, room: RoomInfo?) = room?.let { target.onInviteSelected(it) }

        @JvmStatic
        fun createViewModelFactory(fragment: RoomBattleInvitationSearchFragment) =
            RoomBattleInvitationSearchViewModel.Factory().also { it.roomId = fragment.roomId }

        /** The room id (lazy value), for the shared value supplier. */
        @JvmStatic
        fun readRoomId(target: RoomBattleInvitationSearchFragment): Any? = target.roomId

        @JvmStatic
        fun searchOnClick(target: RoomBattleInvitationSearchFragment, v: View?) = target.searchOnClick(v)

        @JvmStatic
        fun showLoadingState(target: RoomBattleInvitationSearchFragment, state: Int?) = target.showLoadingState(state)

        /**
         * The list is cast without checking its elements; a list of anything other than RoomInfo
         * would fail only when the adapter uses it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun submitInvitationList(target: RoomBattleInvitationSearchFragment, list: List<*>?): Any? =
            target.submitInvitationList(list as List<RoomInfo>?)

        @JvmStatic
        fun handleRefreshState(target: RoomBattleInvitationSearchFragment, hasMore: Boolean?) = target.handleRefreshState(hasMore)

        @JvmStatic
        fun canRefresh(target: RoomBattleInvitationSearchFragment, canLoadMore: Boolean) = target.setRefreshEnabled(canLoadMore)

        @JvmStatic
        fun dismissFragmentOnClick(fragment: RoomBattleInvitationSearchFragment, v: View?) = fragment.dismissOnClick(v)

        @JvmStatic
        fun clearSearchText(fragment: RoomBattleInvitationSearchFragment, v: View?) = fragment.clearSearchText(v)

        /**
         * A null roomId is stored as 0, and durationType is stored as given, including null.
         */
        @JvmStatic
        fun newInstance(roomId: Long?, durationType: String?): RoomBattleInvitationSearchFragment {
            return RoomBattleInvitationSearchFragment().apply {
                arguments = Bundle().also {
                    it.putLong("roomId", (roomId ?: 0))
                    it.putString("durationType", durationType)
                }
            }
        }
    }

    /**
     * Holds the chosen room until the permission result arrives, then either starts the invite or
     * shows a toast.
     */
    private class InvitePermissionCallback(
        private val fragment: RoomBattleInvitationSearchFragment,
        private val info: RoomInfo
    ) : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: List<String>) {
            fragment.startInvite(info)
        }

        override fun onDenied(
            permissionsDeniedForever: List<String>,
            permissionsDenied: List<String>
        ) {
            // Permissions denied once and denied forever both get the same toast, and nothing else
            // happens.
            ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
        }
    }
}
