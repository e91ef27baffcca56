/*
 * Builds a room settings screen from rows described by RoomSettingModel and edits the room through
 * EditRoomViewModel. initView fills four containers in a fixed order and keeps only the rows the
 * viewer may see: an owner gets every row, an administrator only the rows whose ids
 * AdminPermissions allows. Bindings for rows whose contents change are kept in fields, and
 * resetRoomInfo writes the latest RoomInfo into them, so initView must run first. RxBus events,
 * the view model's remaining-lock-time LiveData and the cover photo flow (pick, then crop, then
 * upload) all lead back to resetRoomInfo or updateLockTime.
 */
package com.galviza.func.lantaren.ui.setting

import com.galviza.func.lantaren.ui.pk.DispatchLambda
import java.io.File
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.valrilor.ValriLorEventH
import app.util2.FileUtils
import app.util2.ImageLoader
import app.util2.RxBus
import app.util2.dpToPx
import app.lantaren.event.RoomInfoEvent
import app.lantaren.event.RoomPasswordEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ClickHandler
import com.melnorix.user.helper.SettingsNavClickListener
import com.melnorix.user.ui.setting.ActionClickListener
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.ClickDispatchListener
import com.galviza.audiolive.common.loadsir.EmptyActionListener
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.ui.ViewClickDispatcher
import com.galviza.func.lantaren.data.AdminPermissions
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomSettingModel
import com.galviza.func.lantaren.databinding.FragmentRoomSettingBinding
import com.galviza.func.lantaren.databinding.LayoutRoomSettingItemBinding
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog
import com.galviza.func.lantaren.enumerate.TakeMicPermissionEnum
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel.RoomUpdateListener
import com.galviza.ui_component.photoClip.SelectPhotoManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import roomsetting.RoomLockClickListener
import titlebar.TitleBarHelper

/**
 * Reads the room and the admin permissions from its arguments. The room itself is held in two
 * places, this class's roomInfo and itemHelper.roomInfo, and resetRoomInfo keeps them in step.
 */
class RoomSettingFragment : BaseFragment() {
    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        /** A setting value handed on to the screen's function. */
        @JvmStatic
        fun handleSettingUpdate(function: DispatchLambda, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun dispatchMateEvent(self: RoomSettingFragment, arg: RoomPasswordEvent?) = self.dispatchMateEvent(arg)
        @JvmStatic
        fun handleAutoInviteClick(self: RoomSettingFragment, arg: View?) = self.handleAutoInviteClick(arg)
        @JvmStatic
        fun onCoverClick(self: RoomSettingFragment, arg: View?) = self.onCoverClick(arg)
        /**
         * Reading binding inflates it lazily on first access, so this returns the same instance
         * whose root onCreateView hands back.
         */
        @JvmStatic fun createBinding(f: RoomSettingFragment) = f.binding
        /**
         * Does the same as dispatchMateEvent above, under a different name.
         */
        @JvmStatic fun onLockEvent(f: RoomSettingFragment, event: RoomPasswordEvent?) = f.dispatchMateEvent(event)
        @JvmStatic fun onRoomSettingsEvent(f: RoomSettingFragment, event: ValriLorEventH) = f.dispatchPkEvent(event)
        /**
         * The !! throws NullPointerException if remainTime is null, so callers must pass a value.
         */
        @JvmStatic fun onLockTimeChanged(f: RoomSettingFragment, remainTime: Long?) = f.updateLockTime(remainTime!!)

        /**
         * These keys are read in onCreate. ARG_ROOM_INFO is also used for the bundle sent to the
         * password page.
         */
        const val ARG_ROOM_INFO = "ARG_ROOM_INFO"
        const val ARG_ROOM_ADMIN_PERMISSIONS = "ARG_ROOM_ADMIN_PERMISSIONS"

        @JvmStatic
        fun newInstance(bundle: Bundle?): RoomSettingFragment {
            val fragment = RoomSettingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    val viewModel by viewModels<EditRoomViewModel>()
    /**
     * While this is null, every owner and administrator check in initView is false, so no rows are
     * added.
     */
    var roomInfo: RoomInfo? = null
    /**
     * Assigned in onCreate. initView reads it only after roomInfo?.isAdministrator() is true,
     * because && short-circuits.
     */
    private lateinit var adminPermissions: AdminPermissions

    /**
     * Inflated once per fragment instance, so every call to onCreateView returns this same root
     * view.
     */
    private val binding: FragmentRoomSettingBinding by lazy {
        FragmentRoomSettingBinding.inflate(layoutInflater)
    }

    /**
     * These stay null when the matching row is filtered out in initView. Every later update uses
     * ?., so an update for a missing row does nothing.
     */
    private var bindingCover: LayoutRoomSettingItemBinding? = null
    private var bindingLockStatus: LayoutRoomSettingItemBinding? = null
    private var bindingPasswordShow: LayoutRoomSettingItemBinding? = null
    private var bindingRoomType: LayoutRoomSettingItemBinding? = null
    private var bindingMemberFee: LayoutRoomSettingItemBinding? = null
    private var bindingMicPermission: LayoutRoomSettingItemBinding? = null
    private var bindingAutoInviteToMic: LayoutRoomSettingItemBinding? = null

    /**
     * A single params object is shared by every row in all four containers: full width and 52dp
     * high.
     */
    private val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        52.dpToPx()
    )

    /**
     * Created in onViewCreated only when an activity is attached. While it is null, openCrop and
     * selectPhotoSource do nothing.
     */
    private var systemImage: SelectPhotoManager? = null
    /**
     * This apply runs while the fragment is being constructed, when roomInfo is still null.
     * itemHelper therefore starts with a null room until resetRoomInfo sets it.
     */
    private val itemHelper: RoomSettingItemBinder = RoomSettingItemBinder().apply {
        roomInfo = this@RoomSettingFragment.roomInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.settings))
        arguments?.let {
            roomInfo = it.getParcelable(ARG_ROOM_INFO)
        }
        // Missing permissions fall back to a default-constructed AdminPermissions.
        adminPermissions = arguments?.getParcelable(ARG_ROOM_ADMIN_PERMISSIONS) ?: AdminPermissions()

        // With a null roomInfo, roomSystemId.toString() gives the string "null" and the role is
        // reported as an empty string.
        EventTracker.report(
            "room_setting_page_show",
            roomInfo?.roomSystemId.toString(),
            roomInfo?.getRole() ?: ""
        )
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
        // Order matters here: initView captures the row bindings that resetRoomInfo then fills, so
        // swapping these two calls would leave the rows empty.
        initView()
        resetRoomInfo(roomInfo)

        // Each RxBus stream is observed on the main thread because the handlers touch views, and
        // each subscription is handed to addDisposable.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(RoomInfoEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::dispatchMatchEvent)
        )

        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(ValriLorEventH::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::dispatchPkEvent)
        )

        // Lock and password events go to dispatchMateEvent, which ignores events for other rooms.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(RoomPasswordEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::dispatchMateEvent)
        )

        // Tied to viewLifecycleOwner, so updates stop reaching the lock row once the view is
        // destroyed. Values feed updateLockTime.
        viewModel.remainingTime.observe(viewLifecycleOwner, { remainTime ->
            updateLockTime(remainTime)
        })

        val activity: FragmentActivity? = getActivity()
        // Photo flow: selectPhotoSource opens the picker; a captured or selected Uri goes to
        // openCrop; the clipped result arrives in onClipPhoto and is uploaded.
        systemImage = if (activity != null) {
            SelectPhotoManager(activity, object : SelectPhotoManager.SelectPhotoCallback {
                override fun onCapturePhoto(uri: Uri?) {
                    openCrop(uri)
                }

                override fun onSelectPhoto(uri: Uri?) {
                    openCrop(uri)
                }

                override fun onClipPhoto(originUri: Uri?) {
                    if (originUri != null) {
                        // The content Uri is turned into a file path; a null path sends a null
                        // File. Both callbacks are empty, so the cover shown here changes only
                        // when resetRoomInfo later receives updated info.
                        viewModel.modifyRoomCover(roomInfo, FileUtils.getFilePathFromContentUri(FwApp.fwApp, originUri)?.let { File(it) }, object : RoomUpdateListener {
                            override fun onSuccess(roomInfo: RoomInfo) {
                            }

                            override fun onFailed() {
                            }
                        })
                    }
                }
            })
        } else {
            null
        }
    }

    private fun initView() {
        // Clearing the containers first means another call to initView rebuilds the rows instead
        // of adding duplicates.
        binding.llContainer1.removeAllViews()
        binding.llContainer2.removeAllViews()
        binding.llContainer3.removeAllViews()
        binding.llContainer4.removeAllViews()
        val container0 = mutableListOf<RoomSettingModel>()
        val container0Data = mutableListOf<RoomSettingModel>()
        // The cover row has no click listener in its model; its click is attached to the inflated
        // view below.
        RoomSettingModel().apply {
            id = "roomCover"
            title = requireContext().getString(R.string.profile_cover)
            showRightArrow = false
            container0.add(this)
        }
        RoomSettingModel().apply {
            id = "roomName"
            title = requireContext().getString(R.string.room_name)
            // The trailing number tells a shared listener class which row it serves:
            // RoomSettingTopicPermissionClickListener gets 0 for the topic row and 1 for the mic
            // permission row.
            clickListener = SettingClickListener(itemHelper, requireContext(), this, 0)
            container0.add(this)
        }

        RoomSettingModel().apply {
            id = "roomTopic"
            title = requireContext().getString(R.string.room_topic)
            clickListener = RoomSettingTopicPermissionClickListener(itemHelper, requireContext(), this, 0)
            container0.add(this)
        }

        RoomSettingModel().apply {
            id = "roomAnnouncement"
            title = requireContext().getString(R.string.announcement)
            clickListener = RoomSettingAnnounceWelcomeClickListener(itemHelper, requireContext(), this, 0)
            container0.add(this)
        }

        RoomSettingModel().apply {
            id = "roomTheme"
            title = requireContext().getString(R.string.theme)
            clickListener = RoomSettingThemePasswordClickListener(requireContext(), itemHelper)
            container0.add(this)
        }

        RoomSettingModel().apply {
            id = "roomEntryEffect"
            title = requireContext().getString(R.string.room_entry_effect)
            clickListener = EmptyActionListener(requireContext(), 1)
            container0.add(this)
        }
        RoomSettingModel().apply {
            id = "roomCard"
            title = requireContext().getString(R.string.room_background)
            clickListener = SettingsNavClickListener(requireContext(), 1)
            container0.add(this)
        }

        RoomSettingModel().apply {
            id = "roomFrame"
            title = requireContext().getString(R.string.room_frame)
            clickListener = ViewClickDispatcher(requireContext(), 26)
            container0.add(this)
        }

        // owners see every item, administrators only the ones they are permitted to change
        container0.forEach {
            // getPermissionsAllow is keyed by the model id, so renaming an id such as "roomTheme"
            // changes which administrators see that row.
            if (roomInfo?.isOwner() == true || (roomInfo?.isAdministrator() == true && adminPermissions.getPermissionsAllow(it.id))) {
                container0Data.add(it)
            }
        }
        container0Data.forEach { model ->
            var itemBinding = RoomSettingItemBinder.inflate2(requireContext(), layoutInflater, model)
            val view = itemBinding.root
            // Only the cover row keeps its binding from this container, because resetRoomInfo
            // loads the cover image into it.
            if ("roomCover" == model.id) {
                bindingCover = itemBinding
                view?.setOnClickListener { v ->
                    onCoverClick(v)
                }
            }

            binding.llContainer1.addView(view, layoutParams)
        }


        val container1 = mutableListOf<RoomSettingModel>()
        val container1Data = mutableListOf<RoomSettingModel>()

        RoomSettingModel().apply {
            id = "roomLanguage"
            title = requireContext().getString(R.string.language)
            // Both rows open the same list screen: type 1 edits the language and type 2 the tag,
            // each with the row's title.
            clickListener = View.OnClickListener { openEditList(1, title) }
            container1.add(this)
        }

        RoomSettingModel().apply {
            id = "roomTag"
            title = requireContext().getString(R.string.tag)
            clickListener = View.OnClickListener { openEditList(2, title) }
            container1.add(this)
        }

        container1.forEach {
            if (roomInfo?.isOwner() == true || (roomInfo?.isAdministrator() == true && adminPermissions.getPermissionsAllow(it.id))) {
                container1Data.add(it)
            }
        }

        // Language and tag rows keep no binding, so resetRoomInfo never updates them.
        container1Data.forEach { model ->
            var itemBinding = RoomSettingItemBinder.inflate2(requireContext(), layoutInflater, model)
            val view = itemBinding.root
            binding.llContainer2.addView(view, layoutParams)
        }

        val container2 = mutableListOf<RoomSettingModel>()
        val container2Data = mutableListOf<RoomSettingModel>()

        RoomSettingModel().apply {
            id = "roomType"
            title = requireContext().getString(R.string.type_of_room)
            clickListener = ClickHandler(14, itemHelper, requireContext())
            container2.add(this)
        }

        RoomSettingModel().apply {
            id = "roomMembershipFee"
            title = requireContext().getString(R.string.membership_fee)
            // The coin icon is drawn on the right of the membership fee row.
            rightIcon = R.drawable.ic_coin_14
            clickListener = RoomSettingForbidFeeClickListener(itemHelper, requireContext(), this, 1)
            container2.add(this)
        }

        RoomSettingModel().apply {
            id = "roomPermissionToTakeMic"
            title = requireContext().getString(R.string.permission_to_take_the_mic)
            clickListener = RoomSettingTopicPermissionClickListener(itemHelper, requireContext(), this, 1)
            container2.add(this)
        }

        RoomSettingModel().apply {
            id = "roomWelcomeWords"
            title = requireContext().getString(R.string.welcome_words)
            clickListener = RoomSettingAnnounceWelcomeClickListener(itemHelper, requireContext(), this, 1)
            container2.add(this)
        }

        // The auto-invite and lock rows are switches with no model listener; their clicks are
        // attached to the inflated views below.
        RoomSettingModel().apply {
            id = "roomAutoInvite"
            title = requireContext().getString(R.string.auto_invite_to_mic)
            showRightArrow = false
            switchEnable = false
            container2.add(this)
        }

        RoomSettingModel().apply {
            id = "roomLock"
            title = requireContext().getString(R.string.lock_the_room)
            showRightArrow = false
            switchEnable = false
            container2.add(this)
        }

        RoomSettingModel().apply {
            id = "roomPassword"
            title = requireContext().getString(R.string.room_password)
            clickListener = RoomSettingThemePasswordClickListener(itemHelper, requireContext())
            container2.add(this)
        }

        container2.forEach {
            if (roomInfo?.isOwner() == true || (roomInfo?.isAdministrator() == true && adminPermissions.getPermissionsAllow(it.id))) {
                container2Data.add(it)
            }
        }
        // The ids are checked one by one so that each kept binding maps to the field that
        // resetRoomInfo updates.
        container2Data.forEach { model ->
            var itemBinding = RoomSettingItemBinder.inflate2(requireContext(), layoutInflater, model)
            val view = itemBinding.root
            if ("roomType" == model.id) {
                bindingRoomType = itemBinding
            }
            if ("roomMembershipFee" == model.id) {
                bindingMemberFee = itemBinding
            }
            if ("roomPermissionToTakeMic" == model.id) {
                bindingMicPermission = itemBinding
            }
            if ("roomLock" == model.id) {
                bindingLockStatus = itemBinding
                // The lock subtitle shows the remaining lock time set in updateLockTime, drawn in
                // a fixed red.
                bindingLockStatus?.tvSubTitle?.setTextColor(Color.parseColor("#EF4034"))
                // The lock row's click goes to RoomLockClickListener, which receives this
                // fragment.
                bindingLockStatus?.root?.setOnClickListener(
                    RoomLockClickListener(this)
                )
            }
            if ("roomAutoInvite" == model.id) {
                bindingAutoInviteToMic = itemBinding
                view?.setOnClickListener { v ->
                    handleAutoInviteClick(v)
                }
            }
            // The password row is kept so resetRoomInfo can show it only while the room is locked.
            if ("roomPassword" == model.id) {
                bindingPasswordShow = itemBinding
            }

            binding.llContainer3.addView(view, layoutParams)
        }

        val container3 = mutableListOf<RoomSettingModel>()
        val container3Data = mutableListOf<RoomSettingModel>()

        RoomSettingModel().apply {
            id = "roomForbiddenMic"
            title = requireContext().getString(R.string.user_forbidden_from_mic)
            clickListener = RoomSettingForbidFeeClickListener(itemHelper, requireContext(), this, 0)
            container3.add(this)
        }

        RoomSettingModel().apply {
            id = "roomForbiddenEntering"
            title = requireContext().getString(R.string.user_forbidden_from_enter_room)
            clickListener = ActionClickListener(itemHelper, 2, requireContext(), this)
            container3.add(this)
        }

        container3.forEach {
            if (roomInfo?.isOwner() == true || (roomInfo?.isAdministrator() == true && adminPermissions.getPermissionsAllow(it.id))) {
                container3Data.add(it)
            }
        }
        // Forbidden-mic and forbidden-entering rows go into the fourth container and keep no
        // binding.
        container3Data.forEach { model ->
            var itemBinding = RoomSettingItemBinder.inflate2(requireContext(), layoutInflater, model)
            val view = itemBinding.root
            binding.llContainer4.addView(view, layoutParams)
        }
    }

    /**
     * Opens the list to pick the room's language (1) or tag (2) from.
     */
    private fun openEditList(dataType: Int, title: String?) {
        // Opens the list screen as a child route inside a host activity; the room, edit type and
        // title travel in the child bundle.
        ARouter.getInstance().build("/common/BaseEmptyActivity")
            .withString("routerStr", "/LantaRen/EditRoomListFragment")
            .withBundle("childBundle", Bundle().apply {
                putParcelable(EditRoomListFragment.ARG_ROOM_INFO, roomInfo)
                putInt(EditRoomListFragment.ARG_EDIT_TYPE, dataType)
                putString(EditRoomListFragment.ARG_TITLE, title)
            })
            .navigation(requireContext())
    }

    /**
     * Does nothing when roomInfo is null, not even the tracking report. The toggle itself is done
     * by modifyAutoOnMicInvite.
     */
    internal fun handleAutoInviteClick(view: View?) {
        roomInfo?.let {
            EventTracker.report(
                "room_setting_auto_invite_mic_click",
                it.roomSystemId.toString(),
                roomInfo?.getRole() ?: ""
            )

            // Turning the switch on (value 0 now) while mic permission is ask-every-time or
            // only-member first shows a dialog. For example, with autoOnMicInvite 0 and
            // ONLY_MEMBER, the dialog appears; on confirm, takeMicPermission becomes EVERYBODY,
            // then the switch toggles. Turning it off, or turning it on under any other
            // permission, toggles at once.
            if (roomInfo?.autoOnMicInvite == 0) {
                if (roomInfo?.takeMicPermission == TakeMicPermissionEnum.ASK_EVERY_TIME.index || roomInfo?.takeMicPermission == TakeMicPermissionEnum.ONLY_MEMBER.index) {
                    context?.let { ctx ->
                        MicOpenPermissionDialog.Builder(ctx)
                            .setMessage(getString(R.string.open_auto_invite_tip))
                            .setConfirmListener { di, index ->
                                viewModel.modifyRoomInfo(roomInfo, "takeMicPermission", TakeMicPermissionEnum.EVERYBODY.index,
                                    null, object : RoomUpdateListener {
                                        // modifyAutoOnMicInvite reads the fragment's roomInfo
                                        // field, not this callback's parameter, which has the same
                                        // name and hides it here.
                                        override fun onSuccess(roomInfo: RoomInfo) {
                                            modifyAutoOnMicInvite()
                                        }

                                        override fun onFailed() {
                                        }
                                    }, false)
                            }.build()
                    }
                    // When context is null, no dialog is built and the return skips the toggle.
                    return
                }
                modifyAutoOnMicInvite()
                return
            }
            modifyAutoOnMicInvite()
        }
    }

    private fun modifyAutoOnMicInvite() {
        // The new value flips the current one: 1 gives 0, and 0 or null gives 1. Both callbacks
        // are empty, so the switch redraws only when resetRoomInfo runs again.
        viewModel.modifyRoomInfoWithToast(
            roomInfo, "autoOnMicInvite", if (roomInfo?.autoOnMicInvite == 1) 0 else 1,
            object : RoomUpdateListener {
                override fun onSuccess(roomInfo: RoomInfo) {

                }

                override fun onFailed() {
                }
            })
    }

    /**
     * The clicked view is not used; the handler reports a tracking event and then opens the photo
     * source.
     */
    private fun onCoverClick(v: View?) {
        EventTracker.report(
            "room_setting_cover_click",
            roomInfo?.roomSystemId.toString(),
            roomInfo?.getRole() ?: ""
        )
        selectPhotoSource()
    }

    /**
     * Acts only on non-null events for this room that allow locking; any other event is ignored.
     */
    private fun dispatchMateEvent(happyPartyEvent: RoomPasswordEvent?) {
        if (happyPartyEvent != null
            && happyPartyEvent.roomSystemId == roomInfo?.roomSystemId) {
            if (happyPartyEvent.lockAllowed) {
                // The local flag is set right away so the lock-time checks pass even before the
                // refresh returns.
                roomInfo?.isAllowLockRoom = true
                viewModel.refreshRoomInfo(happyPartyEvent.roomSystemId, object : RoomUpdateListener {
                    override fun onSuccess(roomInfo: RoomInfo) {
                        resetRoomInfo(roomInfo)
                    }

                    override fun onFailed() {
                    }
                })
                // The password page opens only when the event asks for it and this fragment is
                // visible. It receives the roomInfo held at this moment.
                if (happyPartyEvent.showPasswordPage && isVisible()) {
                    ARouter.getInstance().build("/common/BaseEmptyActivity")
                        .withString("routerStr", "/LantaRen/RoomPasswordFragment")
                        .withBundle("childBundle", Bundle().apply {
                            putParcelable(ARG_ROOM_INFO, roomInfo)
                        })
                        .navigation(context)
                }
            }
        }
    }

    /**
     * The event content is not read; any ValriLorEventH (posted after joining a room) triggers a refresh of the current room.
     */
    private fun dispatchPkEvent(happyPartyEvent: ValriLorEventH?) {
        // When roomInfo is null, a null id is passed to the refresh.
        viewModel.refreshRoomInfo(roomInfo?.roomSystemId, object : RoomUpdateListener {
            override fun onSuccess(roomInfo: RoomInfo) {
                resetRoomInfo(roomInfo)
            }

            override fun onFailed() {
            }
        })
    }

    /**
     * A null event does nothing; otherwise it takes the same path as events from RxBus.
     */
    internal fun onRoomInfoUpdated(roomInfoEvent: RoomInfoEvent?) {
        roomInfoEvent?.let { dispatchMatchEvent(it) }
    }

    private fun dispatchMatchEvent(roomInfoEvent: RoomInfoEvent) {
        // Events for other rooms are ignored, so updates from other rooms never overwrite this
        // screen.
        if (roomInfoEvent.roomInfo.roomSystemId == roomInfo?.roomSystemId) {
            resetRoomInfo(roomInfoEvent.roomInfo)
        }
    }

    private fun openCrop(uri: Uri?) {
        // Passes the captured or selected Uri, null included, on to the crop step; onClipPhoto
        // receives the result.
        systemImage?.requestPhoto(uri, 3)
    }

    /**
     * remainTime is treated as seconds (days = 86400). For example, 90000 is more than a day and
     * shows as 1 day (90000 / 86400 = 1). 3725 shows as "01:02:05": 3725/3600 = 1, 3725/60%60 = 2,
     * 3725%60 = 5. Exactly 86400 is not more than a day and shows as "24:00:00". The subtitle is
     * hidden when the room may not be locked or the time is 0 or less.
     */
    private fun updateLockTime(remainTime: Long) {
        if (roomInfo != null && roomInfo!!.isAllowLockRoom && remainTime > 0) {
            bindingLockStatus?.tvSubTitle?.visibility = View.VISIBLE
            bindingLockStatus?.tvSubTitle?.let { view ->
                val hours = 60 * 60
                val days = 24 * hours
                view.text = if (remainTime > days) {
                    val dayTime = remainTime / days
                    FwApp.fwApp.resources.getString(R.string.available_s_days, dayTime.toString())
                } else if (remainTime > 0) {
                    val form = String.format(Locale.US, "%02d:%02d:%02d", remainTime / 60 / 60, remainTime / 60 % 60, remainTime % 60)
                    FwApp.fwApp.resources.getString(R.string.available_s, form)
                } else {
                    ""
                }
            }
        } else {
            bindingLockStatus?.tvSubTitle?.visibility = View.GONE
        }
    }

    /**
     * Stores the room in both this class and itemHelper, then refreshes every row binding it
     * holds. A null room replaces the stored room but leaves the views as they are.
     */
    private fun resetRoomInfo(roomInfo: RoomInfo?) {
        this.roomInfo = roomInfo
        itemHelper.roomInfo = roomInfo
        if (roomInfo != null) {
            ImageLoader.load(bindingCover?.ivRightPic, roomInfo.roomCover)
            bindingCover?.ivRightPic?.visibility = View.VISIBLE

            bindingRoomType?.tvValue?.setText(roomInfo.formatType())

            // A null fee sets the text to null, which clears the value.
            bindingMemberFee?.tvValue?.text = if (roomInfo.memberFee != null)
                roomInfo.memberFee.toString()
            else null

            bindingMicPermission?.tvValue?.setText(roomInfo.formatMicPermission())

            bindingLockStatus?.switchView?.isSelected = roomInfo.isLock()
            bindingLockStatus?.tvValue?.text =
                if (roomInfo.isLock()) FwApp.fwApp.getString(R.string.locked) else FwApp.fwApp.getString(R.string.open)

            // The password row is shown only while the room is locked and is clickable only for
            // the owner.
            bindingPasswordShow?.root?.visibility = if (roomInfo.isLock()) View.VISIBLE else View.GONE
            bindingPasswordShow?.root?.isClickable = roomInfo.isOwner()
            bindingPasswordShow?.tvValue?.text = roomInfo.formatPassword()

            // The auto-invite switch is on only when autoOnMicInvite equals 1.
            bindingAutoInviteToMic?.switchView?.isSelected = roomInfo.autoOnMicInvite == 1

            // Remaining lock time is requested only when both lock flags are true; its result
            // comes back through the remainingTime observer.
            if (roomInfo.isAllowLockRoom && roomInfo.isPermissionLockRoom) {
                viewModel.getLockAvailableTime(roomInfo.roomSystemId)
            }
        }
    }

    /**
     * Returns without doing anything when there is no room or context. If systemImage was never
     * created, the ?. skips the picker as well.
     */
    private fun selectPhotoSource() {
        if (roomInfo == null || context == null) {
            return
        }
        systemImage?.requestPhoto(null, 1)
    }
}
